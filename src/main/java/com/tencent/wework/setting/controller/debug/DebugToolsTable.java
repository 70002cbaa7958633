/*
 * Builds the "tools" section of the debug screen for a DebugFlagSettingActivity2. Most of its rows
 * call back into that activity through the outer field, or come from the activity's factory
 * methods. The other rows change a log, preview or feature setting at once. The download rows post
 * a DynamicCall.
 */
package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.ClickDebugItem;
import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.DebugTable;
import com.tencent.wework.setting.model.SwitchDebugItem;

import unnamed.DynamicCall;
import unnamed.FeatureFlags;
import unnamed.LogSettings;
import unnamed.Sdk1DownloadCallback;
import unnamed.Sdk2DownloadCallback;
import unnamed.TbsPreviewDebug;

public class DebugToolsTable extends DebugTable {
    /**
     * The owning activity; rows reach its methods through this field, for example
     * outer.outer.toggleSpeexRecord().
     */
    final DebugFlagSettingActivity2 outer;

    DebugToolsTable(DebugFlagSettingActivity2 parent, String title) {
        super(title);
        outer = parent;
    }

    @Override
    public DebugItem[] getItems() {
        // A new array is built on each call. Rows created here are fresh each time, and switch
        // rows read their initial state at that moment. outer.speexRecordItem is the one instance
        // the activity keeps.
        return new DebugItem[]{

                // speex 音频相关
                outer.speexRecordItem,
                new SpeexRecordItem(this, "开始/停止录制speex文件"),
                new SpeexPlayItem(this, "播放speex文件"),
                outer.createSpeexItem(),

                DebugFlagSettingActivity2.createFlagItem(outer, "停止拉取通讯录", FeatureFlags.stopPullRecord),
                outer.createPullItem(),

                new DetailedLogItem(this, "启用logcat和详细日志",
                        LogSettings.getInstance().isDetailedLogEnabled()),
                DebugFlagSettingActivity2.createFlagItem(outer, "切换帐号列表显示详细帐号信息",
                        FeatureFlags.showAccountDetail),

                new Sdk2DownloadItem(this, "下载 sdk1 测试"),

                new Sdk1DownloadItem(this, "下载 sdk2 测试"),

                DebugFlagSettingActivity2.createFlagItem(outer, "注入H5 VConsole调试功能", FeatureFlags.vConsole),
                DebugFlagSettingActivity2.createFlagItem(outer, "开启ui调试工具", FeatureFlags.uiDebugTool),
                DebugFlagSettingActivity2.createFlagItem(outer, "打开隐私权限调用日志", FeatureFlags.privacyLog),
                outer.createPrivacyItem(),
                DebugFlagSettingActivity2.createFlagItem(outer, "启动时尝试初始化文件预览引擎",
                        FeatureFlags.previewEngineInit),
                new TbsPreviewItem(this, "进入TBS文件预览动态拉取组件测试环境", TbsPreviewDebug.isEnabled())
        };
    }

    /**
     * Tapping toggles recording through the activity; this row keeps no state of its own.
     */
    static class SpeexRecordItem extends ClickDebugItem {
        final DebugToolsTable outer;

        SpeexRecordItem(DebugToolsTable parent, String title) {
            super(title);
            outer = parent;
        }

        @Override
        public void onClick(Activity activity) {
            outer.outer.toggleSpeexRecord();
        }
    }

    static class SpeexPlayItem extends ClickDebugItem {
        final DebugToolsTable outer;

        SpeexPlayItem(DebugToolsTable parent, String title) {
            super(title);
            outer = parent;
        }

        @Override
        public void onClick(Activity activity) {
            outer.outer.playSpeex();
        }
    }

    /**
     * Its initial state is LogSettings' detailed-log flag as read when getItems built the row.
     */
    static class DetailedLogItem extends SwitchDebugItem {
        final DebugToolsTable outer;

        DetailedLogItem(DebugToolsTable parent, String title, boolean checked) {
            super(title, checked);
            outer = parent;
        }

        @Override
        public void onSwitchChange(Activity activity, boolean state) {
            // Only the setting is written here; the row's own checked state is kept by
            // SwitchDebugItem.setChecked.
            LogSettings.getInstance().setDetailedLogEnabled(state);
        }
    }

    /**
     * Posts a DynamicCall for "test2_dx". The row's title names sdk1, and Sdk1DownloadItem posts
     * "test1_dx" under the title naming sdk2.
     */
    public static class Sdk2DownloadItem extends ClickDebugItem {
        final DebugToolsTable outer;

        Sdk2DownloadItem(DebugToolsTable parent, String title) {
            super(title);
            outer = parent;
        }

        @Override
        public void onClick(Activity activity) {
            // Builds the call with the name, a callback that is handed this row, a class name, and
            // empty argument and type arrays, then posts it. Each tap posts a new call.
            new DynamicCall<>("test2_dx", new Sdk2DownloadCallback(this), "com" +
                    ".example.testsoandjar.MySdk", new Object[]{}, new Class[]{})
                    .post();
        }
    }

    public static class Sdk1DownloadItem extends ClickDebugItem {
        final DebugToolsTable outer;

        Sdk1DownloadItem(DebugToolsTable parent, String title) {
            super(title);
            outer = parent;
        }

        @Override
        public void onClick(Activity activity) {
            new DynamicCall<>("test1_dx", new Sdk1DownloadCallback(this), "com" +
                    ".example.testsoandjar.MySdk", new Object[]{}, new Class[]{})
                    .post();
        }
    }

    /**
     * The switch starts from TbsPreviewDebug.isEnabled() and turns the test environment on or off.
     */
    static class TbsPreviewItem extends SwitchDebugItem {
        final DebugToolsTable outer;

        TbsPreviewItem(DebugToolsTable parent, String title, boolean checked) {
            super(title, checked);
            outer = parent;
        }

        @Override
        public void onSwitchChange(Activity activity, boolean state) {
            // True calls enable and false calls disable, so the stored state follows the switch on
            // every flip.
            if (state) {
                TbsPreviewDebug.enable();
            } else {
                TbsPreviewDebug.disable();
            }
        }
    }
}
