/*
 * Builds a centred white status label over a themed background and keeps it in step with the
 * camera status through a FloatLiveHandler on the main looper. initView must run before any
 * refresh, because refresh writes to statusText, which is null until then. setCameraStatus records
 * the new value and then posts message 103 to the handler.
 */
package com.tencent.wework.cloud_live.trtc.widget.floating;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.jsnx.wechat.R;

import unnamed.AndroidUtil;
import unnamed.FloatLiveHandler;

/**
 * The anchor's floating live window: a small window over the app that shows the living's state.
 * Its handler refreshes it and moves it to the top.
 */
public class FloatLiveView extends BaseFloatLiveView {

    protected final long roomId;
    protected final String userId;
    private final FloatLiveHandler handler = new FloatLiveHandler(this, Looper.getMainLooper());
    private TextView statusText;

    public FloatLiveView(Context context, long roomId, String userId) {
        super(context);
        this.roomId = roomId;
        this.userId = userId;
    }

    public void initView() {
        setBackgroundColor(AndroidUtil.getColor(R.color.cloud_live_float_bg));
        statusText = new TextView(getContext());
        statusText.setTextColor(Color.WHITE);
        addView(statusText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        handler.sendEmptyMessage(103);
        handler.sendEmptyMessage(1001);
    }

    @Override
    public boolean isCameraEnabled() {
        return true;
    }

    @Override
    public void setCameraStatus(int status) {
        super.setCameraStatus(status);
        handler.sendEmptyMessage(103);
    }

    public void refresh() {
        // The camera-off text needs both a stopped camera and isCameraEnabled, so a subclass that
        // returns false always shows the living text.
        statusText.setText(cameraStatus == CAMERA_STOPPED && isCameraEnabled()
                ? R.string.cloud_live_float_camera_off : R.string.cloud_live_float_living);
    }

    public void moveToTop() {
        // setY(0) moves it to the parent's top edge before bringToFront raises it above its
        // siblings.
        setY(0);
        bringToFront();
    }
}
