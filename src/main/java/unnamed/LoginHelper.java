/*
 * Static helpers that sit between the login and password screens and LoginManager. They check the
 * password input and show any error in an alert, and turn phone items and server codes into what
 * the manager and the user need. They also open the main screen once login is done. Requests go
 * through LoginManager, whose callbacks arrive later on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.jsnx.wechat.R;
import com.tencent.wework.launch.WwMainActivity;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.model.pb.Common;
import com.tencent.weworklocal.server.EnterpriseServer;

/**
 * Requests of the login and password screens, and what they show of the answers.
 */
public class LoginHelper {

    /**
     * Shows why the new password cannot be used; true when it can.
     */
    public static boolean checkNewPassword(Activity activity, String newPassword, String confirmPassword) {
        // LocalLoginHelper gives null when both passwords pass, and otherwise the text to show.
        // The alert has only an OK button with no listener, so the caller just gets false.
        String error = LocalLoginHelper.validatePasswords(newPassword, confirmPassword);
        if (error != null) {
            DialogUtil.showAlert(activity, AndroidUtil.getString(R.string.common_tips), error, AndroidUtil.getString(R.string.common_ok), null);
        }
        return error == null;
    }

    /**
     * Changes the logged-in account's password (the server serves one enterprise, corpId).
     */
    public static void loginReNewPassword(String oldPassword, String newPassword, long corpId, ResetPasswordCallback callback) {
        // LoginManager.changePassword takes the account from AccountInfoProvider, so this changes
        // the password of the logged-in account. The callback gets the server's code on the main
        // thread.
        LoginManager.changePassword(oldPassword, newPassword, callback);
    }

    public static String getCurrentAccount() {
        return AccountInfoProvider.getAccountName();
    }

    /**
     * Sends a code to the mobile of the callback's account, to set its password again.
     */
    public static void requestForgetPassword(boolean bySms, ForgetPasswordCallback callback) {
        // The account is read from the callback itself, so the callback must carry it before the
        // request is made. A null account is answered with ERR_ACCOUNT_OR_PASSWORD without asking
        // the server.
        LoginManager.requestForgetPassword(callback.account, callback);
    }

    public static void loginSafeVerifyGetVerifyCode(Common.PhoneItem phoneItem, ICommonResultCallback callback) {
        // The phone item holds its fields as bytes, so both are turned into strings before the
        // code is requested.
        LoginManager.sendVerifyCode(StringUtil.bytesToString(phoneItem.internationalCode), StringUtil.bytesToString(phoneItem.phoneNumber), callback);
    }

    /**
     * Opens the main screen as a new start, closing the login screens.
     */
    public static void enterApp(Activity activity) {
        Intent intent = new Intent(activity, WwMainActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so pressing back on
        // the main screen cannot return to login. finish also closes the calling screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * What the user is told of a server code.
     */
    public static String getErrorMessage(int errCode) {
        switch (errCode) {
            case EnterpriseServer.ERR_ACCOUNT_OR_PASSWORD:
                return AndroidUtil.getString(R.string.login_wrong_account_or_password);
            case EnterpriseServer.ERR_VERIFY_CODE:
                return AndroidUtil.getString(R.string.login_wrong_verify_code);
            case EnterpriseServer.ERR_ACCOUNT_LOCKED:
                return AndroidUtil.getString(R.string.login_account_locked);
            default:
                // Any other code, 0 included, is put into the generic failure text as its format
                // argument.
                return AndroidUtil.getString(R.string.login_failed, errCode);
        }
    }

    public static void showUserHelp(Activity activity) {
        DialogUtil.showAlert(activity, AndroidUtil.getString(R.string.login_user_help), AndroidUtil.getString(R.string.login_user_help_text),
                AndroidUtil.getString(R.string.common_ok), null);
    }
}
