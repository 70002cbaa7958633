package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.controller.UserRealNameCardIdCheckActivity;
import com.tencent.wework.setting.model.ClickDebugItem;

import unnamed.RealNameCheckTask;
import unnamed.ThreadUtil;

public class DebugFlagSettingActivity2$5$1$2 extends ClickDebugItem {
    public final DebugFlagSettingActivity2$5$1 outer;

    DebugFlagSettingActivity2$5$1$2(DebugFlagSettingActivity2$5$1 debugFlagSettingActivity2$5$1,
                                    String str) {
        super(str);
        outer = debugFlagSettingActivity2$5$1;
    }

    @Override
    public void onClick(Activity activity) {
        UserRealNameCardIdCheckActivity.Param param =
                new UserRealNameCardIdCheckActivity.Param();
        param.name = "张三";
        UserRealNameCardIdCheckActivity.start(outer.outer.outer, param);
        ThreadUtil.runOnMainThread(new RealNameCheckTask(this), 500L);
    }
}
