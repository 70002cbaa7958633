/*
 * Passes a tap on the dialog's confirm button to the action's onConfirm, handing it the dialog;
 * the view is ignored.
 */
package unnamed

import android.view.View

/**
 * The confirm button of the link-mic dialog.
 */
class ConfirmClickListener(
    private val dialog: LinkMicApplyDialog,
    private val action: LinkMicApplyDialog.LinkMicApplyDialogAction
) : View.OnClickListener {

    override fun onClick(v: View?) {
        action.onConfirm(dialog)
    }
}
