/*
 * Overrides only isCameraEnabled, returning false, so FloatLiveView.refresh always shows the
 * living text and never the camera-off text, whatever cameraStatus holds.
 */
package com.tencent.wework.cloud_live.audience.floating;

import android.content.Context;

import com.tencent.wework.cloud_live.trtc.widget.floating.FloatLiveView;

/**
 * The audience's floating live window: it plays the living and uses no local camera.
 */
public class FloatAudienceLiveView extends FloatLiveView {

    public FloatAudienceLiveView(Context context, long roomId, String userId) {
        super(context, roomId, userId);
    }

    @Override
    public boolean isCameraEnabled() {
        return false;
    }
}
