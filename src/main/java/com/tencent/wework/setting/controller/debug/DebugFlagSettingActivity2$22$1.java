package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.ClickDebugItem;

class DebugFlagSettingActivity2$22$1 extends ClickDebugItem {
    final DebugFlagSettingActivity2$22 outer;

    DebugFlagSettingActivity2$22$1(DebugFlagSettingActivity2$22 parent, String str) {
        super(str);
        outer = parent;
    }

    @Override
    public void onClick(Activity activity) {
        outer.outer.restartSdk();
    }
}
