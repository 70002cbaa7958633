package com.tencent.wework.setting.controller.debug;

import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.DebugTable;

import unnamed.FeatureFlags;
import unnamed.MsgSettings;

public class DebugFlagSettingActivity2$25 extends DebugTable {
    final DebugFlagSettingActivity2 outer;

    DebugFlagSettingActivity2$25(DebugFlagSettingActivity2 debugFlagSettingActivity2, String str) {
        super(str);
        outer = debugFlagSettingActivity2;
    }

    @Override
    public DebugItem[] getItems() {
        return new DebugItem[]{

                outer.createAppInfoItem(),
                outer.createDeviceInfoItem(),

                new DebugFlagSettingActivity2$25$1(this, "覆盖率上传"),

                new DebugFlagSettingActivity2$25$2(this, "会话api禁止接收消息间隔10s",
                        MsgSettings.isNoRecvApiMsgTimeInternalTimeShot()),

                new DebugFlagSettingActivity2$25$3(this, "voip sdk测试网络",
                        FeatureFlags.voipSdkTest.get().booleanValue())
        };
    }

}
