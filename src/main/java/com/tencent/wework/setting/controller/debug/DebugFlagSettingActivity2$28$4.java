package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.ClickDebugItem;

import unnamed.DynamicCall;
import unnamed.Sdk2DownloadCallback;

public class DebugFlagSettingActivity2$28$4 extends ClickDebugItem {
    final DebugFlagSettingActivity2$28 outer;

    DebugFlagSettingActivity2$28$4(DebugFlagSettingActivity2$28 debugFlagSettingActivity2$28, String str) {
        super(str);
        outer = debugFlagSettingActivity2$28;
    }

    @Override
    public void onClick(Activity activity) {
        new DynamicCall<>("test2_dx", new Sdk2DownloadCallback(this), "com" +
                ".example.testsoandjar.MySdk", new Object[]{}, new Class[]{})
                .post();
    }
}
