/*
 * Walks the login flows from screen to screen the way the app links them, against
 * EnterpriseServer's accounts and LoginManager's state, which setUp clears. The static helpers
 * type into views and click them, and each click idles the main looper. next builds whichever
 * activity the application started last after checking its class, so every test has to consume
 * started activities in the same order the app starts them. Code screens read the code the server
 * last sent to a mobile through lastVerifyCode, so a code step can only follow the action that
 * sent the code.
 */
package com.tencent.wework.login.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.wework.common.views.InternationalPhoneNumberLineView;
import com.tencent.wework.enterprisemgr.controller.LocalNormalEnterpriseInfoActivity;
import com.tencent.wework.launch.WwMainActivity;
import com.tencent.wework.login.api.IAccount;
import com.tencent.weworklocal.server.EnterpriseServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountInfoProvider;
import unnamed.LoginManager;
import unnamed.WxAuthData;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login jobs, through the screens as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The fresh server instance from setUp, used to read codes and check accounts after a flow.
     */
    private EnterpriseServer server;

    @Before
    public void setUp() {
        EnterpriseServer.reset();
        server = EnterpriseServer.get();
        // Clears LoginManager's state so that a login or remembered account from an earlier test
        // cannot change which screens open.
        LoginManager.clear();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Starts the activity the app started last, after checking its class. */
    static <T extends Activity> T next(Class<T> cls) {
        // Reads the application's queue rather than one activity's queue, so starts made by any
        // screen are found, and each read removes that intent.
        Intent intent = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Idles after the click so that posted work and any screen it starts are done before the next
     * step.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Message of the most recent AlertDialog, used to check validation and server errors.
     */
    static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private LocalLoginAuthActivity loginScreen() {
        return Robolectric.buildActivity(LocalLoginAuthActivity.class).setup().get();
    }

    private void login(LocalLoginAuthActivity a, String name, String password) {
        type(a, R.id.local_login_input_name_view, name);
        type(a, R.id.local_login_input_password_view, password);
        click(a, R.id.login_btn);
    }

    /** Logs in on the screen's SMS form with the code sent to the mobile. */
    private void smsLogin(LocalLoginAuthActivity a, String mobile) {
        ((EditText) ((LinearLayout) a.findViewById(R.id.phone_number_view)).getChildAt(1)).setText(mobile);
        // The action button sends a code to the typed mobile and opens the code screen, which
        // enterCode consumes.
        click(a, R.id.action_btn);
        enterCode(mobile);
    }

    /** Picks the picker's second code (+852) for the picker started by this intent; its result. */
    static Intent pick852(Intent pick) {
        // Builds the picker from the intent the login screen started.
        Activity picker = Robolectric.buildActivity(CountryCodeSelectActivity.class, pick).setup().get();
        ((ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 1, 1);
        // Returns the picker's result intent for the caller to deliver with receiveResult.
        return shadowOf(picker).getResultIntent();
    }

    private void enterCode(String mobile) {
        LoginBindPhoneAuthActivity code = next(LoginBindPhoneAuthActivity.class);
        // Types the code the server last sent to this mobile, so the code must already have been
        // sent.
        type(code, R.id.step_input, server.lastVerifyCode(mobile));
        click(code, R.id.action_btn);
    }

    @Test
    public void accountLoginReachesMainWithTheProfile() {
        LocalLoginAuthActivity a = loginScreen();
        // Submitting with both fields empty shows the empty-input warning.
        click(a, R.id.login_btn);
        assertEquals(a.getString(R.string.login_input_empty), text(a, R.id.warning_tips));

        // A wrong password shows the wrong-account warning and creates no profile.
        login(a, "zhangsan", "wrong");
        assertEquals(a.getString(R.string.login_wrong_account_or_password), text(a, R.id.warning_tips));
        assertFalse(AccountInfoProvider.isProfileExist());

        login(a, "zhangsan", "Zs123456");
        assertFalse(next(WwMainActivity.class).isFinishing());
        // The correct password opens the main screen with zhangsan's vid, 1688850001, in the
        // profile.
        assertEquals(1688850001L, AccountInfoProvider.getVid());
    }

    @Test
    public void smsLoginWithTheCodeSentToTheMobile() {
        LocalLoginAuthActivity a = loginScreen();
        // The two switches hide and show the account form, and the test ends on the SMS form.
        click(a, R.id.login_with_sms_view);
        assertEquals(View.GONE, a.findViewById(R.id.account_login_container).getVisibility());
        click(a, R.id.login_with_account_view);
        assertEquals(View.VISIBLE, a.findViewById(R.id.account_login_container).getVisibility());
        click(a, R.id.login_with_sms_view);

        // 13800000001 is zhangsan's mobile, so the SMS login ends as zhangsan.
        smsLogin(a, "13800000001");
        next(WwMainActivity.class);
        assertEquals("zhangsan", AccountInfoProvider.getAccountName());
    }

    @Test
    public void rememberedAccountLogsInWithItsPassword() {
        // Logs in through LoginManager directly, with a callback that ignores the result, and
        // idles so the login completes.
        LoginManager.login("zhangsan", "Zs123456", (e, a, l, s, u) -> { });
        idle();
        // Logging out from a main screen drops the profile and restarts WwMainActivity, which the
        // following next consumes.
        IAccount.get().doLogOut(Robolectric.buildActivity(WwMainActivity.class).setup().get());
        assertFalse(AccountInfoProvider.isProfileExist());
        next(WwMainActivity.class);

        // With a remembered account, the main screen leads to the remember screen, which shows the
        // account name and needs only the password.
        LoginRememberLocalAccountActivity r = next(LoginRememberLocalAccountActivity.class);
        assertEquals("zhangsan", text(r, R.id.name));
        type(r, R.id.input_password, "Zs123456");
        click(r, R.id.auth_btn);
        next(WwMainActivity.class);
        assertEquals(1688850001L, AccountInfoProvider.getVid());
    }

    @Test
    public void logoutShowsTheLoginAgain() {
        // With no login, WwMainActivity finishes at once and starts the login screen.
        WwMainActivity start = Robolectric.buildActivity(WwMainActivity.class).setup().get();
        assertTrue(start.isFinishing());
        LocalLoginAuthActivity a = next(LocalLoginAuthActivity.class);
        login(a, "zhangsan", "Zs123456");
        WwMainActivity main = next(WwMainActivity.class);
        assertFalse(main.isFinishing());

        // Logging out clears the login user info, restarts a main screen that finishes, and that
        // screen then opens the remember screen.
        IAccount.get().doLogOut(main);
        assertNull(IAccount.get().getLoginUserInfo());
        assertTrue(next(WwMainActivity.class).isFinishing());
        next(LoginRememberLocalAccountActivity.class);
    }

    /** lisi logs in on a new device: the verification screen opens. */
    private LoginSafeVerifyChooseMobileActivity verifyNewDevice() {
        // lisi's correct password on a new device opens the info screen with the new-device title.
        // Its action button leads on to choosing a mobile.
        login(loginScreen(), "lisi", "Ls123456");
        LoginSafeVerifyInfoActivity info = next(LoginSafeVerifyInfoActivity.class);
        assertEquals(info.getString(R.string.login_safe_verify_new_device_title), text(info, R.id.title));
        click(info, R.id.action_btn);
        return next(LoginSafeVerifyChooseMobileActivity.class);
    }

    @Test
    public void newDeviceIsVerifiedByTheCodeSentToTheMobile() {
        LoginSafeVerifyChooseMobileActivity choose = verifyNewDevice();
        // lisi's current mobile is shown with the not-confirmed suffix, and the first button
        // verifies with it.
        assertEquals("+86 138 0000 0002(not confirmed)", text(choose, R.id.current_phone_number));
        click(choose, R.id.action_btn_first);
        enterCode("13800000002");

        // After the code, the bind screen's confirm reaches main, and the account's mobile is then
        // marked bound.
        click(next(LoginBindPhoneActivity.class), R.id.action_btn);
        next(WwMainActivity.class);
        assertEquals("lisi", AccountInfoProvider.getAccountName());
        assertTrue(server.findAccount("lisi").mobileBound);
    }

    @Test
    public void newDeviceIsVerifiedWithAnotherMobile() {
        LocalLoginAuthActivity a = loginScreen();
        // +852 is picked on the SMS form first, and the later mobile input screen is expected to
        // show that code.
        click(a, R.id.login_with_sms_view);
        ((InternationalPhoneNumberLineView) a.findViewById(R.id.phone_number_view)).getCountryCodeView().performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, pick852(pick));

        LoginSafeVerifyChooseMobileActivity choose = verifyNewDevice();
        // The second button verifies with a different mobile, typed without its country code.
        click(choose, R.id.action_btn_second);
        LoginSafeVerifyMobileInputActivity input = next(LoginSafeVerifyMobileInputActivity.class);
        assertEquals("+852", ((TextView) input.mInternationalPhoneView.getChildAt(0)).getText().toString());
        ((EditText) input.mInternationalPhoneView.getChildAt(1)).setText("61234567");
        click(input, R.id.action_btn);
        enterCode("61234567");

        // After the code, the enterprise info screen leads to main, and the account now stores
        // +852 and the new mobile.
        click(next(LocalNormalEnterpriseInfoActivity.class), R.id.action_btn);
        next(WwMainActivity.class);
        EnterpriseServer.Account lisi = server.findAccount("lisi");
        assertEquals("852 61234567", lisi.countryCode + " " + lisi.mobile);
        assertEquals("lisi", AccountInfoProvider.getAccountName());
    }

    @Test
    public void lockedAccountShowsTheFailState() {
        // wangwu's login ends in the locked fail state.
        login(loginScreen(), "wangwu", "Ww123456");
        assertLockedFailState();

        // With wangwu's mobile marked unbound, an SMS login to that number still ends locked.
        server.findAccount("wangwu").mobileBound = false;
        LocalLoginAuthActivity a = loginScreen();
        click(a, R.id.login_with_sms_view);
        smsLogin(a, "13800000003");
        assertLockedFailState();
    }

    /**
     * The locked state uses the unsafe title and the locked description, hides the action button
     * and creates no profile.
     */
    private void assertLockedFailState() {
        LoginSafeVerifyInfoActivity info = next(LoginSafeVerifyInfoActivity.class);
        assertEquals(info.getString(R.string.login_safe_verify_title_unsafe), text(info, R.id.title));
        assertEquals(info.getString(R.string.login_account_locked), text(info, R.id.desc));
        assertEquals(View.GONE, info.findViewById(R.id.action_btn).getVisibility());
        assertFalse(AccountInfoProvider.isProfileExist());
    }

    @Test
    public void firstPasswordMustFollowTheRuleAndIsUsedNextTime() {
        // zhaoliu's first login requires a new password, and "abc" breaks the rule, so the rule
        // alert shows.
        login(loginScreen(), "zhaoliu", "Init1234");
        LocalLoginPasswordInitializationActivity init = next(LocalLoginPasswordInitializationActivity.class);
        type(init, R.id.local_login_input_password_first, "abc");
        type(init, R.id.local_login_input_password_confirm, "abc");
        click(init, R.id.login_password_modification_button);
        assertEquals(init.getString(R.string.login_password_rule), alert());

        type(init, R.id.local_login_input_password_first, "Newpass88");
        type(init, R.id.local_login_input_password_confirm, "Newpass88");
        click(init, R.id.login_password_modification_button);
        next(LocalNormalEnterpriseInfoActivity.class);
        assertEquals("zhaoliu", AccountInfoProvider.getAccountName());
        // The new password is checked straight against the server with a login call.
        assertEquals(EnterpriseServer.OK, server.login("zhaoliu", "Newpass88", "any").code);
    }

    @Test
    public void forgottenPasswordIsSetWithTheCodeSentToTheMobile() {
        LocalLoginAuthActivity a = loginScreen();
        // The forgotten-password flow needs the account name typed, and the code goes to
        // zhangsan's mobile, 13800000001.
        type(a, R.id.local_login_input_name_view, "zhangsan");
        click(a, R.id.password_forget);
        enterCode("13800000001");

        LocalLoginPasswordInitializationActivity set = next(LocalLoginPasswordInitializationActivity.class);
        type(set, R.id.local_login_input_password_first, "Again123");
        type(set, R.id.local_login_input_password_confirm, "Again123");
        click(set, R.id.login_password_modification_button);
        // Setting the password closes that screen with a toast naming the account, and the new
        // password then works on the same login screen.
        assertTrue(set.isFinishing());
        assertEquals(set.getString(R.string.login_password_set, "zhangsan"), ShadowToast.getTextOfLatestToast());

        login(a, "zhangsan", "Again123");
        next(WwMainActivity.class);
    }

    @Test
    public void passwordChangeNeedsBothFieldsAndTheRightOldPassword() {
        // Logs in first, because the reset screen changes the password of the logged-in account.
        LoginManager.login("zhangsan", "Zs123456", (e, a, l, s, u) -> { });
        idle();
        LoginResetPasswordActivity reset = Robolectric.buildActivity(LoginResetPasswordActivity.class).setup().get();
        View submit = reset.findViewById(R.id.login_reset_password_button);
        // The submit button stays disabled until both the new and confirm fields are filled. It
        // does not wait for the old password.
        type(reset, R.id.login_reset_password_new, "Changed99");
        assertFalse(submit.isEnabled());
        type(reset, R.id.login_reset_password_confirm, "Changed99");
        assertTrue(submit.isEnabled());

        // A wrong old password shows an alert and keeps the screen open.
        type(reset, R.id.login_reset_password_old, "bad");
        click(reset, R.id.login_reset_password_button);
        assertEquals(reset.getString(R.string.login_old_password_wrong), alert());
        assertFalse(reset.isFinishing());

        // The right old password closes the screen, and the server accepts the changed password.
        type(reset, R.id.login_reset_password_old, "Zs123456");
        click(reset, R.id.login_reset_password_button);
        assertTrue(reset.isFinishing());
        assertEquals(EnterpriseServer.OK, server.login("zhangsan", "Changed99", "any").code);
    }

    @Test
    public void wxAuthResponseIsBoundToTheAccount() {
        WxAuthData.LocalWxAuthCodeRsp rsp = new WxAuthData.LocalWxAuthCodeRsp();
        rsp.authInfo = new WxAuthData.AuthInfo();
        rsp.authInfo.openId = "wx-open-1";
        // The WeChat auth response travels as nano-protobuf bytes under extra_wx_info_rsp, with
        // extra_type set to 1.
        Intent intent = LocalLoginInitialBindAccountActivity.obtainIntent(getApplication())
                .putExtra("extra_wx_info_rsp", com.google.protobuf.nano.MessageNano.toByteArray(rsp)).putExtra("extra_type", 1);
        LocalLoginInitialBindAccountActivity bind = Robolectric.buildActivity(LocalLoginInitialBindAccountActivity.class, intent).setup().get();
        // Binding with lisi hits the new-device check, so the open id is not linked to any account
        // yet.
        type(bind, R.id.local_login_input_name_view, "lisi");
        type(bind, R.id.local_login_input_password_view, "Ls123456");
        click(bind, R.id.login_password_modification_button);
        next(LoginSafeVerifyInfoActivity.class);
        assertNull(server.findWxAccount("wx-open-1"));

        // A fresh screen from the same intent keeps its button disabled until both name and
        // password are typed.
        bind = Robolectric.buildActivity(LocalLoginInitialBindAccountActivity.class, intent).setup().get();
        View button = bind.findViewById(R.id.login_password_modification_button);
        assertFalse(button.isEnabled());
        type(bind, R.id.local_login_input_name_view, "zhangsan");
        type(bind, R.id.local_login_input_password_view, "Zs123456");
        assertTrue(button.isEnabled());

        // Binding zhangsan links the open id to that account and logs it in through the enterprise
        // info screen.
        click(bind, R.id.login_password_modification_button);
        next(LocalNormalEnterpriseInfoActivity.class);
        assertEquals("zhangsan", server.findWxAccount("wx-open-1").account);
        assertEquals("zhangsan", AccountInfoProvider.getAccountName());
    }
}
