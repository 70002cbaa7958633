/*
 * Reads the meeting number in initData. initView hooks the close, info, camera, mic and video
 * controls to listeners built with this activity, registers a refresh listener and draws the
 * controls once. MeetingView rebuilds the controls from VoipManager's mic and video state each
 * time updateView runs. The refresh listener is unregistered in onDestroy, matching its
 * registration.
 */
package com.tencent.wework.multitalk.controller.meeting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.multitalk.logic.VoipManager;
import com.tencent.wework.multitalk.view.ClickStyleLayout;

import unnamed.AvatarLoadCallback;
import unnamed.CameraSwitchListener;
import unnamed.FullScreenCloseListener;
import unnamed.LifecycleDispatcher;
import unnamed.MeetingInfoShareListener;
import unnamed.MeetingViewRefreshListener;
import unnamed.MicToggleListener;
import unnamed.VideoToggleListener;

/**
 * The meeting's local video in full screen, with the mic, video and camera controls and the
 * meeting's info. Started with the meeting's number in "meeting_id".
 */
public class MeetingVideoFullScreen extends SuperActivity {

    public static final String EXTRA_MEETING_ID = "meeting_id";

    /**
     * Shows the controls as the voip manager's state is.
     */
    public class MeetingView {
        /**
         * Reads the state fresh from VoipManager on each call. When the mic is on, its layout is
         * selected and its label offers muting. When video is on, the preview layout is hidden;
         * when video is off, it is shown.
         */
        public void updateView() {
            VoipManager voip = getVoipManager();
            findViewById(R.id.mic_layout).setSelected(voip.isMicOn());
            ((TextView) findViewById(R.id.mic_btn)).setText(voip.isMicOn()
                    ? R.string.voip_meeting_btn_video_mute : R.string.voip_meeting_btn_video_unmute);
            findViewById(R.id.video_layout).setSelected(voip.isVideoOn());
            ((TextView) findViewById(R.id.img_btn)).setText(voip.isVideoOn()
                    ? R.string.voip_meeting_btn_video_pause : R.string.voip_meeting_btn_video_resume);
            findViewById(R.id.video_preview_layout).setVisibility(voip.isVideoOn() ? View.GONE : View.VISIBLE);
        }
    }

    private final MeetingView meetingView = new MeetingView();
    private final MeetingViewRefreshListener refreshListener = new MeetingViewRefreshListener(this);
    private long meetingId;

    @Override
    public void initData(Context context, AttributeSet attrs) {
        // A missing extra gives 0.
        meetingId = getIntent().getLongExtra(EXTRA_MEETING_ID, 0);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.meeting_video_full_screen, null);
    }

    @Override
    public void initView() {
        ClickStyleLayout micLayout = findViewById(R.id.mic_layout);
        ClickStyleLayout videoLayout = findViewById(R.id.video_layout);
        ClickStyleLayout cameraLayout = findViewById(R.id.camera_layout);
        findViewById(R.id.close_btn).setOnClickListener(new FullScreenCloseListener(this));
        findViewById(R.id.info_btn).setOnClickListener(new MeetingInfoShareListener(this));
        cameraLayout.setOnClickListener(new CameraSwitchListener(this));
        micLayout.setOnClickListener(new MicToggleListener(micLayout, this));
        videoLayout.setOnClickListener(new VideoToggleListener(videoLayout, this,
                findViewById(R.id.video_preview_layout), cameraLayout));
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        LifecycleDispatcher.register(refreshListener);
        // Draws the controls once from the current state, before any event arrives.
        meetingView.updateView();
        getVoipManager().getSelfAvatar(new AvatarLoadCallback<>(this));
    }

    @Override
    public void onDestroy() {
        LifecycleDispatcher.unregister(refreshListener);
        super.onDestroy();
    }

    public VoipManager getVoipManager() {
        // Returns the shared instance on each call rather than keeping a reference.
        return VoipManager.getInstance();
    }

    public long getMeetingId() {
        return meetingId;
    }

    public MeetingView getMeetingView() {
        return meetingView;
    }

    /**
     * Lets callers outside the activity read string resources through it.
     */
    public String getResString(int resId) {
        return getString(resId);
    }
}
