/*
 * Receives LoginManager's answer to loginWithWx on the main thread. It turns the activity's login
 * state off before either branch, so a failure shown by handleLoginErrorCode never leaves the
 * screen waiting.
 */
package unnamed;

import com.tencent.wework.enterprisemgr.controller.LocalNormalEnterpriseInfoActivity;
import com.tencent.wework.login.controller.LocalLoginInitialBindAccountActivity;
import com.tencent.weworklocal.foundation.callback.ICommonLoginWithUserInfoCallback;
import com.tencent.weworklocal.foundation.model.pb.Common;

/**
 * The answer to binding an account to a Wx user: ends the waiting state, then opens the
 * enterprise (request code 100) or the step the server asks for.
 */
public class LoginWithWxLoginDataCallback implements ICommonLoginWithUserInfoCallback {

    private final LocalLoginInitialBindAccountActivity activity;
    private final int requestCode;

    public LoginWithWxLoginDataCallback(LocalLoginInitialBindAccountActivity activity) {
        // The public constructor fixes the request code at 100. The package constructor lets
        // another code be used for the enterprise screen's result.
        this(activity, 100);
    }

    LoginWithWxLoginDataCallback(LocalLoginInitialBindAccountActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onLogin(int errCode, int appDataCode, int localDataCode, String account, Common.UserInfo user) {
        LocalLoginInitialBindAccountActivity.setLoginState(activity, false);
        if (errCode == 0) {
            LocalNormalEnterpriseInfoActivity.start(activity, requestCode);
        } else {
            // Empty strings fill the two text slots that this answer has no value for. appDataCode
            // and localDataCode are passed through unchanged, and LoginManager always gives 0 for
            // both.
            activity.handleLoginErrorCode(errCode, appDataCode, localDataCode, "", user, account, "");
        }
    }
}
