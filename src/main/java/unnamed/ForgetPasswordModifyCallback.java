/*
 * Handles the reply to setting a new password. The activity's button comes back on either way,
 * then there is a success toast and the screen finishes, or an error alert on the same screen.
 */
package unnamed;

import com.jsnx.wechat.R;
import com.tencent.wework.login.controller.LocalLoginPasswordInitializationActivity;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

/**
 * The answer to setting a forgotten password: back to where the user logs in with it, or why not.
 */
public class ForgetPasswordModifyCallback implements ICommonResultCallback {

    private final LocalLoginPasswordInitializationActivity activity;

    public ForgetPasswordModifyCallback(LocalLoginPasswordInitializationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errCode, Object data) {
        // The button is enabled before the branch, so both outcomes leave it usable; after an
        // error the user can edit the fields and try again.
        ViewUtil.setViewEnabled(LocalLoginPasswordInitializationActivity.iconButton(activity), true);
        if (errCode == 0) {
            // The account held by the activity is the format argument of login_password_set.
            ToastUtil.show(AndroidUtil.getString(R.string.login_password_set, LocalLoginPasswordInitializationActivity.forgetPasswordAccount(activity)), 0);
            activity.finish();
        } else {
            DialogUtil.showAlert(activity, null, LoginHelper.getErrorMessage(errCode), AndroidUtil.getString(R.string.common_ok), null);
        }
    }
}
