/*
 * Shows a settings overlay over an activity: a transparent RelativeLayout covering the content
 * view holds, at its bottom, a panel inflated in setup with three SeekBars and a close button.
 * setup sets each bar's starting progress, forwards touches on each bar's row to that bar, and
 * attaches listeners that report to a BeautySettingListener. show adds the root to
 * android.R.id.content and dismiss removes it, so calls must go setup, show, dismiss. Taps on the
 * root go to RootClickListener, while taps on the panel stay on the panel.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar

import com.tenpay.R

class BeautySettingWindow(private val activity: Activity) {

    private val TAG = "BeautySettingWindow"
    /**
     * Fills the content view when shown, so taps outside the panel land on this layout and its
     * click listener.
     */
    private val rootLayout = RelativeLayout(activity)
    private lateinit var childView: ViewGroup
    private var isShowing = false
    private var listener: BeautySettingListener? = null

    init {
        rootLayout.apply {
            setBackgroundColor(AndroidUtil.getColor(R.color.transparent))
            // RelativeLayout has no setCancelable, so this call resolves to the window's own
            // method and makes the root clickable before the listener is attached.
            setCancelable(true)
            setOnClickListener(RootClickListener(this@BeautySettingWindow))
            animation = AnimationUtils.loadAnimation(activity, com.jsnx.wechat.R.anim.activity_slide_in_up)
        }
    }

    fun setChildView(view: ViewGroup) {
        this.childView = view
        // Setting a click listener makes the panel clickable, so taps on it are consumed there and
        // do not reach the root's RootClickListener.
        this.childView.setOnClickListener(ChildClickListener.INSTANCE)
        addAtBottom(childView)
    }

    private fun addAtBottom(child: View) {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, child.id)
        }
        rootLayout.addView(child, layoutParams)
    }

    fun setCancelable(cancelable: Boolean) {
        // With false the root stops taking clicks, so taps outside the panel no longer trigger
        // RootClickListener.
        rootLayout.isClickable = cancelable
        rootLayout.isFocusable = cancelable
    }

    /**
     * Each call inflates a new panel and adds it to the root. skin, white and ruddiness are the
     * initial SeekBar progress values.
     */
    fun setup(listener: BeautySettingListener?, skin: Int, white: Int, ruddiness: Int) {
        this.listener = listener
        // The panel is inflated with no parent, so the layout's root sizing attributes are not
        // applied; addAtBottom supplies full width and content height instead.
        val view = LayoutInflater.from(AndroidUtil.appContext).inflate(
            com.jsnx.wechat.R.layout.beauty_setting_window_layout, null
        ) as ViewGroup

        setChildView(view)

        view.findViewById<ImageView>(com.jsnx.wechat.R.id.close_btn).apply {
            setOnClickListener(CloseClickListener(this@BeautySettingWindow, listener))
        }

        // Progress is set before the change listener is attached, so the starting values are not
        // reported back through the listener.
        view.findViewById<SeekBar>(com.jsnx.wechat.R.id.skinBar).apply {
            progress = skin
        }
        // Touches anywhere on the row layout are handed to TouchSeekListener together with this
        // row's SeekBar.
        bindSeekBarTouch(
            view.findViewById(com.jsnx.wechat.R.id.skinLayout),
            view.findViewById(com.jsnx.wechat.R.id.skinBar)
        )
        view.findViewById<SeekBar>(com.jsnx.wechat.R.id.skinBar).apply {
            setOnSeekBarChangeListener(SkinSeekListener(listener))
        }

        view.findViewById<SeekBar>(com.jsnx.wechat.R.id.whiteBar).apply {
            progress = white
        }
        bindSeekBarTouch(
            view.findViewById(com.jsnx.wechat.R.id.whiteLayout),
            view.findViewById(com.jsnx.wechat.R.id.whiteBar)
        )
        view.findViewById<SeekBar>(com.jsnx.wechat.R.id.whiteBar).apply {
            setOnSeekBarChangeListener(WhiteSeekListener(listener))
        }

        view.findViewById<SeekBar>(com.jsnx.wechat.R.id.ruddinessBar).apply {
            progress = ruddiness
        }
        bindSeekBarTouch(
            view.findViewById(com.jsnx.wechat.R.id.ruddinessLayout),
            view.findViewById(com.jsnx.wechat.R.id.ruddinessBar)
        )
        view.findViewById<SeekBar>(com.jsnx.wechat.R.id.ruddinessBar).apply {
            setOnSeekBarChangeListener(RuddinessSeekListener(listener))
        }
    }

    private fun bindSeekBarTouch(group: View, seekBar: SeekBar) {
        group.setOnTouchListener(TouchSeekListener(seekBar))
    }

    fun show() {
        // Adding to android.R.id.content places the window above the activity's existing content.
        // rootLayout may have only one parent, so a second show without dismiss throws.
        activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(rootLayout)
        isShowing = true
    }

    fun dismiss() {
        // Only this field is cleared; the close and seek listeners built in setup keep their own
        // reference to the listener.
        listener = null
        rootLayout.animation = AnimationUtils.loadAnimation(activity, com.jsnx.wechat.R.anim.activity_slide_out_down)
        activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).removeView(rootLayout)
        isShowing = false
    }


    interface BeautySettingListener {
        fun onOpened(window: BeautySettingWindow)
        fun onSkinChanged(skin: Int)
        fun onWhiteChanged(white: Int)
        fun onRuddinessChanged(ruddiness: Int)
    }
}
