package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;

import com.tencent.wework.camera.CaptureView;
import com.tencent.wework.setting.controller.UserIdentityCardScannerActivity;

/**
 * Starts the scanner's camera again once its preview surface exists, when the camera may be used.
 */
public class CaptureCallbackImpl implements CaptureView.CaptureCallback {

    private final UserIdentityCardScannerActivity activity;

    public CaptureCallbackImpl(UserIdentityCardScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            UserIdentityCardScannerActivity.accessStartCamera(activity);
        }
    }
}
