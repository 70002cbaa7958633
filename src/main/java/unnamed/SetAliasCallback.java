/*
 * Handles the server's answer to a new device alias on the device edit screen. On success the
 * alias is written into the screen's device info and the screen finishes with it. On failure the
 * progress is hidden, a failure toast is shown and the screen stays open.
 */
package unnamed;

import com.tencent.wework.setting.controller.SettingDeviceEditActivity;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

/**
 * The answer to a device alias.
 */
public class SetAliasCallback implements ICommonResultCallback {

    private final SettingDeviceEditActivity activity;
    private final String alias;

    public SetAliasCallback(SettingDeviceEditActivity activity, String alias) {
        this.activity = activity;
        this.alias = alias;
    }

    /**
     * The server keeps the alias: the device returned carries it.
     */
    @Override
    public void onResult(int errCode, Object data) {
        if (errCode == 0) {
            // The alias is stored as UTF-8 bytes, and a null alias becomes an empty array. It is
            // written before finishWithDeviceInfo, so the info handed back already carries it.
            SettingDeviceEditActivity.getDeviceInfo(activity).alias = StringUtil.stringToBytes(alias);
            activity.finishWithDeviceInfo();
        } else {
            // Any non-zero code counts as failure. The user stays on the screen with the progress
            // gone and can edit the alias again.
            activity.dismissProgress();
            ToastUtil.show(com.jsnx.wechat.R.string.setting_device_edit_failed);
        }
    }
}
