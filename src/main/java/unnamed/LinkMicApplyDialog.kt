/*
 * Shows a dialog inside the activity's own view tree: show adds a transparent RelativeLayout
 * backdrop over the content view, dismiss removes it, and isShowing records which ran last. The
 * content is a child ViewGroup set through setChildView, or through setButtons, which inflates the
 * link-mic layout, labels three buttons and wires them to a LinkMicApplyDialogAction. A child must
 * be set before animateChildView, setLayoutOrientation or any getter runs, because they read the
 * lateinit childView or the backdrop's first child.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jsnx.wechat.R
import com.tencent.wework.cloud_live.audience.views.CustomizeCloudVideoView
import com.tencent.wework.common.views.ConfigurableTextView

class LinkMicApplyDialog(private val activity: Activity) {
    private val TAG = "LinkMicApplyDialog"

    /**
     * Backdrop that covers the content view; everything the dialog shows is a child of it.
     */
    private val layout: RelativeLayout = RelativeLayout(activity)
    private lateinit var childView: ViewGroup

    var isShowing: Boolean = false
        private set // Utility property for containing dialog state.

    init {
        layout.setBackgroundColor(AndroidUtil.getColor(com.tenpay.R.color.transparent))
        // A clickable, focusable backdrop takes the touches that would otherwise reach the views
        // underneath it.
        setInteractive(true)
        layout.setOnClickListener(LinkMicApplyDialogOutsideClickListener(this))
        layout.animation = AnimationUtils.loadAnimation(activity, R.anim.activity_slide_in_up)
    }

    // Setup the dialog's contents.
    fun setChildView(v: ViewGroup): LinkMicApplyDialog {
        childView = v
        // A clickable child consumes its own taps, so they don't reach the backdrop's click
        // listener.
        childView.setOnClickListener(ChildClickListeners.childClickListener)
        addViewToLayout(v)
        return this
    }

    private fun addViewToLayout(v: View) {
        val params: RelativeLayout.LayoutParams
        val orientation = activity.resources.configuration.orientation

        // Landscape example: on a screen 2400 px wide the child is 1200 px wide and centred; in
        // portrait it spans the full width.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        } else {
            params = RelativeLayout.LayoutParams(AndroidUtil.getScreenWidth() / 2, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        // RelativeLayout treats any non-zero value for this rule as true, View.NO_ID included, so
        // the child sits at the bottom.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, v.id)
        layout.addView(v, params)
    }

    // Settings
    fun setInteractive(interactive: Boolean): LinkMicApplyDialog {
        layout.isClickable = interactive
        layout.isFocusable = interactive
        return this
    }

    // Animations
    fun animateChildView() {
        beginTransition(childView)
    }

    fun setLayoutOrientation(orientation: Int) {
        // Works on the backdrop's first child, which is the one added by the first setChildView.
        val params = layout.getChildAt(0)?.layoutParams as RelativeLayout.LayoutParams

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT
        } else {
            // In landscape the width here comes from a dimension resource, not from half the
            // screen width as when the child was added.
            params.width = AndroidUtil.getDimensionPixelSize(R.dimen.sign_in_window_landscape_width)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        // Assigning the params back requests a new layout, so the width change takes effect.
        layout.getChildAt(0)?.layoutParams = params
    }

    private fun beginTransition(container: ViewGroup) {
        TransitionHelper.beginDelayedTransition(container)
    }

    fun show(): LinkMicApplyDialog {
        val parent = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // Calling show again before dismiss throws IllegalStateException, because the backdrop
        // already has a parent.
        parent.addView(layout)
        isShowing = true
        return this
    }

    fun setButtons(
        cancleBtnTxt: String,
        confirmBtnTxt: String,
        centerBtnTxt: String,
        linkMicApplyDialogAction: LinkMicApplyDialogAction
    ): LinkMicApplyDialog {
        val inflater = LayoutInflater.from(AndroidUtil.appContext)
        // Inflating with a null root drops the XML root's layout params; addViewToLayout supplies
        // new ones.
        val childView = inflater.inflate(R.layout.link_mic_apply_dialog, null) as ViewGroup
        // Each call adds another child to the backdrop, while the getters and animateChildView use
        // only the latest one.
        this.setChildView(childView)
        childView.findViewById<ConfigurableTextView>(R.id.cancelBtn).text = cancleBtnTxt
        childView.findViewById<ConfigurableTextView>(R.id.confirmBtn).text = confirmBtnTxt
        childView.findViewById<ConfigurableTextView>(R.id.centerBtn).text = centerBtnTxt

        childView.findViewById<ConfigurableTextView>(R.id.cancelBtn).setOnClickListener(CancelClickListener(this, linkMicApplyDialogAction))

        childView.findViewById<ConfigurableTextView>(R.id.confirmBtn).setOnClickListener(ConfirmClickListener(this, linkMicApplyDialogAction))
        childView.findViewById<ConfigurableTextView>(R.id.centerBtn).setOnClickListener(CenterClickListener(this, linkMicApplyDialogAction))
        return this
    }

    fun dismiss(): LinkMicApplyDialog {
        val parent = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // Removing a backdrop that was never added changes nothing; isShowing is still set to
        // false.
        parent.removeView(layout)
        isShowing = false
        return this
    }

    fun getCustomVideoView(): CustomizeCloudVideoView {
        // Each getter searches childView's tree afresh on every call.
        return childView.findViewById<CustomizeCloudVideoView>(R.id.customVideoView)
    }

    fun getTextCenter(): ConfigurableTextView {
        return childView.findViewById<ConfigurableTextView>(R.id.textCenter)
    }

    fun getSubTextCenter(): ConfigurableTextView {
        return childView.findViewById<ConfigurableTextView>(R.id.subTextCenter)
    }

    fun getCloseMyViewLayout(): RelativeLayout {
        return childView.findViewById<RelativeLayout>(R.id.closeMyViewLayout)
    }

    fun getCloseMyMicLayout(): RelativeLayout {
        return childView.findViewById<RelativeLayout>(R.id.closeMyMicLayout)
    }

    fun getOpenMyView(): ImageView {
        return childView.findViewById<ImageView>(R.id.openMyView)
    }

    fun getOpenMicView(): ImageView {
        return childView.findViewById<ImageView>(R.id.openMicView)
    }

    fun getItemView(): ConfigurableTextView {
        return childView.findViewById<ConfigurableTextView>(R.id.itemview)
    }

    /**
     * Passed to setButtons, which hands it, together with the dialog, to the listener of each of
     * the three buttons.
     */
    interface LinkMicApplyDialogAction {
        fun onCancel(dialog: LinkMicApplyDialog)
        fun onConfirm(dialog: LinkMicApplyDialog)
        fun onCenter(dialog: LinkMicApplyDialog)
    }
}
