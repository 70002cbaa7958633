package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.SwitchDebugItem;

import unnamed.MsgSettings;

class DebugFlagSettingActivity2$25$2 extends SwitchDebugItem {
    final DebugFlagSettingActivity2$25 outer;

    DebugFlagSettingActivity2$25$2(DebugFlagSettingActivity2$25 debugFlagSettingActivity2$25, String str,
                                   boolean checked) {
        super(str, checked);
        outer = debugFlagSettingActivity2$25;
    }

    @Override
    public void onSwitchChange(Activity ac, boolean state) {
        MsgSettings.setNoRecvApiMsgTimeInternalTimeShot(state);
    }
}
