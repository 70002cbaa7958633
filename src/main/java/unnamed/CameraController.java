/*
 * Wraps android.hardware.Camera for one screen. openCamera must run first: it stores the callback
 * and fills the shared info field, which decides both the display orientation and
 * getPictureRotation. setCaptureView must come before startPreview, and after releaseCamera every
 * other method needs a fresh openCamera.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera;

import com.tencent.wework.camera.CaptureView;

import java.util.List;

/**
 * Opens one camera (front or back first), shows its preview on a CaptureView, focuses, sets the
 * flash and takes JPEG pictures for a CameraCallback.
 */
public class CameraController {

    private final int displayRotation;
    private Camera camera;
    private final Camera.CameraInfo info = new Camera.CameraInfo();
    private CaptureView captureView;
    private CameraCallback callback;

    public CameraController(Activity activity, int width, int height, int rotation) {
        // The rotation count is kept in degrees: 1 becomes 90, 3 becomes 270.
        displayRotation = rotation * 90;
    }

    /**
     * Opens the first camera facing the wanted way, else camera 0; returns its id, or -1.
     */
    public int openCamera(CameraCallback cameraCallback, boolean frontFirst) {
        callback = cameraCallback;
        int count = Camera.getNumberOfCameras();
        int id = 0;
        // Scans from the highest id down and stops at the first camera whose facing matches
        // frontFirst. i == 0 forces a stop at camera 0, so id 0 is used when no camera matches,
        // and info holds the chosen camera's data.
        for (int i = count - 1; i >= 0; i--) {
            Camera.getCameraInfo(i, info);
            if ((info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) == frontFirst || i == 0) {
                id = i;
                break;
            }
        }
        // With no cameras the loop never ran and info was not filled, so -1 is returned before
        // Camera.open.
        if (count == 0) {
            return -1;
        }
        try {
            camera = Camera.open(id);
            // A camera that fails to open or is busy throws into the catch, which logs it and
            // returns -1.
            camera.setDisplayOrientation(getPictureRotation());
        } catch (RuntimeException e) {
            AppLog.w("CameraController", "open camera", e);
            return -1;
        }
        // onCameraReady runs only on success, before the id is returned.
        callback.onCameraReady();
        return id;
    }

    public void setCaptureView(CaptureView view) {
        captureView = view;
    }

    public void startPreview() {
        try {
            // Uses the holder set by setCaptureView; a failure is logged and the preview stays
            // off.
            camera.setPreviewDisplay(captureView.mHolder);
            camera.startPreview();
        } catch (Exception e) {
            AppLog.w("CameraController", "start preview", e);
        }
    }

    public void stopCapture() {
        camera.stopPreview();
    }

    public void releaseCamera() {
        camera.release();
        camera = null;
    }

    public void takePicture(boolean needSave) {
        // With needSave false no JPEG callback is passed, so only onShutter fires.
        camera.takePicture(callback::onShutter, null, needSave ? callback::onPictureTaken : null);
    }

    public void autoFocus() {
        camera.autoFocus(callback::onAutoFocus);
    }

    public void setFlashLightMode(String mode) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // A mode the camera lacks, or a camera with no flash (null list), leaves the parameters as
        // they were.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    public int getPictureRotation() {
        // The front camera mirrors, so the sum is negated: orientation 270 with display 90 gives
        // (360 - 0) % 360 = 0. For the back camera, orientation 90 gives 0 with display 90 and 90
        // with display 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + displayRotation) % 360) % 360;
        }
        return (info.orientation - displayRotation + 360) % 360;
    }

    public Camera getCamera() {
        return camera;
    }

    public Point getPreviewSize() {
        Camera.Size size = camera.getParameters().getPreviewSize();
        return new Point(size.width, size.height);
    }

    public int getFps() {
        return camera.getParameters().getPreviewFrameRate();
    }
}
