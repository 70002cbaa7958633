/*
 * Builds fresh TRTC video encoder parameters from two presets. The presets differ only in their
 * resolution constant and bitrate (1600 versus 900). Both run at 15 fps with enableAdjustRes on.
 */
package unnamed;

import com.tencent.trtc.TRTCCloudDef;

/**
 * The encoder settings the live video uses when the server sends none.
 */
public class TrtcParamProvider {

    public static TRTCCloudDef.TRTCVideoEncParam getHighQualityParam(boolean adaptationMode) {
        return param(112, 1600, adaptationMode);
    }

    public static TRTCCloudDef.TRTCVideoEncParam getNormalParam(boolean adaptationMode) {
        return param(108, 900, adaptationMode);
    }

    private static TRTCCloudDef.TRTCVideoEncParam param(int resolution, int bitrate, boolean adaptationMode) {
        TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
        param.videoResolution = resolution;
        param.videoBitrate = bitrate;
        param.videoFps = 15;
        param.enableAdjustRes = true;
        // adaptationMode selects videoResolutionMode 1 when true and 0 when false. Each call
        // returns a new object, so callers can change it without touching other users.
        param.videoResolutionMode = adaptationMode ? 1 : 0;
        return param;
    }
}
