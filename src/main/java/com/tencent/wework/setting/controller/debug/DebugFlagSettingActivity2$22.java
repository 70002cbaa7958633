package com.tencent.wework.setting.controller.debug;

import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.DebugTable;

import unnamed.FeatureFlags;
import unnamed.MsgSettings;

public class DebugFlagSettingActivity2$22 extends DebugTable {
    final DebugFlagSettingActivity2 outer;

    DebugFlagSettingActivity2$22(DebugFlagSettingActivity2 debugFlagSettingActivity2, String
            str) {
        super(str);
        outer = debugFlagSettingActivity2;
    }

    @Override
    public DebugItem[] getItems() {
        return new DebugItem[]{
                outer.createAppInfoItem(),
                outer.createDeviceInfoItem(),
                outer.createNetworkItem(),
                outer.createUserInfoItem(),
                new DebugFlagSettingActivity2$22$1(this, "覆盖率上传"),
                DebugFlagSettingActivity2.createFlagItem(outer, "使用OpenSSL库", FeatureFlags.openSslLib),
                new DebugFlagSettingActivity2$22$2(this, "会话api禁止接收消息间隔10s",
                        MsgSettings.isNoRecvApiMsgTimeInternalTimeShot()),
                new DebugFlagSettingActivity2$22$3(this, "触发卡顿"),
                new DebugFlagSettingActivity2$22$4(this, "删日志"),
                DebugFlagSettingActivity2.createFlagItem(outer, "关闭微信功能", FeatureFlags.closeWeChat),
                new DebugFlagSettingActivity2$22$5(this, "voip sdk测试网络",
                        FeatureFlags.voipSdkTest.get().booleanValue())
        };
    }
}
