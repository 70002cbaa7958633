/*
 * Finishes the scanner activity whenever any button of its dialog is pressed, because the which
 * argument is not checked.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.wework.setting.controller.UserIdentityCardScannerActivity;

/**
 * Closes the scanner when its camera-error dialog is confirmed.
 */
public class DialogCancelListener implements DialogInterface.OnClickListener {

    private final UserIdentityCardScannerActivity activity;

    public DialogCancelListener(UserIdentityCardScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Finishing returns to the screen below in the back stack, such as the face-check fragment
        // that started the scanner for request 100.
        activity.finish();
    }
}
