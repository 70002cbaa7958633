/*
 * Shows a sign-in card over an activity by placing it in a transparent RelativeLayout that is
 * added to and removed from the activity's content frame. setupWindow inflates the card, binds its
 * views, sets the description text and progress range, and adds the card to the root. show and
 * dismiss then attach and detach the root. The caller drives the countdown with updateLeftTime and
 * ends it with setSignInOver, which either plays the finish animations or changes the button's
 * background and text. The bound views are lateinit, so setupWindow must run before any other
 * method that reads them, or the read throws UninitializedPropertyAccessException.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.transition.TransitionManager

import com.jsnx.wechat.R
import com.tencent.wework.cloud_live.audience.views.SignInCheckView
import com.tencent.wework.cloud_live.audience.views.SignInRoundProgressBar
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.weworklocal.foundation.model.pb.Common

class AudienceSignWindow(private val activity: Activity) {

    private val TAG = "AudienceSignWindow"

    private var isShowing = false

    private lateinit var teacherInfoLayout: LinearLayout
    private lateinit var teacherAvatar: PhotoImageView
    private lateinit var teacherNameTxt: ConfigurableTextView
    private lateinit var signInDescTxt: ConfigurableTextView
    private lateinit var signInBtnContainer: LinearLayout
    private lateinit var signInOverTxt: ConfigurableTextView
    private lateinit var leftTimeTxt: ConfigurableTextView
    private lateinit var signInBtn: ConfigurableTextView
    private lateinit var progressBar: SignInRoundProgressBar
    private lateinit var signInContainer: RelativeLayout
    private lateinit var signInCheckView: SignInCheckView
    private lateinit var childView: ViewGroup

    /**
     * Holds the inflated card; show and dismiss attach and detach this view, not the card itself.
     */
    private val rootLayout = RelativeLayout(activity)

    // 1 = portrait, anything else = landscape
    private var orientation = 1

    /**
     * Milliseconds, shared by the fades and both AnimationSets so they finish together.
     */
    private var animDuration = 300L

    init {
        rootLayout.setBackgroundColor(AndroidUtil.getColor(com.tenpay.R.color.transparent))
        // A clickable root with a click listener consumes taps on the empty area around the card,
        // so they do not reach the activity views underneath.
        setTouchable(true)
        rootLayout.setOnClickListener {
        }
        // The slide-in animation is attached here, before show adds the root to the content frame.
        rootLayout.animation = AnimationUtils.loadAnimation(activity, R.anim.activity_slide_in_up)
    }

    /**
     * A null userInfo leaves the views unchanged; the name and icon URL arrive as byte fields and
     * are converted with StringUtil.bytesToString.
     */
    fun setTeacherInfo(userInfo: Common.UserInfo?) {
        userInfo?.let {
            TrtcLog.d(TAG, "setTeacherInfo", it.name?.let { name -> StringUtil.bytesToString(name) })
            teacherNameTxt.text = it.name?.let { name -> StringUtil.bytesToString(name) }
            teacherAvatar.setContact(it.iconurl?.let { iconUrl -> StringUtil.bytesToString(iconUrl) })
        }
    }

    private fun setChildView(childView: ViewGroup): AudienceSignWindow {
        this.childView = childView
        // An empty listener makes the card consume its own taps.
        childView.setOnClickListener { }
        addChildToRoot(childView)
        return this
    }

    private fun addChildToRoot(childView: View) {
        rootLayout.addView(childView, createLayoutParams(childView, orientation))
    }

    /**
     * Passing false later clears clickable and focusable, so touches on the empty area can pass
     * through to the activity.
     */
    fun setTouchable(isTouchable: Boolean): AudienceSignWindow {
        rootLayout.isClickable = isTouchable
        rootLayout.isFocusable = isTouchable
        return this
    }

    /**
     * Call this just before changing the card's children, so that TransitionManager animates the
     * layout change on the next frame.
     */
    fun transitionChildView() {
        beginTransition(childView)
    }

    private fun beginTransition(sceneRoot: ViewGroup) {
        TransitionManager.beginDelayedTransition(sceneRoot)
    }

    fun show(): AudienceSignWindow {
        // Adding the root a second time without dismiss throws, because a view can have only one
        // parent.
        activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(rootLayout)
        isShowing = true
        return this
    }

    fun setupWindow(leftTime: Long, totalTime: Long, listener: SignInWindowListener?): AudienceSignWindow {
        // The card is inflated with a null parent, so the layout params of its root element are
        // dropped and createLayoutParams supplies them instead.
        val signWindowLayout = LayoutInflater.from(AndroidUtil.appContext).inflate(R.layout.audience_sign_window_layout, null)
        leftTimeTxt = signWindowLayout.findViewById(R.id.leftTimeTxt)
        signInBtn = signWindowLayout.findViewById(R.id.signInBtn)
        progressBar = signWindowLayout.findViewById(R.id.progressBar)
        teacherAvatar = signWindowLayout.findViewById(R.id.avatar)
        teacherNameTxt = signWindowLayout.findViewById(R.id.teacherNameTxt)
        signInBtnContainer = signWindowLayout.findViewById(R.id.signInBtnContainer)
        teacherInfoLayout = signWindowLayout.findViewById(R.id.teacherInfoLayout)
        signInDescTxt = signWindowLayout.findViewById(R.id.signInDescTxt)
        signInOverTxt = signWindowLayout.findViewById(R.id.signInOverTxt)
        signInCheckView = signWindowLayout.findViewById(R.id.signInCheckView)
        signInContainer = signWindowLayout.findViewById(R.id.signInContainer)
        signInBtnContainer.setOnClickListener(SignInButtonClickListener(this, listener))
        // Train mode chooses a different description string.
        if (CloudLiveConfig.isTrainMode(false)) {
            signInDescTxt.text = AndroidUtil.getString(R.string.cloud_live_teacher_start_sign_in_train)
        } else {
            signInDescTxt.text = AndroidUtil.getString(R.string.cloud_live_teacher_start_sign_in)
        }
        // The progress max uses the same unit as leftTime; for example, a totalTime of 60000 with
        // a leftTime of 45000 gives a progress of 15000, which is the elapsed share.
        progressBar.max = totalTime.toInt()
        updateLeftTime(leftTime)

        setChildView(signWindowLayout as ViewGroup)

        return this
    }

    fun dismiss(): AudienceSignWindow {
        rootLayout.animation = AnimationUtils.loadAnimation(activity, R.anim.activity_slide_out_down)
        // removeView does nothing if the root is not attached, so calling dismiss before show has
        // no effect.
        activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).removeView(rootLayout)
        isShowing = false
        return this
    }

    fun updateLeftTime(millis: Long) {
        // Integer division gives whole seconds; for example, 45500 ms is shown as 45.
        leftTimeTxt.text = AndroidUtil.getString(R.string.cloud_live_sign_in_left_time_desc, millis / 1000)
        // Progress counts elapsed time rather than remaining time: with a max of 60000 and 20000
        // ms left, the progress is 40000.
        progressBar.progress = (progressBar.max - millis).toInt()
    }

    /**
     * When true, the countdown is replaced by the check view and the "over" text, and four
     * animations run together. When false, the bar is filled and hidden, and the button is given
     * the "over" background and text.
     */
    fun setSignInOver(isEnableSign: Boolean) {
        if (isEnableSign) {
            progressBar.visibility = View.GONE
            signInBtn.visibility = View.GONE
            leftTimeTxt.visibility = View.GONE
            signInOverTxt.visibility = View.VISIBLE
            signInCheckView.visibility = View.VISIBLE

            // Fades the teacher info and description to transparent while the container and the
            // text move.
            teacherInfoLayout.animate()?.setDuration(animDuration)?.alpha(0f)?.start()
            signInDescTxt.animate()?.setDuration(animDuration)?.alpha(0f)?.start()

            animateSignInContainer()
            animateSignInOverTxt()
        } else {
            // The bar is filled before it is hidden, so its final state shows the time as used up.
            progressBar.progress = progressBar.max
            leftTimeTxt.visibility = View.GONE
            progressBar.visibility = View.GONE
            signInBtnContainer.background = AndroidUtil.getDrawable(R.drawable.bg_audience_sign_in_over_btn)
            signInBtn.text = AndroidUtil.getString(R.string.cloud_live_sign_in_task_has_over)
        }
    }

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
        // This needs childView, so it must follow setupWindow. It rebuilds the params and the
        // minimum height for the new orientation.
        childView.layoutParams = createLayoutParams(childView, orientation)
    }

    /**
     * Orientation 1 gives a full-width card; any other value gives a fixed landscape width. Each
     * branch also sets the child's minimum height as a side effect.
     */
    private fun createLayoutParams(childView: View, orientation: Int): RelativeLayout.LayoutParams {
        val params: RelativeLayout.LayoutParams
        if (orientation == 1) {
            childView.minimumHeight = AndroidUtil.getDimensionPixelSize(R.dimen.sign_in_window_portrait_min_height)
            params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        } else {
            childView.minimumHeight = AndroidUtil.getDimensionPixelSize(R.dimen.sign_in_window_landscape_min_height)
            params = RelativeLayout.LayoutParams(AndroidUtil.getDimensionPixelSize(R.dimen.sign_in_window_landscape_width),
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        }

        // Pins the card to the bottom centre of the root.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, childView.id)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, childView.id)
        return params
    }

    private fun animateSignInContainer() {
        // Moves the container up by 120dp while it shrinks to 80% around its own centre. Because
        // fillAfter is set, it stays in that end state after the animation.
        val translateAnimation = TranslateAnimation(0f, 0f, 0f, -AndroidUtil.dip2px(120f).toFloat())

        val scaleAnimation = ScaleAnimation(1f, 0.8f, 1f, 0.8f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)

        // Passing true makes the translate and scale animations share the set's decelerate
        // interpolator.
        val animationSet = AnimationSet(true)

        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(scaleAnimation)
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.duration = animDuration
        animationSet.isFillEnabled = true
        animationSet.fillAfter = true
        animationSet.setAnimationListener(SignInContainerAnimationListener(this))
        signInContainer.startAnimation(animationSet)
    }

    private fun animateSignInOverTxt() {
        // Slides the "over" text up by 100dp while it fades in from 0 to 1. fillAfter keeps it
        // visible at the end position.
        val translateAnimation = TranslateAnimation(0f, 0f, 0f, -AndroidUtil.dip2px(100f).toFloat())
        val alphaAnimation = AlphaAnimation(0f, 1f)
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.duration = animDuration
        animationSet.isFillEnabled = true
        animationSet.fillAfter = true
        animationSet.setAnimationListener(SignInOverAnimationListener(this))
        signInOverTxt.startAnimation(animationSet)
    }

    interface SignInWindowListener {
        fun onWindowReady(window: AudienceSignWindow)
    }
}
