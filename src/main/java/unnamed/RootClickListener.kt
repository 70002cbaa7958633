/*
 * Dismisses the window on any tap of the view it is attached to, whatever that view is.
 */
package unnamed

import android.view.View

/**
 * A tap outside the beauty panel closes the window.
 */
class RootClickListener(private val window: BeautySettingWindow) : View.OnClickListener {

    override fun onClick(v: View?) {
        window.dismiss()
    }
}
