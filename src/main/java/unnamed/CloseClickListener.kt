/*
 * Dismisses the beauty window when its close button is tapped, whichever view is passed.
 */
package unnamed

import android.view.View

/**
 * The close button of the beauty window.
 */
class CloseClickListener(
    private val window: BeautySettingWindow,
    private val listener: BeautySettingWindow.BeautySettingListener?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        window.dismiss()
    }
}
