/*
 * A SurfaceHolder callback for the identity card scanner that acts only when the preview surface
 * is created; size changes and destruction are ignored.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;

import com.tencent.wework.setting.controller.UserIdentityCardScannerActivity;

/**
 * Starts the scanner's camera again once its preview surface exists, when the camera may be used.
 */
public class CaptureCallbackImpl implements SurfaceHolder.Callback {

    private final UserIdentityCardScannerActivity activity;

    public CaptureCallbackImpl(UserIdentityCardScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera starts only if CAMERA is already granted; otherwise nothing happens here and
        // no request is made. Activity.checkSelfPermission needs API 23 or later.
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            UserIdentityCardScannerActivity.accessStartCamera(activity);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
