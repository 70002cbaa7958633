/*
 * Passes a tap on the dialog's center button to the action, handing it the dialog; the tapped view
 * is ignored.
 */
package unnamed

import android.view.View

/**
 * The center button of the link-mic dialog.
 */
class CenterClickListener(
    private val dialog: LinkMicApplyDialog,
    private val action: LinkMicApplyDialog.LinkMicApplyDialogAction
) : View.OnClickListener {

    override fun onClick(v: View?) {
        action.onCenter(dialog)
    }
}
