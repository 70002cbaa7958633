/*
 * Result callback for the password-change request that always hides the activity's progress first.
 * On EnterpriseServer.OK it shows the success toast and finishes the activity. Otherwise it shows
 * an alert, and the screen stays open for another try.
 */
package unnamed;

import com.jsnx.wechat.R;
import com.tencent.wework.login.controller.LoginResetPasswordActivity;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.server.EnterpriseServer;

/**
 * The answer to changing the password: closes the screen, or tells why it was refused.
 */
public class ResetPasswordCallback implements ICommonResultCallback {

    private final LoginResetPasswordActivity activity;

    public ResetPasswordCallback(LoginResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errCode, Object data) {
        activity.dismissProgress();
        if (errCode == EnterpriseServer.OK) {
            ToastUtil.show(R.string.login_password_changed);
            activity.finish();
            return;
        }
        // A wrong-account-or-password code is shown as a wrong old password, and every other code
        // takes its text from LoginHelper.
        String message = errCode == EnterpriseServer.ERR_ACCOUNT_OR_PASSWORD
                ? AndroidUtil.getString(R.string.login_old_password_wrong) : LoginHelper.getErrorMessage(errCode);
        DialogUtil.showAlert(activity, null, message, AndroidUtil.getString(R.string.common_ok), null);
    }
}
