package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.ClickDebugItem;

class DebugFlagSettingActivity2$25$1 extends ClickDebugItem {
    final DebugFlagSettingActivity2$25 outer;

    DebugFlagSettingActivity2$25$1(DebugFlagSettingActivity2$25 debugFlagSettingActivity2$25, String str) {
        super(str);
        outer = debugFlagSettingActivity2$25;
    }

    @Override
    public void onClick(Activity activity) {
        outer.outer.restartSdk();
    }
}
