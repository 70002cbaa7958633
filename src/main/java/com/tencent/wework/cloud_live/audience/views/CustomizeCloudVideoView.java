/*
 * A FrameLayout that adds one full-size child, videoLayout, which starts hidden. loadMicMember
 * asks GroupLiveService for the living's mic members and passes a MicMemberInfoCallback that holds
 * this view and the user id. setMicMember stores a member and reveals the layout. The video state
 * depends only on whether a member has been stored.
 */
package com.tencent.wework.cloud_live.audience.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jsnx.wechat.R;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;

import unnamed.MicMemberInfoCallback;

/**
 * The video of a member on the mic. Its video layout shows once a member is set.
 */
public class CustomizeCloudVideoView extends FrameLayout {

    public static final int VIDEO_NONE = 0;
    public static final int VIDEO_PLAYING = 1;

    private final FrameLayout videoLayout;
    /**
     * Null until setMicMember. Nothing here clears it, so once it is set the state stays
     * VIDEO_PLAYING.
     */
    private GroupliveCgi.MICMember micMember;

    public CustomizeCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoLayout = new FrameLayout(context);
        videoLayout.setId(R.id.videoLayout);
        videoLayout.setVisibility(GONE);
        addView(videoLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static String getLogTag(CustomizeCloudVideoView view) {
        return "CustomizeCloudVideoView";
    }

    public static int getVideoState(CustomizeCloudVideoView view) {
        return view.micMember == null ? VIDEO_NONE : VIDEO_PLAYING;
    }

    /**
     * Asks the living's mic members and shows the first as the given user.
     */
    public void loadMicMember(long livingId, String userId) {
        // The answer arrives asynchronously through the callback, not as a return value.
        GroupLiveService.getGroupLiveService().GetMICMemberInfo(livingId, new MicMemberInfoCallback(this, userId));
    }

    public void setMicMember(GroupliveCgi.MICMember member) {
        micMember = member;
        videoLayout.setVisibility(VISIBLE);
    }
}
