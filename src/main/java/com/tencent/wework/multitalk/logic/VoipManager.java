/*
 * Gives one shared instance for the local side of a meeting. Microphone and camera state are read
 * from and written to Devices, while the video flag is kept here and changes only through
 * setVideoOn, which also sends VoipLifecycle events through LifecycleDispatcher. dispatchEvent
 * hands every meeting event to the layout view model, which republishes it on TOPIC_VOIP_EVENT.
 * Meeting lookups go straight to MeetingServer.
 */
package com.tencent.wework.multitalk.logic;

import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.multitalk.data.VoipLifecycle;
import com.tencent.weworklocal.device.Devices;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.Profile;
import com.tencent.weworklocal.server.MeetingServer;

import unnamed.AndroidUtil;
import unnamed.DoneCallback;
import unnamed.LifecycleDispatcher;
import unnamed.StringUtil;
import unnamed.ThreadUtil;

/**
 * The local side of a meeting: microphone, camera and video, and the events its views follow. It
 * asks the meeting server for a meeting's appointment and creator.
 */
public class VoipManager {

    public static final String TOPIC_VOIP_EVENT = "TOPIC_VOIP_EVENT";

    /**
     * Hands the meeting's events to the views that lay it out.
     */
    public static class LayoutViewModel {
        public void handleEvent(VoipEvent event) {
            // The event's ordinal goes out as the number and the event itself as the payload, so a
            // subscriber can switch on either one.
            AndroidUtil.getTopicCenter().publish(TOPIC_VOIP_EVENT, event.ordinal(), 0, 0, event);
        }
    }

    public static class LayoutController {
        private final LayoutViewModel viewModel = new LayoutViewModel();

        public LayoutViewModel getViewModel() {
            return viewModel;
        }
    }

    private static final VoipManager INSTANCE = new VoipManager();

    private final LayoutController layoutController = new LayoutController();
    /**
     * Starts false and is never read back from the camera, so it reflects only the last setVideoOn
     * call.
     */
    private boolean videoOn;

    public static VoipManager getInstance() {
        return INSTANCE;
    }

    /**
     * 800100200 as "800 100 200".
     */
    public static String formatMeetingId(long meetingId) {
        // %,d groups digits by the default locale and the comma is then swapped for a space, e.g.
        // 1234 gives "1,234" and then "1 234"; where the locale's separator is not a comma, the
        // replace finds nothing to change.
        return String.format("%,d", meetingId).replace(',', ' ');
    }

    public boolean isMicOn() {
        return Devices.MICROPHONE.isOn();
    }

    public void setMicOn(boolean on) {
        Devices.MICROPHONE.setOn(on);
    }

    public boolean isCameraOpen() {
        return Devices.CAMERA.isOpen();
    }

    public boolean isFrontCamera() {
        return Devices.CAMERA.isFront();
    }

    public void setFrontCamera(boolean front) {
        Devices.CAMERA.setFront(front);
    }

    public boolean isVideoOn() {
        return videoOn;
    }

    /**
     * Video on takes the camera from whoever holds it (ON_START) and opens it; video off closes it
     * and gives it back (ON_STOP).
     */
    public void setVideoOn(boolean on) {
        videoOn = on;
        if (on) {
            // ON_START is dispatched before open so listeners can let go of the camera first; on
            // the off path close runs before ON_STOP, so listeners only hear of it once the camera
            // is free.
            LifecycleDispatcher.dispatch(VoipLifecycle.Event.ON_START);
            Devices.CAMERA.open();
        } else {
            Devices.CAMERA.close();
            LifecycleDispatcher.dispatch(VoipLifecycle.Event.ON_STOP);
        }
    }

    public LayoutController getLayoutController() {
        return layoutController;
    }

    /**
     * A camera change flips the side the camera opens on; every event goes to the layout.
     */
    public void dispatchEvent(VoipEvent event) {
        if (event == VoipEvent.ACTION_LOCAL_CAMERA_CHANGE) {
            // The side is flipped before the event is published, so a view reacting to it already
            // reads the new value from isFrontCamera.
            setFrontCamera(!isFrontCamera());
        }
        layoutController.getViewModel().handleEvent(event);
    }

    public void getMeetingAppoint(long meetingId, ICommonPbDataCallback callback) {
        MeetingServer.get().getAppoint(meetingId, callback);
    }

    public void getCreator(long meetingId, IGetUserCallback callback) {
        MeetingServer.get().getCreator(meetingId, callback);
    }

    /**
     * The logged-in user's photo address, on the main thread (null when logged out).
     */
    public void getSelfAvatar(DoneCallback<String> callback) {
        Profile profile = Application.getInstance().GetProfileManager().GetCurrentProfile();
        // Read on the calling thread; with no current profile the callback receives null.
        String url = profile == null ? null : StringUtil.bytesToString(profile.getUserInfo().iconurl);
        ThreadUtil.runOnMainThread(() -> callback.onDone(url));
    }
}
