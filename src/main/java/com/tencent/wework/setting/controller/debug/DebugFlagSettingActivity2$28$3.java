package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.SwitchDebugItem;

import unnamed.LogSettings;

class DebugFlagSettingActivity2$28$3 extends SwitchDebugItem {
    final DebugFlagSettingActivity2$28 outer;

    DebugFlagSettingActivity2$28$3(DebugFlagSettingActivity2$28 parent, String str, boolean checked) {
        super(str, checked);
        outer = parent;
    }

    @Override
    public void onSwitchChange(Activity ac, boolean state) {
        LogSettings.getInstance().setDetailedLogEnabled(state);
    }
}
