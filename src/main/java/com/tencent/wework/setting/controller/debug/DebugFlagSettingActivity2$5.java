package com.tencent.wework.setting.controller.debug;

import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.DebugTable;

public class DebugFlagSettingActivity2$5 extends DebugTable {
    public final DebugFlagSettingActivity2 outer;

    DebugFlagSettingActivity2$5(DebugFlagSettingActivity2 parent, String str) {
        super(str);
        outer = parent;
    }

    @Override
    public DebugItem[] getItems() {
        return new DebugItem[]{
                new DebugFlagSettingActivity2$5$1(this, "实名认证")
        };
    }
}
