/*
 * Runs each login request against EnterpriseServer on the caller's thread and posts only the
 * answer to the main looper. sAccount and sPassword hold the account and password of a login still
 * in a step. login and loginWithWx set them, and answer replaces the account with the server's. A
 * successful answer logs the profile in, remembers the account and clears both fields. Later steps
 * such as bindMobile, changeMobile and changePasswordAndLogin read getLoginAccount, so they act on
 * the account left by an unfinished login, or else on the logged-in one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.tencent.weworklocal.foundation.callback.ICommonLoginWithUserInfoCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.pb.Common;
import com.tencent.weworklocal.server.EnterpriseServer;
import com.tencent.weworklocal.server.SettingServer;

/**
 * The login core: asks the enterprise server, keeps the account whose login is still in a step
 * (new device, first password) and, when the server lets it in, creates the profile and remembers
 * the account. Answers come on the main thread, after the caller's call has returned.
 */
public class LoginManager {

    private static final String KEY_LAST_ACCOUNT = "key_last_login_account";
    /**
     * Bound to the main looper, so every answer runs on the UI thread, whatever thread made the
     * request.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * These are static and unsynchronized. They are written on the caller's thread by login and
     * loginWithWx, and on the main thread inside answer.
     */
    private static String sAccount;
    private static String sPassword;

    private static EnterpriseServer server() {
        return EnterpriseServer.get();
    }

    public static void login(String account, String password, ICommonLoginWithUserInfoCallback callback) {
        sAccount = account;
        sPassword = password;
        answer(server().login(account, password, Application.getDeviceId()), callback);
    }

    public static void loginWithVerifyCode(String mobile, String code, ICommonLoginWithUserInfoCallback callback) {
        // This does not touch sAccount, so when the server returns no account, answer falls back
        // to whatever account an earlier login left there.
        answer(server().loginWithVerifyCode(mobile, code, Application.getDeviceId()), callback);
    }

    public static void loginWithWx(String account, String password, WxAuthData.AuthInfo authInfo, ICommonLoginWithUserInfoCallback callback) {
        sAccount = account;
        sPassword = password;
        // A null authInfo is sent as a null openId rather than being refused.
        answer(server().bindWx(account, password, authInfo == null ? null : authInfo.openId, Application.getDeviceId()), callback);
    }

    public static void bindMobile(ICommonLoginWithUserInfoCallback callback) {
        answer(server().bindMobile(getLoginAccount(), Application.getDeviceId()), callback);
    }

    public static void changeMobile(String countryCode, String mobile, String code, ICommonLoginWithUserInfoCallback callback) {
        answer(server().changeMobile(getLoginAccount(), countryCode, mobile, code, Application.getDeviceId()), callback);
    }

    /**
     * Changes the password of the account, then logs in with the new one.
     */
    public static void changePasswordAndLogin(String oldPassword, String newPassword, ICommonLoginWithUserInfoCallback callback) {
        String account = getLoginAccount();
        // The password is changed first. On failure, the server's code goes straight to the
        // callback with no user, and no login is tried.
        int code = server().changePassword(account, oldPassword, newPassword);
        if (code != EnterpriseServer.OK) {
            post(() -> callback.onLogin(code, 0, 0, account, null));
            return;
        }
        // On success, login stores the account and the new password in the fields before it asks
        // the server.
        login(account, newPassword, callback);
    }

    public static void changePassword(String oldPassword, String newPassword, ICommonResultCallback callback) {
        int code = server().changePassword(AccountInfoProvider.getAccountName(), oldPassword, newPassword);
        post(() -> callback.onResult(code, null));
    }

    public static void sendVerifyCode(String countryCode, String mobile, ICommonResultCallback callback) {
        int code = server().sendVerifyCode(countryCode, mobile);
        post(() -> callback.onResult(code, mobile));
    }

