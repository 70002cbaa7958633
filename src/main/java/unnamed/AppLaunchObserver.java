/*
 * Launch callback bound to one debug row. Every result is logged with the row's title and app id,
 * and a failure also shows a toast naming that title.
 */
package unnamed;

import com.tencent.mm.api.IAppBrandLauncher;
import com.tencent.wework.setting.controller.debug.AppLaunchItem;

/**
 * Tells when a mini program that a debug row launched failed to open.
 */
public class AppLaunchObserver implements IAppBrandLauncher.LaunchObserver {

    private final AppLaunchItem item;

    public AppLaunchObserver(AppLaunchItem item) {
        this.item = item;
    }

    @Override
    public void onLaunched(String appid, boolean success) {
        // The title is read from the row when the callback fires, not when the observer was made.
        AppLog.i("AppLaunchObserver", item.getTitle(), appid, success);
        if (!success) {
            ToastUtil.showText(item.getTitle() + ": 启动失败", 0);
        }
    }
}
