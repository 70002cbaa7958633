package com.tencent.wework.setting.controller.debug;

import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.FolderDebugItem;

import unnamed.FeatureFlags;

class DebugFlagSettingActivity2$30 extends FolderDebugItem {

    final DebugFlagSettingActivity2 outer;

    DebugFlagSettingActivity2$30(DebugFlagSettingActivity2 debugFlagSettingActivity2, String str) {
        super(str);
        outer = debugFlagSettingActivity2;
    }

    @Override
    public DebugItem[] getItems() {
        return new DebugItem[]{
                new DebugFlagSettingActivity2$30$1(this, "开启Webview调试"),
                DebugFlagSettingActivity2.createFlagItem(outer, "下载所有webview资源",
                        FeatureFlags.webviewResDownload)
        };
    }

}
