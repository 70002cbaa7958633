/*
 * Holds one engine for the whole process. Its state lives in plain fields with getters and
 * setters, camera calls go to Devices.CAMERA, and enterRoom records the living before starting the
 * preview.
 */
package unnamed;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.weworklocal.device.Devices;

/**
 * The anchor's live engine: the living it is in, whether the audience may speak, the camera
 * preview and the encoder settings.
 */
public class LiveVideoEngine {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final LiveVideoEngine INSTANCE = new LiveVideoEngine();

    /**
     * Starts true and stays so until setMicEnabled(false).
     */
    private boolean micEnabled = true;
    private boolean saveBackUrlEnabled;
    private long livingId;
    /**
     * Starts at the high-quality parameters; resetVideoEncoderParam returns to the same call.
     */
    private TRTCCloudDef.TRTCVideoEncParam encParam = TrtcParamProvider.getHighQualityParam(true);

    public static LiveVideoEngine getInstance() {
        return INSTANCE;
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public void setMicEnabled(boolean enabled) {
        micEnabled = enabled;
    }

    public void switchCamera() {
        // Flips whichever camera is active: front becomes back, and back becomes front.
        Devices.CAMERA.setFront(!Devices.CAMERA.isFront());
    }

    public void startLocalPreview() {
        Devices.CAMERA.open();
    }

    public void stopLocalPreview() {
        Devices.CAMERA.close();
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encParam = param;
    }

    public TRTCCloudDef.TRTCVideoEncParam getVideoEncoderParam() {
        return encParam;
    }

    public void resetVideoEncoderParam() {
        encParam = TrtcParamProvider.getHighQualityParam(true);
    }

    public void setSaveBackUrlEnabled(boolean enabled) {
        saveBackUrlEnabled = enabled;
    }

    /**
     * Enters the created living and starts the camera preview.
     */
    public void enterRoom(long livingId) {
        // The id is stored before the preview starts, so it is already readable even if opening
        // the camera throws.
        this.livingId = livingId;
        startLocalPreview();
    }

    /**
     * 0 until enterRoom is first called, the default of a long field.
     */
    public long getLivingId() {
        return livingId;
    }
}
