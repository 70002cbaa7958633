/*
 * Builds a folder of WebView debug rows for a DebugFlagSettingActivity2. One row turns on remote
 * debugging of WebView contents. The other is a flag row made by the activity's createFlagItem.
 */
package com.tencent.wework.setting.controller.debug;

import android.app.Activity;
import android.webkit.WebView;

import com.tencent.wework.setting.model.ClickDebugItem;
import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.FolderDebugItem;

import unnamed.FeatureFlags;

class WebviewFolder extends FolderDebugItem {

    final DebugFlagSettingActivity2 outer;

    WebviewFolder(DebugFlagSettingActivity2 parent, String title) {
        super(title);
        outer = parent;
    }

    @Override
    public DebugItem[] getItems() {
        return new DebugItem[]{
                new WebviewDebuggingItem(this, "开启Webview调试"),
                DebugFlagSettingActivity2.createFlagItem(outer, "下载所有webview资源",
                        FeatureFlags.webviewResDownload)
        };
    }

    /**
     * A click row, not a switch: tapping only ever turns debugging on, and nothing in this folder
     * turns it off again.
     */
    static class WebviewDebuggingItem extends ClickDebugItem {
        final WebviewFolder outer;

        WebviewDebuggingItem(WebviewFolder parent, String title) {
            super(title);
            outer = parent;
        }

        @Override
        public void onClick(Activity activity) {
            // This static call applies to every WebView in the app process, not just one view. It
            // needs API level 19 or later.
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
