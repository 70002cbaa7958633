package com.tencent.wework.setting.controller.debug;

import com.tencent.wework.setting.model.ClickDebugItem;
import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.FolderDebugItem;

import unnamed.DebugItemRegistry;

class DebugFlagSettingActivity2$3$1 extends FolderDebugItem {

    final DebugFlagSettingActivity2$3 outer;

    DebugFlagSettingActivity2$3$1(DebugFlagSettingActivity2$3 parent, String str) {
        super(str);
        outer = parent;
    }

    @Override
    public DebugItem[] getItems() {
        return DebugItemRegistry.INSTANCE.getClickItems().toArray(new
                ClickDebugItem[0]);
    }
}
