package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.ClickDebugItem;

import unnamed.DynamicCall;
import unnamed.Sdk1DownloadCallback;

public class DebugFlagSettingActivity2$28$5 extends ClickDebugItem {
    final DebugFlagSettingActivity2$28 outer;

    DebugFlagSettingActivity2$28$5(DebugFlagSettingActivity2$28 debugFlagSettingActivity2$28, String str) {
        super(str);
        outer = debugFlagSettingActivity2$28;
    }

    @Override
    public void onClick(Activity activity) {
        new DynamicCall<>("test1_dx", new Sdk1DownloadCallback(this), "com" +
                ".example.testsoandjar.MySdk", new Object[]{}, new Class[]{})
                .post();
    }
}
