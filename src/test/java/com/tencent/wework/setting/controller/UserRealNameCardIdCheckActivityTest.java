/*
 * Robolectric tests for the real-name ID card check screen. open logs in an account and starts the
 * screen with a Param whose name prefills the name field. check types an ID number, taps check and
 * advances the main looper clock by one second so delayed verification work runs. A matching pair
 * opens the identity agreement screen with verify type 1, and the check screen closes only after
 * VerifyService reports success.
 */
package com.tencent.wework.setting.controller;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.SpannedString;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.server.EnterpriseServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.VerifyService;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserRealNameCardIdCheckActivityTest {

    private UserRealNameCardIdCheckActivity activity;

    @Before
    public void open() {
        Application.getInstance().GetProfileManager().login(EnterpriseServer.toUserInfo(EnterpriseServer.get().findAccount("zhangsan")));
        UserRealNameCardIdCheckActivity.Param param = new UserRealNameCardIdCheckActivity.Param();
        param.name = "Zhang San";
        // obtainIntent packs the Param into the intent that the activity reads on create.
        Intent intent = CommonActivity.obtainIntent(RuntimeEnvironment.getApplication(), UserRealNameCardIdCheckActivity.class, param);
        activity = Robolectric.buildActivity(UserRealNameCardIdCheckActivity.class, intent).setup().get();
    }

    private void check(String idCard) {
        ((EditText) activity.findViewById(R.id.cardid_edit_text)).setText(idCard);
        activity.findViewById(R.id.check_button).performClick();
        // idleFor moves the clock forward one second, so tasks posted with a delay inside that
        // window also run; a plain idle would leave them queued.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aMatchingPairLeadsToTheFaceCheckWhoseSuccessClosesTheScreen() {
        EditText name = activity.findViewById(R.id.name_edit_text);
        assertEquals("Zhang San", name.getText().toString());
        EditText idCard = activity.findViewById(R.id.cardid_edit_text);
        // The ID field's key listener keeps only allowed characters: filtering "12a3-X" drops the
        // letter a and the dash, leaving "123X".
        assertEquals("123X", ((DigitsKeyListener) idCard.getKeyListener()).filter("12a3-X", 0, 6, new SpannedString(""), 0, 0).toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.international_text_view).getVisibility());

        // A lower-case x check digit is accepted as a match.
        check("11010519900307101x");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdentityRecognitionAgreementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("key_verify_type", 0));
        // The screen stays open while the face check is pending.
        assertFalse(activity.isFinishing());

        // Success reported through VerifyService closes the screen once the looper has run.
        VerifyService.getInstance().exitWithCode(VerifyService.RESULT_SUCCESS, 0);
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPairShowsTheFailureAndAnEmptyIdIsRefused() {
        // An empty ID is refused with a toast before any check, so no dialog appears.
        check("");
        assertEquals("Enter your ID card number", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestDialog());

        // A mismatching number shows the failure dialog and starts no further screen.
        check("110105199003071239");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("The name and ID card number do not match", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
