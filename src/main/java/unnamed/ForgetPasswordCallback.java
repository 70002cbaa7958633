/*
 * On a result for the forgot-password request, shows the error in an alert, or opens the
 * phone-code screen with the user's country code, mobile and the account.
 */
package unnamed;

import android.app.Activity;

import com.jsnx.wechat.R;
import com.tencent.wework.login.controller.LoginBindPhoneAuthActivity;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.model.pb.Common;

/**
 * The answer to a forgotten password of an account: the entry of the code sent to its mobile,
 * which leads on to setting a new password.
 */
public class ForgetPasswordCallback implements ICommonResultCallback {

    /**
     * Readable from outside, and sent on to the next screen as the extra_forget_password_account
     * extra.
     */
    public final String account;
    private final Activity activity;

    public ForgetPasswordCallback(Activity activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onResult(int errCode, Object data) {
        // Any non-zero code is a failure. The alert carries LoginHelper's text for that code and a
        // single OK button, and no screen is opened.
        if (errCode != 0) {
            DialogUtil.showAlert(activity, null, LoginHelper.getErrorMessage(errCode), AndroidUtil.getString(R.string.common_ok), null);
            return;
        }
        // On success, data must be a Common.UserInfo or this cast throws. Its country code and
        // mobile are byte arrays, turned into strings for the intent.
        Common.UserInfo user = (Common.UserInfo) data;
        activity.startActivity(LoginBindPhoneAuthActivity.createIntent(activity, StringUtil.bytesToString(user.internationCode),
                StringUtil.bytesToString(user.mobile), LoginBindPhoneAuthActivity.FROM_FORGET_PASSWORD)
                .putExtra("extra_forget_password_account", account));
    }
}
