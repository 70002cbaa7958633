/*
 * Turns server-sent TRTC encoding parameters into a TRTCVideoEncParam, falling back to
 * TrtcParamProvider defaults when the server sends none or copying fails. It also looks up a
 * per-resolution scale ratio. The values accepted by convertToTrtcParamFull and the keys of
 * getScaleRatio are the same set, so a change to one list should be mirrored in the other.
 */
package unnamed

import com.tencent.trtc.TRTCCloudDef
import com.tencent.wework.foundation.model.pb.GroupliveCgi

object LiveParamUtil {

    private var TAG = "LiveParamUtil"

    /**
     * 将Server下发的参数转化本地参数
     */
    fun convertToTrtcParam(
        param: GroupliveCgi.LiveTRTCEncodeParam?, isHighQuality: Boolean
    ): TRTCCloudDef.TRTCVideoEncParam {
        // Always passes adaptation mode, so a converted result gets videoResolutionMode 1.
        return convertToTrtcParamFull(param, isHighQuality, true)
    }

    /**
     * 将Server下发的参数转化本地参数
     */
    fun convertToTrtcParamFull(
        serverParams: GroupliveCgi.LiveTRTCEncodeParam?,
        isHighQuality: Boolean,
        isAdaptationMode: Boolean,
    ): TRTCCloudDef.TRTCVideoEncParam {
        TrtcLog.d(TAG, "convert2TrtcParam", isHighQuality, isAdaptationMode)
        val defParam = if (isHighQuality) {
            TrtcParamProvider.getHighQualityParam(isAdaptationMode)
        } else {
            TrtcParamProvider.getNormalParam(isAdaptationMode)
        }
        if (serverParams == null) {
            return defParam
        }
        // Resolution values accepted from the server
        val validResolutions = listOf(
            3, 1, 3, 5, 7, 50, 52, 54, 56, 58, 60, 62, 64, 100, 102, 104, 106, 108, 110, 112
        )
        try {
            val trtcParam = TRTCCloudDef.TRTCVideoEncParam()
            trtcParam.enableAdjustRes = serverParams.enableAdjustRes
            trtcParam.videoBitrate = serverParams.videoBitrate
            trtcParam.videoFps = serverParams.videoFps
            trtcParam.videoResolution = serverParams.videoResolution
            trtcParam.videoResolutionMode = if (isAdaptationMode) {
                1
            } else {
                0
            }
            // An unaccepted resolution is replaced with a fixed resolution and bitrate, while fps
            // and enableAdjustRes stay as sent. For example, resolution 999 with isHighQuality
            // false gives resolution 5 and bitrate 200.
            if (!validResolutions.contains(serverParams.videoResolution)) {
                TrtcLog.d(TAG, "setServerVideoConfig, param invalid")
                if (isHighQuality) {
                    trtcParam.videoResolution = 112
                    trtcParam.videoBitrate = 1600
                } else {
                    trtcParam.videoResolution = 5
                    trtcParam.videoBitrate = 200
                }
            }
            return trtcParam
        } catch (e: Exception) {
            TrtcLog.w(TAG, e)
            return defParam
        }
    }

    /**
     * Returns the ratio used for the given video resolution value; 1.0 for unknown values.
     */
    fun getScaleRatio(videoResolution: Int): Float {
        // For example, 108 gives 0.575 and 7 gives 1.0.
        return when (videoResolution) {
            1 -> 1.0f
            3 -> 1.0f
            5 -> 1.0f
            7 -> 1.0f
            50 -> 1.375f
            52 -> 0.75f
            54 -> 0.7777778f
            56 -> 0.75f
            58 -> 0.76f
            60 -> 0.76666665f
            62 -> 0.75f
            64 -> 0.75f
            100 -> 0.54545456f
            102 -> 0.5625f
            104 -> 0.5714286f
            106 -> 0.56666666f
            108 -> 0.575f
            110 -> 0.56666666f
            112 -> 0.5625f
            else -> 1.0f
        }
    }
}
