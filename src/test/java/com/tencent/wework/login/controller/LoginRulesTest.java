/*
 * Robolectric tests that hold the login screens to their rules: password validation under the old
 * and the new enterprise rule, the safe-verify screen after a refused login, a wrong SMS code, and
 * the country code kept between visits. Every test shares the EnterpriseServer and LoginManager
 * singletons, which setUp resets before each one. The click, idle, text and type helpers come from
 * LoginJobsTest, so both classes drive screens the same way.
 */
package com.tencent.wework.login.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jsnx.wechat.R;
import com.tencent.weworklocal.server.EnterpriseServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccountInfoProvider;
import unnamed.ConfigFactory;
import unnamed.LocalLoginHelper;
import unnamed.LoginManager;

import static com.tencent.wework.login.controller.LoginJobsTest.click;
import static com.tencent.wework.login.controller.LoginJobsTest.idle;
import static com.tencent.wework.login.controller.LoginJobsTest.text;
import static com.tencent.wework.login.controller.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.RuntimeEnvironment.getApplication;

/**
 * The rules the login jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Before
    public void setUp() {
        // Resetting first gives each test the same accounts, corp flags and sent codes, whatever
        // an earlier test changed.
        EnterpriseServer.reset();
        // Clearing the login state matters to the lock test, which expects the login account to be
        // empty afterwards.
        LoginManager.clear();
    }

    @Test
    public void passwordsFollowTheEnterpriseRule() {
        // Each refusal returns the text of a string resource, and a valid pair returns null, so
        // the test compares against the resources, not literal text.
        String rule = getApplication().getString(R.string.login_password_rule);
        // Two passwords that differ give the mismatch message, not a rule message.
        assertEquals(getApplication().getString(R.string.login_password_not_same), LocalLoginHelper.validatePasswords("Abc12345", "Abc12346"));
        // Under the old rule a four-character password, letters alone and a password with symbols
        // are all refused, while six letters and digits pass.
        assertEquals(rule, LocalLoginHelper.validatePasswords("ab12", "ab12"));
        assertEquals(rule, LocalLoginHelper.validatePasswords("abcdefgh", "abcdefgh"));
        assertEquals(rule, LocalLoginHelper.validatePasswords("abc123!!", "abc123!!"));
        assertNull(LocalLoginHelper.validatePasswords("abc123", "abc123"));

        // Setting the flag on the shared corp partway through lets one test check both rules; the
        // two rules disagree on "abc123!!", which the old rule refuses and the new one accepts.
        EnterpriseServer.get().corp().newPasswordRule = true;
        String newRule = getApplication().getString(R.string.login_password_rule_new);
        assertEquals(newRule, LocalLoginHelper.validatePasswords("abc12345", "abc12345"));
        assertEquals(newRule, LocalLoginHelper.validatePasswords("Ab1!", "Ab1!"));
        assertNull(LocalLoginHelper.validatePasswords("abc123!!", "abc123!!"));
    }

    @Test
    public void refusedVerificationTurnsTheScreenIntoItsFailState() {
        // The callback ignores its result; idle() lets the queued login work run before the verify
        // screen is built.
        LoginManager.login("lisi", "Ls123456", (e, a, l, s, u) -> { });
        idle();
        // The intent carries the phone, the account and its password for lisi.
        Intent intent = LoginSafeVerifyInfoActivity.createVerifyIntent(getApplication(), 0, false, "86", "13800000002", "", "lisi", 151, "Ls123456");
        LoginSafeVerifyInfoActivity info = Robolectric.buildActivity(LoginSafeVerifyInfoActivity.class, intent).setup().get();
        // Before any failure the screen offers the apply-for-new-device entry.
        assertEquals(View.VISIBLE, info.findViewById(R.id.apply_new_device).getVisibility());

        // Feeding the locked-account code straight into handleOnLogin gives the failure path
        // without a server round trip.
        info.handleOnLogin(EnterpriseServer.ERR_ACCOUNT_LOCKED, 0, 0, "", null);
        assertEquals(info.getString(R.string.login_safe_verify_title_unsafe), text(info, R.id.title));
        assertEquals(View.GONE, info.findViewById(R.id.action_btn).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.apply_new_device_bottom_text).getVisibility());
        // The locked result also leaves no login account behind.
        assertEquals("", LoginManager.getLoginAccount());
    }

    @Test
    public void wrongCodeKeepsTheCodeEntry() {
        Robolectric.buildActivity(LocalLoginAuthActivity.class).setup();
        // Sending a code first gives the server a last code for this number to compare against.
        EnterpriseServer.get().sendVerifyCode("86", "13800000001");
        Intent intent = LoginBindPhoneAuthActivity.createIntent(getApplication(), "86", "13800000001", LoginBindPhoneAuthActivity.FROM_SMS_LOGIN);
        Activity code = Robolectric.buildActivity(LoginBindPhoneAuthActivity.class, intent).setup().get();
        // The typed code always differs from the one sent: if the server sent "000000" it types
        // "111111", otherwise "000000".
        type(code, R.id.step_input, "000000".equals(EnterpriseServer.get().lastVerifyCode("13800000001")) ? "111111" : "000000");
        click(code, R.id.action_btn);
        assertEquals(code.getString(R.string.login_wrong_verify_code), text(code, R.id.error_tips_text));
        // A wrong code keeps the screen open for another try and creates no profile.
        assertFalse(code.isFinishing());
        assertFalse(AccountInfoProvider.isProfileExist());
    }

    @Test
    public void pickedCountryCodeIsKeptForNextTime() {
        // pick852 fills the result intent the country picker would return with 852.
        Intent picked = LoginJobsTest.pick852(new Intent());

        Intent intent = LoginSafeVerifyMobileInputActivity.createIntent(getApplication(), false, 1);
        LoginSafeVerifyMobileInputActivity input = Robolectric.buildActivity(LoginSafeVerifyMobileInputActivity.class, intent).setup().get();
        // With nothing stored, the screen starts on 86.
        assertEquals("86", input.countryCode);
        input.onActivityResult(1, Activity.RESULT_OK, picked);
        // A second activity built from the same intent shows the pick survived, and the preference
        // read below is where it is kept.
        input = Robolectric.buildActivity(LoginSafeVerifyMobileInputActivity.class, intent).setup().get();
        assertEquals("852", input.countryCode);
        assertEquals("852", ConfigFactory.getInstance().getPreferences().getString("sp_key_last_selected_international_code", null));
    }
}
