package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.ClickDebugItem;

class DebugFlagSettingActivity2$28$1 extends ClickDebugItem {
    final DebugFlagSettingActivity2$28 outer;

    DebugFlagSettingActivity2$28$1(DebugFlagSettingActivity2$28 parent, String str) {
        super(str);
        outer = parent;
    }

    @Override
    public void onClick(Activity activity) {
        outer.outer.toggleSpeexRecord();
    }
}
