/*
 * Handles the server's answer to binding a Wx account on the local-account settings screen.
 */
package unnamed;

import com.tencent.wework.setting.controller.SettingLocalAccountActivity;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.model.pb.GrandLogin;

/**
 * The answer to binding a Wx user: the WeChat row shows it.
 */
public class BindWeixinCallback implements ICommonResultCallback {

    private final SettingLocalAccountActivity activity;

    public BindWeixinCallback(SettingLocalAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errCode, Object data) {
        // Any non-zero errCode changes nothing, so the screen keeps its old info.
        if (errCode == 0) {
            // On success data must be a CorpBriefInfo or the cast throws; it is stored before
            // updateView redraws from it.
            SettingLocalAccountActivity.setCorpBriefInfo(activity, (GrandLogin.CorpBriefInfo) data);
            activity.updateView();
        }
    }
}
