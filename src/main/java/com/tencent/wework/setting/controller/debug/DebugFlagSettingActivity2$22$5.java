package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.SwitchDebugItem;

import unnamed.FeatureFlags;
import unnamed.ThreadUtil;

class DebugFlagSettingActivity2$22$5 extends SwitchDebugItem {
    final DebugFlagSettingActivity2$22 outer;

    DebugFlagSettingActivity2$22$5(DebugFlagSettingActivity2$22 parent, String str, boolean checked) {
        super(str, checked);
        outer = parent;
    }

    @Override
    public void onSwitchChange(Activity ac, boolean state) {
        FeatureFlags.voipSdkTest.set(state);
        ThreadUtil.runOnMainThread(outer.outer::restartSdk, 1000L);
    }
}
