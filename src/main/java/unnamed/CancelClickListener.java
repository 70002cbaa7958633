package unnamed;

import android.view.View;

/**
 * The cancel button of the link-mic dialog.
 */
public class CancelClickListener implements View.OnClickListener {

    private final LinkMicApplyDialog dialog;
    private final LinkMicApplyDialog.LinkMicApplyDialogAction action;

    public CancelClickListener(LinkMicApplyDialog dialog, LinkMicApplyDialog.LinkMicApplyDialogAction action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.onCancel(dialog);
    }
}
