package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.ClickDebugItem;

class DebugFlagSettingActivity2$6$1 extends ClickDebugItem {
    final DebugFlagSettingActivity2$6 outer;

    DebugFlagSettingActivity2$6$1(DebugFlagSettingActivity2$6 debugFlagSettingActivity2$6, String
            str) {
        super(str);
        outer = debugFlagSettingActivity2$6;
    }

    @Override
    public void onClick(Activity activity) {
        outer.outer.runDebugAction();
    }
}
