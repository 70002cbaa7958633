package com.tencent.wework.setting.controller.debug;

import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.DebugTable;

class DebugFlagSettingActivity2$37 extends DebugTable {
    final DebugFlagSettingActivity2 outer;

    DebugFlagSettingActivity2$37(DebugFlagSettingActivity2 parent, String str) {
        super(str);
        outer = parent;
    }

    @Override
    public DebugItem[] getItems() {
        return new DebugItem[]{
                new DebugFlagSettingActivity2$37$1(this, "帐号列表"),
                new DebugFlagSettingActivity2$37$2(this, "帐号详情")
        };
    }
}
