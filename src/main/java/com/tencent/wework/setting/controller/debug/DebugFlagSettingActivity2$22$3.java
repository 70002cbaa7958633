package com.tencent.wework.setting.controller.debug;

import android.app.Activity;
import android.os.SystemClock;

import com.tencent.wework.setting.model.ClickDebugItem;

class DebugFlagSettingActivity2$22$3 extends ClickDebugItem {
    final DebugFlagSettingActivity2$22 outer;

    DebugFlagSettingActivity2$22$3(DebugFlagSettingActivity2$22 parent, String str) {
        super(str);
        outer = parent;
    }

    @Override
    public void onClick(Activity activity) {
        // 卡住主线程 3 秒
        SystemClock.sleep(3000L);
    }
}
