package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.SwitchDebugItem;

import unnamed.FeatureFlags;
import unnamed.SdkRestartTask;
import unnamed.ThreadUtil;

public class DebugFlagSettingActivity2$25$3 extends SwitchDebugItem {
    final DebugFlagSettingActivity2$25 outer;

    DebugFlagSettingActivity2$25$3(DebugFlagSettingActivity2$25 debugFlagSettingActivity2$25, String str,
                                   boolean checked) {
        super(str, checked);
        outer = debugFlagSettingActivity2$25;
    }

    @Override
    public void onSwitchChange(Activity ac, boolean state) {
        FeatureFlags.voipSdkTest.set(state);
        ThreadUtil.runOnMainThread(new SdkRestartTask(this), 1000L);
    }
}
