/*
 * Callback for the send-code request that always hides the progress first. A non-zero code shows
 * LoginHelper's error text in an alert, and the user stays on the chooser. Code 0 opens
 * LoginBindPhoneAuthActivity.
 */
package unnamed;

import com.jsnx.wechat.R;
import com.tencent.wework.login.controller.LoginBindPhoneAuthActivity;
import com.tencent.wework.login.controller.LoginSafeVerifyChooseMobileActivity;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

/**
 * The answer to sending a code to the mobile chosen for verifying a new device: opens its entry.
 */
public class SafeVerifySendCodeCallback implements ICommonResultCallback {

    private final LoginSafeVerifyChooseMobileActivity activity;

    public SafeVerifySendCodeCallback(LoginSafeVerifyChooseMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errCode, Object data) {
        activity.dismissProgress();
        if (errCode != 0) {
            DialogUtil.showAlert(activity, null, LoginHelper.getErrorMessage(errCode), AndroidUtil.getString(R.string.common_ok), null);
            return;
        }
        // The international code and mobile are read back from the activity, and FROM_SAFE_VERIFY
        // tells the next screen which flow opened it.
        activity.startActivity(LoginBindPhoneAuthActivity.createIntent(activity,
                LoginSafeVerifyChooseMobileActivity.getInternationalCode(activity),
                LoginSafeVerifyChooseMobileActivity.getMobile(activity), LoginBindPhoneAuthActivity.FROM_SAFE_VERIFY));
    }
}
