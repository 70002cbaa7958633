package unnamed;

import com.tencent.mm.api.IAppBrandLauncher;
import com.tencent.wework.setting.controller.debug.DebugFlagSettingActivity2$42;

/**
 * Tells when a mini program that a debug row launched failed to open.
 */
public class AppLaunchObserver implements IAppBrandLauncher.LaunchObserver {

    private final DebugFlagSettingActivity2$42 item;

    public AppLaunchObserver(DebugFlagSettingActivity2$42 item) {
        this.item = item;
    }

    @Override
    public void onLaunched(String appid, boolean success) {
        AppLog.i("AppLaunchObserver", item.getTitle(), appid, success);
        if (!success) {
            ToastUtil.showText(item.getTitle() + ": 启动失败", 0);
        }
    }
}
