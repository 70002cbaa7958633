/*
 * Camera preview callback that shares state with IdentityRecognitionFragment. On the first frame
 * it sets the fragment's hasStarted and posts the start message without analysing that frame.
 * Every later frame goes to YtSDKKitFramework with the fragment's stored preview width and height.
 */
package unnamed;

import android.hardware.Camera;

import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

/**
 * The face camera's frames: the first one starts the check, the others go to the liveness check.
 */
public class PreviewFrameCallback implements Camera.PreviewCallback {

    private final IdentityRecognitionFragment fragment;

    public PreviewFrameCallback(IdentityRecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!fragment.hasStarted) {
            fragment.hasStarted = true;
            fragment.postDelayedMessage(IdentityRecognitionFragment.MSG_UI_START_RECOGNIZE_LIP, 0);
            return;
        }
        YtSDKKitFramework.getInstance().updateWithFrameData(data, fragment.previewWidth, fragment.previewHeight);
    }
}
