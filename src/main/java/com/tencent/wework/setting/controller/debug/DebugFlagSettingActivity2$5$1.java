package com.tencent.wework.setting.controller.debug;

import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.FolderDebugItem;

public class DebugFlagSettingActivity2$5$1 extends FolderDebugItem {
    public final DebugFlagSettingActivity2$5 outer;

    DebugFlagSettingActivity2$5$1(DebugFlagSettingActivity2$5 parent, String str) {
        super(str);
        outer = parent;
    }

    @Override
    public DebugItem[] getItems() {
        return new DebugItem[]{
                new DebugFlagSettingActivity2$5$1$1(this, "人脸认证(协议页)"),
                new DebugFlagSettingActivity2$5$1$2(this, "实名校验(张三)"),
                new DebugFlagSettingActivity2$5$1$3(this, "人脸录制")
        };
    }
}
