package com.tencent.wework.setting.controller.debug;

import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.DebugTable;

import unnamed.FeatureFlags;
import unnamed.LogSettings;
import unnamed.TbsPreviewDebug;

public class DebugFlagSettingActivity2$28 extends DebugTable {
    final DebugFlagSettingActivity2 outer;

    DebugFlagSettingActivity2$28(DebugFlagSettingActivity2 debugFlagSettingActivity2, String str) {
        super(str);
        outer = debugFlagSettingActivity2;
    }

    @Override
    public DebugItem[] getItems() {
        return new DebugItem[]{

                // speex 音频相关
                outer.speexRecordItem,
                new DebugFlagSettingActivity2$28$1(this, "开始/停止录制speex文件"),
                new DebugFlagSettingActivity2$28$2(this, "播放speex文件"),
                outer.createSpeexItem(),

                DebugFlagSettingActivity2.createFlagItem(outer, "停止拉取通讯录", FeatureFlags.stopPullRecord),
                outer.createPullItem(),

                new DebugFlagSettingActivity2$28$3(this, "启用logcat和详细日志",
                        LogSettings.getInstance().isDetailedLogEnabled()),
                DebugFlagSettingActivity2.createFlagItem(outer, "切换帐号列表显示详细帐号信息",
                        FeatureFlags.showAccountDetail),

                new DebugFlagSettingActivity2$28$4(this, "下载 sdk1 测试"),

                new DebugFlagSettingActivity2$28$5(this, "下载 sdk2 测试"),

                DebugFlagSettingActivity2.createFlagItem(outer, "注入H5 VConsole调试功能", FeatureFlags.vConsole),
                DebugFlagSettingActivity2.createFlagItem(outer, "开启ui调试工具", FeatureFlags.uiDebugTool),
                DebugFlagSettingActivity2.createFlagItem(outer, "打开隐私权限调用日志", FeatureFlags.privacyLog),
                outer.createPrivacyItem(),
                DebugFlagSettingActivity2.createFlagItem(outer, "启动时尝试初始化文件预览引擎",
                        FeatureFlags.previewEngineInit),
                new DebugFlagSettingActivity2$28$6(this, "进入TBS文件预览动态拉取组件测试环境", TbsPreviewDebug.isEnabled())
        };
    }


}
