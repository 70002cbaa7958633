package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.SwitchDebugItem;

import unnamed.MsgSettings;

class DebugFlagSettingActivity2$22$2 extends SwitchDebugItem {
    final DebugFlagSettingActivity2$22 outer;

    DebugFlagSettingActivity2$22$2(DebugFlagSettingActivity2$22 parent, String str, boolean checked) {
        super(str, checked);
        outer = parent;
    }

    @Override
    public void onSwitchChange(Activity ac, boolean state) {
        MsgSettings.setNoRecvApiMsgTimeInternalTimeShot(state);
    }
}
