/*
 * Cycles the scanner's flash mode on each tap: it reads the activity's current flashMode and
 * passes the next mode to accessSetFlashMode.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.setting.controller.UserIdentityCardScannerActivity;

/**
 * The scanner's flash button: off, auto, on, then off again.
 */
public class FlashClickListener implements View.OnClickListener {

    private final UserIdentityCardScannerActivity activity;

    public FlashClickListener(UserIdentityCardScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than off or auto, including null, maps to off, so on becomes off.
        String mode = "off".equals(activity.flashMode) ? "auto" : "auto".equals(activity.flashMode) ? "on" : "off";
        UserIdentityCardScannerActivity.accessSetFlashMode(activity, mode);
    }
}
