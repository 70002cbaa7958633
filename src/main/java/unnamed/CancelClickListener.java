/*
 * One listener serves two screens. The scanner constructor leaves the dialog fields null, the
 * dialog constructor leaves the activity null, and onClick picks its branch by whichever is set.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.setting.controller.UserIdentityCardScannerActivity;

/**
 * A cancel button: the scanner's closes it as the back button does; the link-mic dialog's tells
 * its action.
 */
public class CancelClickListener implements View.OnClickListener {

    private final UserIdentityCardScannerActivity activity;
    private final LinkMicApplyDialog dialog;
    private final LinkMicApplyDialog.LinkMicApplyDialogAction action;

    public CancelClickListener(UserIdentityCardScannerActivity activity) {
        this.activity = activity;
        this.dialog = null;
        this.action = null;
    }

    public CancelClickListener(LinkMicApplyDialog dialog, LinkMicApplyDialog.LinkMicApplyDialogAction action) {
        this.activity = null;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (activity != null) {
            activity.onBackClick();
        } else {
            // In the dialog case action must be non-null; it receives the dialog it belongs to.
            action.onCancel(dialog);
        }
    }
}
