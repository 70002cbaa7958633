/*
 * Subclass of PermissionCallbackImpl that passes the scanner activity up and finishes that
 * activity when the permission is refused.
 */
package unnamed;

import com.tencent.wework.setting.controller.UserIdentityCardScannerActivity;

/**
 * The scanner's second ask for the camera, back from the system settings: refused again closes it.
 */
public class ActivityPermissionCallback extends PermissionCallbackImpl {

    public ActivityPermissionCallback(UserIdentityCardScannerActivity activity) {
        super(activity);
    }

    @Override
    protected void onRefused() {
        // activity is the field PermissionCallbackImpl keeps from the constructor.
        activity.finish();
    }
}
