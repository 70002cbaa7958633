/*
 * Callbacks that CameraController invokes: ready once a camera opens, then shutter, focus and
 * picture results.
 */
package unnamed;

import android.hardware.Camera;

/**
 * What a screen hears from its CameraController.
 */
public interface CameraCallback {
    void onCameraReady();

    void onShutter();

    void onAutoFocus(boolean success, Camera camera);

    void onPictureTaken(byte[] data, Camera camera);
}
