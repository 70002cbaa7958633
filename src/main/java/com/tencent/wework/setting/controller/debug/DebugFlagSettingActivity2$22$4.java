package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.setting.model.ClickDebugItem;

import java.io.File;

class DebugFlagSettingActivity2$22$4 extends ClickDebugItem {
    final DebugFlagSettingActivity2$22 outer;

    DebugFlagSettingActivity2$22$4(DebugFlagSettingActivity2$22 parent, String str) {
        super(str);
        outer = parent;
    }

    @Override
    public void onClick(Activity activity) {
        FileUtil.delete(new File(FileUtil.getDirPath("src_log")));
    }
}
