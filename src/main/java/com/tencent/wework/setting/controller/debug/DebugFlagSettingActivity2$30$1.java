package com.tencent.wework.setting.controller.debug;

import android.app.Activity;
import android.webkit.WebView;

import com.tencent.wework.setting.model.ClickDebugItem;

class DebugFlagSettingActivity2$30$1 extends ClickDebugItem {
    final DebugFlagSettingActivity2$30 outer;

    DebugFlagSettingActivity2$30$1(DebugFlagSettingActivity2$30 parent, String str) {
        super(str);
        outer = parent;
    }

    @Override
    public void onClick(Activity activity) {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
