/*
 * PermissionUtil callback for the identity card scanner that asks only for the camera. A grant
 * starts the camera through the activity, and a refusal calls onRefused, which a subclass may
 * override.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.tencent.wework.setting.controller.UserIdentityCardScannerActivity;

/**
 * The scanner's camera permission: granted starts the camera; refused opens the app's system
 * settings (request 100), after which the scanner asks again.
 */
public class PermissionCallbackImpl implements PermissionUtil.Callback {

    /**
     * Protected so that a subclass's onRefused can reach the scanner.
     */
    protected final UserIdentityCardScannerActivity activity;

    public PermissionCallbackImpl(UserIdentityCardScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            UserIdentityCardScannerActivity.accessStartCamera(activity);
        } else {
            onRefused();
        }
    }

    protected void onRefused() {
        // Targets the details page of this app's own package, and the outcome comes back to the
        // scanner's onActivityResult under request code 100.
        activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)), 100);
    }
}
