package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.SwitchDebugItem;

import unnamed.TbsPreviewDebug;

class DebugFlagSettingActivity2$28$6 extends SwitchDebugItem {
    final DebugFlagSettingActivity2$28 outer;

    DebugFlagSettingActivity2$28$6(DebugFlagSettingActivity2$28 debugFlagSettingActivity2$28, String str,
                                   boolean checked) {
        super(str, checked);
        outer = debugFlagSettingActivity2$28;
    }

    @Override
    public void onSwitchChange(Activity ac, boolean state) {
        if (state) {
            TbsPreviewDebug.enable();
        } else {
            TbsPreviewDebug.disable();
        }
    }
}
