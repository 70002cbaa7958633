/*
 * Dismisses the given dialog on any tap of the view this listener is set on.
 */
package unnamed

import android.view.View

/**
 * A tap outside the link-mic panel closes the dialog.
 */
class LinkMicApplyDialogOutsideClickListener(private val dialog: LinkMicApplyDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
