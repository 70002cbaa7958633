package com.tencent.trtc;

/**
 * Stand-in for the TRTC SDK's definitions, which can't be had here: the video encoder settings the
 * live code fills in.
 */
public class TRTCCloudDef {

    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
        public boolean enableAdjustRes;
    }
}
