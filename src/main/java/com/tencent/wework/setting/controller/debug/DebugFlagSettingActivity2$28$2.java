package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.ClickDebugItem;

class DebugFlagSettingActivity2$28$2 extends ClickDebugItem {
    final DebugFlagSettingActivity2$28 outer;

    DebugFlagSettingActivity2$28$2(DebugFlagSettingActivity2$28 debugFlagSettingActivity2$28, String str) {
        super(str);
        outer = debugFlagSettingActivity2$28;
    }

    @Override
    public void onClick(Activity activity) {
        outer.outer.playSpeex();
    }
}
