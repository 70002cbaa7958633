/*
 * Each login or password call goes straight to one LoginManager method, and the callback hears the
 * result. validatePasswords checks a new password locally and calls no LoginManager method.
 */
package unnamed;

import android.app.Activity;

import com.jsnx.wechat.R;
import com.tencent.weworklocal.foundation.callback.ICommonLoginWithUserInfoCallback;

/**
 * Logins and password changes of the local (on-premises) login screens.
 */
public class LocalLoginHelper {

    /**
     * Logs in through the domain directory and binds the Wx user; the login store is the one the
     * account is remembered in.
     */
    public static void adDomainLogin(String account, String password, WxAuthData.AuthInfo authInfo, ConfigFactory.Config loginConfig, AdDomainLoginCallback callback) {
        LoginManager.loginWithWx(account, password, authInfo, callback);
    }

    public static void loginWithWxBind(Activity activity, String account, String password, WxAuthData.AuthInfo authInfo, ICommonLoginWithUserInfoCallback callback) {
        LoginManager.loginWithWx(account, password, authInfo, callback);
    }

    /**
     * Why the new password and its confirmation cannot be used, or null when they can. The
     * rule is the enterprise's: 6 to 20 letters and digits, or under the new rule 8 to 20
     * characters of at least three kinds (upper case, lower case, digits, others).
     */
    public static String validatePasswords(String newPassword, String confirmPassword) {
        // Checked first, so a mismatch gets the not-same message even when the passwords also
        // break the rule. newPassword must not be null; a null confirmation counts as a mismatch.
        if (!newPassword.equals(confirmPassword)) {
            return AndroidUtil.getString(R.string.login_password_not_same);
        }
        boolean newRule = AndroidUtil.loginSettings.isNewPasswordRule();
        // Each flag is 0 or 1, so their sum counts the kinds of character present, from 0 to 4.
        int upper = 0, lower = 0, digit = 0, other = 0;
        // A character that is not upper case, lower case or a digit, such as a space, a symbol or
        // a letter without case, counts as other.
        for (char c : newPassword.toCharArray()) {
            if (Character.isUpperCase(c)) upper = 1;
            else if (Character.isLowerCase(c)) lower = 1;
            else if (Character.isDigit(c)) digit = 1;
            else other = 1;
        }
        int length = newPassword.length();
        // Under the old rule "abc123" passes, "abc12!" fails on the symbol, and "abcdef" fails for
        // having no digit. Under the new rule "Abc12345" has three kinds at length 8 and passes,
        // while "abcdefgh" has one kind and fails.
        if (newRule ? length < 8 || length > 20 || upper + lower + digit + other < 3
                : length < 6 || length > 20 || other == 1 || digit == 0 || upper + lower == 0) {
            return AndroidUtil.getString(newRule ? R.string.login_password_rule_new : R.string.login_password_rule);
        }
        return null;
    }

    /**
     * Sets the password of the account with the ticket its verified mobile earned.
     */
    public static void loginForgetPasswordModifyPassword(byte[] ticket, String newPassword, String account, ConfigFactory.Config loginConfig, ForgetPasswordModifyCallback callback) {
        // The ticket, account and new password go to LoginManager.resetPassword.
        LoginManager.resetPassword(ticket, account, newPassword, callback);
    }

    /**
     * Replaces the first (or expired) password of the account being logged in, then logs it in.
     */
    public static void changeInitialPassword(Activity activity, String oldPassword, String newPassword, boolean sidMode, ICommonLoginWithUserInfoCallback callback) {
        // changeInitialPassword and changePasswordWithSt make the same LoginManager call with the
        // old and new passwords.
        LoginManager.changePasswordAndLogin(oldPassword, newPassword, callback);
    }

    public static void changePasswordWithSt(Activity activity, String oldPassword, String newPassword, ICommonLoginWithUserInfoCallback callback) {
        LoginManager.changePasswordAndLogin(oldPassword, newPassword, callback);
    }
}
