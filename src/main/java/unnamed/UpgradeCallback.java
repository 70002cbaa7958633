/*
 * Handles the end of the about screen's upgrade check. It always redraws the check-update row
 * first, then shows an up-to-date toast unless the data says a newer version exists.
 */
package unnamed;

import com.tencent.wework.setting.controller.AboutRTXActivity;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

/**
 * The upgrade check of the about screen: redraws the check-update row, and tells an up-to-date user so.
 */
public class UpgradeCallback implements ICommonResultCallback {

    private final AboutRTXActivity activity;

    public UpgradeCallback(AboutRTXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errCode, Object data) {
        AboutRTXActivity.accessUpdateVersionCheckItem(activity);
        // Only Boolean.TRUE counts as "newer found". False, null or any other data shows the
        // latest-version toast.
        if (!Boolean.TRUE.equals(data)) {
            ToastUtil.show(com.jsnx.wechat.R.string.setting_version_latest);
        }
    }
}
