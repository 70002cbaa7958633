/*
 * A debug row that launches the mini program described by an AppItem, choosing how to launch by
 * its installed flag. Both paths set the same enter path, visit scene and DEBUG from scene, and
 * launch from the tapping activity.
 */
package com.tencent.wework.setting.controller.debug;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.tencent.mm.api.IAppBrandLauncher;
import com.tencent.mm.api.IdKey_78503230;
import com.tencent.wework.setting.model.ClickDebugItem;
import com.tencent.weworklocal.api.ILocalLauncher;

import unnamed.AppItem;
import unnamed.AppLaunchObserver;
import unnamed.AppLog;

public class AppLaunchItem extends ClickDebugItem {
    final DebugFlagSettingActivity2 outer;
    final AppItem appItem;

    AppLaunchItem(DebugFlagSettingActivity2 parent, String title, Drawable icon, Drawable endIcon,
                  AppItem appItem) {
        super(title, icon, endIcon);

        outer = parent;
        this.appItem = appItem;
    }

    @Override
    public void onClick(final Activity activity) {
        if (appItem.installed) {
            // 已安装：先清理，再按预装信息启动
            ILocalLauncher.get().clean(appItem.appInfo.username, appItem.appInfo.appid, appItem.appInfo.versionType, null);
            // Built from the whole AppInfo, whereas the other path passes only username, appid and
            // version type.
            IAppBrandLauncher.get().obtainPreInstall(appItem.appInfo)
                    .enterPath(appItem.path)
                    .visitScene(1047)
                    .fromScene(IdKey_78503230.FromScene.DEBUG).launch(activity);
        } else {
            // 未安装：按 username 和 appid 获取后启动
            AppLog.log(Log.WARN, "DebugFlagSettingActivity2", "nzx test 2");
            IAppBrandLauncher.get().obtain(appItem.appInfo.username, appItem.appInfo.appid).version(appItem.appInfo.versionType)
                    .enterPath(appItem.path)
                    .visitScene(1047)
                    .fromScene(IdKey_78503230.FromScene.DEBUG)
                    .observeOn(new AppLaunchObserver(this)).launch(activity);
        }
    }
}
