package com.tencent.wework.setting.controller.debug;

import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.FolderDebugItem;

class DebugFlagSettingActivity2$37$1 extends FolderDebugItem {

    final DebugFlagSettingActivity2$37 outer;

    DebugFlagSettingActivity2$37$1(DebugFlagSettingActivity2$37 parent, String str) {
        super(str);
        outer = parent;
    }

    @Override
    public DebugItem[] getItems() {
        return DebugFlagSettingActivity2.buildFolderItems(outer.outer, outer.outer.accountListItem);
    }
}
