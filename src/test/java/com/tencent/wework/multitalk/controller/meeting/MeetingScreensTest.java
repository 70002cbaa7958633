/*
 * Robolectric tests for two meeting screens, the full-screen video view and the share-QR card,
 * each opened with a meeting id in the "meeting_id" extra. The full-screen test logs in zhangsan
 * and drives the shared VoipManager state through the mic, camera and video buttons, checking the
 * labels and the flags they flip. The QR tests read the meeting's theme, creator, time and
 * duration from the server, save the card to a file, and show the creator's name alone when the
 * creator's corp is unknown. The main looper is idled after setup and after clicks so posted work
 * finishes before each check.
 */
package com.tencent.wework.multitalk.controller.meeting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.multitalk.logic.VoipManager;
import com.tencent.weworklocal.device.Devices;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.pb.Common;
import com.tencent.weworklocal.server.EnterpriseServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.CreatorNameCallback;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeetingScreensTest {

    /**
     * Builds the intent every screen here reads its meeting from.
     */
    private static Intent meeting(long id) {
        return new Intent().putExtra("meeting_id", id);
    }

    /**
     * Reads a TextView's text as a String so it compares with assertEquals.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fullScreenTogglesMicCameraVideoAndShowsInfo() {
        Common.UserInfo me = EnterpriseServer.toUserInfo(EnterpriseServer.get().findAccount("zhangsan"));
        // The icon URL is stored as bytes on the user info; both avatar views later expose it as
        // their content description.
        me.iconurl = "https://avatar.example/zs.png".getBytes();
        Application.getInstance().GetProfileManager().login(me);
        VoipManager voip = VoipManager.getInstance();
        // Mic and video start on so the first labels read "Mute" and the video click below turns
        // video off.
        voip.setMicOn(true);
        voip.setVideoOn(true);
        MeetingVideoFullScreen screen = Robolectric.buildActivity(MeetingVideoFullScreen.class, meeting(800100200)).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("https://avatar.example/zs.png", screen.findViewById(R.id.avatar).getContentDescription());
        assertEquals("https://avatar.example/zs.png", screen.findViewById(R.id.avatar_small).getContentDescription());
        assertEquals("Mute", text(screen, R.id.mic_btn));

        // The click lands on the mic layout, not the label, and turns the shared mic flag off.
        screen.findViewById(R.id.mic_layout).performClick();
        assertFalse(voip.isMicOn());
        assertEquals("Unmute", text(screen, R.id.mic_btn));

        // Each camera click flips the front-camera flag; after Devices.CAMERA.close() a second
        // click still flips it back to the starting value.
        boolean front = voip.isFrontCamera();
        screen.findViewById(R.id.camera_layout).performClick();
        assertEquals(!front, voip.isFrontCamera());
        Devices.CAMERA.close();
        screen.findViewById(R.id.camera_layout).performClick();
        assertEquals(front, voip.isFrontCamera());

        screen.findViewById(R.id.info_btn).performClick();
        shadowOf(getMainLooper()).idle();
        // The meeting id is shown in groups of three digits, so 800100200 reads "800 100 200".
        assertEquals("Meeting ID: 800 100 200", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Turning video off also switches the label to "Start video" and finishes the full-screen
        // view.
        screen.findViewById(R.id.video_layout).performClick();
        assertFalse(voip.isVideoOn());
        assertEquals("Start video", text(screen, R.id.img_btn));
        assertTrue(screen.isFinishing());

        // A fresh screen checks the close button finishes it on its own.
        MeetingVideoFullScreen other = Robolectric.buildActivity(MeetingVideoFullScreen.class, meeting(800100200)).setup().get();
        other.findViewById(R.id.close_btn).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void shareQrShowsAppointmentAndCreator() {
        MeetingShareQrCodeActivity activity = Robolectric.buildActivity(MeetingShareQrCodeActivity.class, meeting(800100200)).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("Weekly product sync", text(activity, R.id.meetingTheme));
        assertEquals("Example Corp · Zhang San", text(activity, R.id.meetingCreator));
        // The duration text starts with " | ", so it reads on after the appointment time; the time
        // itself is only checked to be non-empty.
        assertEquals(" | 60 min", text(activity, R.id.appointDuration));
        assertFalse(text(activity, R.id.appointTime).isEmpty());
        assertEquals("Meeting ID: 800 100 200", text(activity, R.id.meetingInfo));

        // The right top-bar button writes the card to meeting_qrcode.png in the files directory,
        // and the check needs a non-empty file plus the saved toast.
        activity.findViewById(R.id.top_bar_right_button1).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(new File(activity.getFilesDir(), "meeting_qrcode.png").length() > 0);
        assertEquals("The QR code card is saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void instantMeetingHidesTheHeaderAndUnknownCorpShowsTheNameAlone() {
        // Meeting 800100300 is shown without the QR header, and its creator line still joins corp
        // and name with " · ".
        MeetingShareQrCodeActivity activity = Robolectric.buildActivity(MeetingShareQrCodeActivity.class, meeting(800100300)).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.qrHead).getVisibility());
        assertEquals("Example Corp · Li Si", text(activity, R.id.meetingCreator));

        // A user from corp 42 makes the callback drop the corp, leaving only "Guest".
        WwUser.User guest = new WwUser.User();
        guest.name = "Guest";
        guest.corpid = 42;
        new CreatorNameCallback(activity).onResult(0, new User(guest));
        assertEquals("Guest", text(activity, R.id.meetingCreator));
    }

    @Test
    public void unknownMeetingShowsTheError() {
        // An id the server does not know ends in the error toast.
        Robolectric.buildActivity(MeetingShareQrCodeActivity.class, meeting(1)).setup();
        shadowOf(getMainLooper()).idle();
        assertEquals("The meeting does not exist", ShadowToast.getTextOfLatestToast());
    }
}