    /**
     * Sends a code to the account's mobile; the answer carries the account's user.
     */
    public static void requestForgetPassword(String account, ICommonResultCallback callback) {
        // A null account skips the server. Both a null account and an account the server does not
        // find are answered with ERR_ACCOUNT_OR_PASSWORD.
        EnterpriseServer.Account found = account == null ? null : server().sendForgetPasswordCode(account);
        post(() -> callback.onResult(found == null ? EnterpriseServer.ERR_ACCOUNT_OR_PASSWORD : EnterpriseServer.OK,
                found == null ? null : EnterpriseServer.toUserInfo(found)));
    }

    /**
     * Trades the code sent to the mobile for a ticket that lets the password be set.
     */
    public static void checkForgetPasswordCode(String mobile, String code, ICommonResultCallback callback) {
        String ticket = server().forgetPasswordTicket(mobile, code);
        // A null ticket means the code was refused and is answered with ERR_VERIFY_CODE. The
        // ticket is handed over as bytes, which resetPassword turns back into a string.
        post(() -> callback.onResult(ticket == null ? EnterpriseServer.ERR_VERIFY_CODE : EnterpriseServer.OK, StringUtil.stringToBytes(ticket)));
    }

    public static void resetPassword(byte[] ticket, String account, String newPassword, ICommonResultCallback callback) {
        int code = server().resetPassword(StringUtil.bytesToString(ticket), account, newPassword);
        post(() -> callback.onResult(code, account));
    }

    public static void applyNewDevice(String account, ICommonResultCallback callback) {
        int code = server().applyNewDevice(account == null ? "" : account, Application.getDeviceId());
        post(() -> callback.onResult(code, null));
    }

    private static void answer(EnterpriseServer.LoginResult result, ICommonLoginWithUserInfoCallback callback) {
        post(() -> {
            // All of this runs inside the posted runnable, so the fields are read and written on
            // the main thread when the answer runs, not when the request was made.
            Common.UserInfo user = result.account == null ? null : EnterpriseServer.toUserInfo(result.account);
            // The server's account wins over the typed one. For example, a verify-code login that
            // the server matches to an account leaves that account in sAccount for the next step.
            String account = result.account == null ? sAccount : result.account.account;
            sAccount = account;
            // Only OK ends the login: the profile is logged in, the account is stored for
            // getRememberedAccount, and the fields are cleared. Any other code keeps them for the
            // follow-up step.
            if (result.code == EnterpriseServer.OK) {
                Application.getInstance().GetProfileManager().login(user);
                ConfigFactory.getLoginConfig().setString(KEY_LAST_ACCOUNT, account);
                sAccount = null;
                sPassword = null;
            }
            // The callback runs last, so getLoginAccount and getLoginPassword already reflect this
            // answer when it is called. The two int arguments are always 0 here.
            callback.onLogin(result.code, 0, 0, account, user);
        });
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /**
     * The account being logged in, or else the logged-in one.
     */
    public static String getLoginAccount() {
        return sAccount != null ? sAccount : AccountInfoProvider.getAccountName();
    }

    /**
     * The password typed for the account being logged in, kept until it is let in.
     */
    public static String getLoginPassword() {
        return sPassword;
    }

    /**
     * The account that last logged in on this device, or null.
     */
    public static String getRememberedAccount() {
        return ConfigFactory.getLoginConfig().getString(KEY_LAST_ACCOUNT, null);
    }

    public static String getAccountName() {
        return AccountInfoProvider.getAccountName();
    }

    /**
     * Forgets the login in progress and the logged-in profile.
     */
    public static void clear() {
        sAccount = null;
        sPassword = null;
        Application.getInstance().GetProfileManager().logout();
    }

    /**
     * Finds the login server by the enterprise's domain and keeps the domain; answers 0, or 1 for
     * a domain no server answers to.
     */
    public static void setOrgDomain(boolean silent, String orgDomain, ICommonResultCallback callback) {
        // The domain must match exactly one of the domains SettingServer lists. Only a match is
        // stored, so an unknown domain leaves any stored domain as it was.
        boolean known = SettingServer.get().orgDomains.contains(orgDomain);
        if (known) {
            ConfigFactory.getLoginConfig().setString("key_org_domain", orgDomain);
        }
        post(() -> callback.onResult(known ? 0 : 1, orgDomain));
    }
}
