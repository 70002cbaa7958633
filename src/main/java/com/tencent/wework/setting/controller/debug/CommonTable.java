/*
 * Lists the common debug rows: info rows built by the activity, flag switches, and rows that
 * restart the app, block the main thread or delete logs. Each nested row keeps its table in outer,
 * so outer.outer is the settings activity.
 */
package com.tencent.wework.setting.controller.debug;

import android.app.Activity;
import android.os.SystemClock;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.setting.model.ClickDebugItem;
import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.DebugTable;
import com.tencent.wework.setting.model.SwitchDebugItem;

import java.io.File;

import unnamed.FeatureFlags;
import unnamed.MsgSettings;
import unnamed.ThreadUtil;

public class CommonTable extends DebugTable {
    final DebugFlagSettingActivity2 outer;

    CommonTable(DebugFlagSettingActivity2 parent, String title) {
        super(title);
        outer = parent;
    }

    @Override
    public DebugItem[] getItems() {
        // A fresh array is built on every call, so the switch rows read MsgSettings and
        // FeatureFlags again each time the list is rendered; the order here is the display order.
        return new DebugItem[]{
                outer.createAppInfoItem(),
                outer.createDeviceInfoItem(),
                outer.createNetworkItem(),
                outer.createUserInfoItem(),
                new CoverageUploadItem(this, "覆盖率上传"),
                DebugFlagSettingActivity2.createFlagItem(outer, "使用OpenSSL库", FeatureFlags.openSslLib),
                new NoRecvApiMsgItem(this, "会话api禁止接收消息间隔10s",
                        MsgSettings.isNoRecvApiMsgTimeInternalTimeShot()),
                new JankItem(this, "触发卡顿"),
                new DeleteLogItem(this, "删日志"),
                DebugFlagSettingActivity2.createFlagItem(outer, "关闭微信功能", FeatureFlags.closeWeChat),
                new VoipSdkTestItem(this, "voip sdk测试网络",
                        FeatureFlags.voipSdkTest.get().booleanValue())
        };
    }

    static class CoverageUploadItem extends ClickDebugItem {
        final CommonTable outer;

        CoverageUploadItem(CommonTable parent, String title) {
            super(title);
            outer = parent;
        }

        @Override
        public void onClick(Activity activity) {
            // The tap only calls restartSdk, which starts the main screen in a cleared task.
            outer.outer.restartSdk();
        }
    }

    static class NoRecvApiMsgItem extends SwitchDebugItem {
        final CommonTable outer;

        NoRecvApiMsgItem(CommonTable parent, String title, boolean checked) {
            super(title, checked);
            outer = parent;
        }

        @Override
        public void onSwitchChange(Activity activity, boolean state) {
            // The switch writes straight to MsgSettings, which getItems reads back for the row's
            // initial state.
            MsgSettings.setNoRecvApiMsgTimeInternalTimeShot(state);
        }
    }

    static class JankItem extends ClickDebugItem {
        final CommonTable outer;

        JankItem(CommonTable parent, String title) {
            super(title);
            outer = parent;
        }

        @Override
        public void onClick(Activity activity) {
            // 卡住主线程 3 秒
            SystemClock.sleep(3000L);
        }
    }

    static class DeleteLogItem extends ClickDebugItem {
        final CommonTable outer;

        DeleteLogItem(CommonTable parent, String title) {
            super(title);
            outer = parent;
        }

        @Override
        public void onClick(Activity activity) {
            // Unlike ClearCacheItem, this deletes with no confirmation and no existence check, on
            // the thread that delivered the tap.
            FileUtil.delete(new File(FileUtil.getDirPath("src_log")));
        }
    }

    static class VoipSdkTestItem extends SwitchDebugItem {
        final CommonTable outer;

        VoipSdkTestItem(CommonTable parent, String title, boolean checked) {
            super(title, checked);
            outer = parent;
        }

        @Override
        public void onSwitchChange(Activity activity, boolean state) {
            // The flag is set first, so it is already in place when the scheduled restartSdk runs.
            FeatureFlags.voipSdkTest.set(state);
            ThreadUtil.runOnMainThread(outer.outer::restartSdk, 1000L);
        }
    }
}
