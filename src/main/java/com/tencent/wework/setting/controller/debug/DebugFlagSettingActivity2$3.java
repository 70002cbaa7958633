package com.tencent.wework.setting.controller.debug;

import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.DebugTable;

class DebugFlagSettingActivity2$3 extends DebugTable {
    final DebugFlagSettingActivity2 outer;

    DebugFlagSettingActivity2$3(DebugFlagSettingActivity2 parent, String str) {
        super(str);
        outer = parent;
    }

    @Override
    public DebugItem[] getItems() {
        return new DebugItem[]{
                new DebugFlagSettingActivity2$3$1(this, "注册的调试项")
        };
    }
}
