/*
 * Drives the live preview screen through its views. Each test logs one EnterpriseServer account
 * in, opens LivePreviewActivity with a conversation id and type, and clicks its views to check the
 * start button, its failure dialogs and the camera, speech and backup switches. The start helper
 * logs the account in before the activity is built, because the screen is set up for whoever is
 * logged in at that moment. Each click is followed by idling the main looper so that posted work
 * has run before anything is asserted.
 */
package com.tencent.wework.cloud_live.trtc.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.wework.cloud_live.trtc.LivePreviewActivity;
import com.tencent.wework.setting.controller.LocalPhoneNumberModifyActivity;
import com.tencent.weworklocal.device.Devices;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.server.EnterpriseServer;
import com.tencent.weworklocal.server.LiveServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.LiveVideoEngine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LivePreviewFragmentTest {

    @Before
    public void setUp() {
        // Both servers are reset before each test, so one test's created living or account changes
        // cannot reach the next.
        LiveServer.reset();
        EnterpriseServer.reset();
    }

    /**
     * Builds the activity through create, start and resume with the conversation extras, then
     * idles the main looper so work posted during setup has run before the caller looks at views.
     */
    private LivePreviewActivity start(String account) {
        Application.getInstance().GetProfileManager().login(
                EnterpriseServer.toUserInfo(EnterpriseServer.get().findAccount(account)));
        Intent intent = new Intent().putExtra("key_convesation_id", 42L).putExtra("key_convesation_type", 1);
        LivePreviewActivity activity = Robolectric.buildActivity(LivePreviewActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startCreatesTheLivingAndShowsItsTheme() {
        LivePreviewActivity activity = start("zhangsan");
        EditText title = activity.findViewById(R.id.liveNameEt);
        // A 43-character title reads back as its first 20 characters, so the field caps its
        // length. The title is then cleared so that the start runs with an empty title.
        title.setText("Quarterly review with the whole sales team");
        assertEquals("Quarterly review wit", title.getText().toString());
        title.setText("");

        activity.findViewById(R.id.startLiveTxt).performClick();
        shadowOf(getMainLooper()).idle();
        // With the title left empty, the top bar shows a living name built from the logged-in
        // account's display name.
        assertEquals("Zhang San's living", ((TextView) activity.findViewById(R.id.top_bar_title)).getText().toString());
        // The engine keeps the id of the living the server created and the encoder resolution
        // value the screen chose, and the camera stays open once the living has started.
        assertEquals(510001, LiveVideoEngine.getInstance().getLivingId());
        assertEquals(108, LiveVideoEngine.getInstance().getVideoEncoderParam().videoResolution);
        assertTrue(Devices.CAMERA.isOpen());
    }

    @Test
    public void anchorWithoutPhoneIsAskedToBindOne() {
        // Starting as lisi fails because no phone is bound. The dialog's positive button must lead
        // to LocalPhoneNumberModifyActivity, read from the activity's queue of started intents.
        LivePreviewActivity activity = start("lisi");
        activity.findViewById(R.id.startLiveTxt).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bind a phone", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Bind a mobile phone before going live", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(LocalPhoneNumberModifyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherFailureShowsTheServerMessageOrTheGenericAlert() {
        // Starting as zhaoliu fails, and the alert shows the message text the server returned.
        LivePreviewActivity activity = start("zhaoliu");
        activity.findViewById(R.id.startLiveTxt).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("You are not an anchor and cannot go live",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The preview fragment is the one placed in android.R.id.content, which lets the test call
        // its result callback directly.
        LivePreviewFragment fragment = (LivePreviewFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // Called directly with an empty string and nulls, onCreateLivingResult must fall back to
        // the generic failure text instead of a server message.
        fragment.onCreateLivingResult(1, 0, null, "", null);
        assertEquals("The living could not be created. Try again later.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void cameraSpeechAndBackupSwitches() {
        LivePreviewActivity activity = start("zhangsan");
        LivePreviewFragment fragment = (LivePreviewFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // Each switch is compared with its own state before the click, so the test holds whichever
        // side the camera or the speech box starts on.
        boolean front = Devices.CAMERA.isFront();
        activity.findViewById(R.id.camearaRevertImg).performClick();
        assertEquals(!front, Devices.CAMERA.isFront());

        CheckBox speech = activity.findViewById(R.id.speech_cb);
        boolean speaking = speech.isChecked();
        // The click goes to the wrapping row, not the checkbox, and it must flip both the box and
        // the engine's mic flag.
        activity.findViewById(R.id.audience_speech_wrap).performClick();
        assertEquals(!speaking, speech.isChecked());
        assertEquals(!speaking, LiveVideoEngine.getInstance().isMicEnabled());

        // saveBackUrlEnabled starts false, and a click on the backup row turns it on.
        assertFalse(fragment.saveBackUrlEnabled);
        activity.findViewById(R.id.video_backup_wrap).performClick();
        assertTrue(fragment.saveBackUrlEnabled);
    }
}
