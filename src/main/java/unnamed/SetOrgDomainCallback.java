/*
 * Handles the server's answer to a new organisation domain on the login settings screen. A zero
 * code moves the screen on through onSetSuccess. Any other code turns the confirm control back on
 * and shows a toast.
 */
package unnamed;

import com.tencent.wework.setting.controller.SettingLoginActivity;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

/**
 * The answer to a new org domain.
 */
public class SetOrgDomainCallback implements ICommonResultCallback {

    private final SettingLoginActivity activity;

    public SetOrgDomainCallback(SettingLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errCode, Object data) {
        if (errCode == 0) {
            activity.onSetSuccess();
        } else {
            // Only the failure path re-enables the confirm control, so the user can enter another
            // domain.
            activity.setConfirmEnabled(true);
            ToastUtil.show(com.jsnx.wechat.R.string.login_org_domain_unknown);
        }
    }
}
