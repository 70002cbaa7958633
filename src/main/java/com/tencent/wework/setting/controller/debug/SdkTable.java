/*
 * Builds the "SDK" section of the debug screen. The app-info and device-info rows come from the
 * owning activity, and one click row calls the activity's restartSdk. Two switches write a message
 * setting and a VoIP feature flag. The VoIP switch also queues an SdkRestartTask a second later.
 */
package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.ClickDebugItem;
import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.DebugTable;
import com.tencent.wework.setting.model.SwitchDebugItem;

import unnamed.FeatureFlags;
import unnamed.MsgSettings;
import unnamed.SdkRestartTask;
import unnamed.ThreadUtil;

public class SdkTable extends DebugTable {
    final DebugFlagSettingActivity2 outer;

    SdkTable(DebugFlagSettingActivity2 parent, String title) {
        super(title);
        outer = parent;
    }

    @Override
    public DebugItem[] getItems() {
        return new DebugItem[]{

                outer.createAppInfoItem(),
                outer.createDeviceInfoItem(),

                new CoverageUploadItem(this, "覆盖率上传"),

                new NoRecvApiMsgItem(this, "会话api禁止接收消息间隔10s",
                        MsgSettings.isNoRecvApiMsgTimeInternalTimeShot()),

                new VoipSdkTestItem(this, "voip sdk测试网络",
                        FeatureFlags.voipSdkTest.get().booleanValue())
        };
    }

    /**
     * Despite its title, tapping this row only calls the activity's restartSdk through
     * outer.outer.
     */
    static class CoverageUploadItem extends ClickDebugItem {
        final SdkTable outer;

        CoverageUploadItem(SdkTable parent, String title) {
            super(title);
            outer = parent;
        }

        @Override
        public void onClick(Activity activity) {
            outer.outer.restartSdk();
        }
    }

    static class NoRecvApiMsgItem extends SwitchDebugItem {
        final SdkTable outer;

        NoRecvApiMsgItem(SdkTable parent, String title, boolean checked) {
            super(title, checked);
            outer = parent;
        }

        @Override
        public void onSwitchChange(Activity activity, boolean state) {
            MsgSettings.setNoRecvApiMsgTimeInternalTimeShot(state);
        }
    }

    public static class VoipSdkTestItem extends SwitchDebugItem {
        final SdkTable outer;

        VoipSdkTestItem(SdkTable parent, String title, boolean checked) {
            super(title, checked);
            outer = parent;
        }

        @Override
        public void onSwitchChange(Activity activity, boolean state) {
            // The flag is written before the task is scheduled, so it already holds the new state
            // when SdkRestartTask runs 1000 ms later on the main thread.
            FeatureFlags.voipSdkTest.set(state);
            ThreadUtil.runOnMainThread(new SdkRestartTask(this), 1000L);
        }
    }
}
