/*
 * A debug row that asks for confirmation and then, on a work thread, deletes the app cache
 * directory and the src_log directory. The dialog is shown on the settings activity held in outer,
 * not on the activity passed to onClick.
 */
package com.tencent.wework.setting.controller.debug;

import android.app.Activity;
import android.content.DialogInterface;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.setting.model.ClickDebugItem;

import java.io.File;

import unnamed.AppPaths;
import unnamed.DialogUtil;
import unnamed.ThreadUtil;

class ClearCacheItem extends ClickDebugItem {
    final DebugFlagSettingActivity2 outer;

    ClearCacheItem(DebugFlagSettingActivity2 parent, String title) {
        super(title);
        outer = parent;
    }

    @Override
    public void onClick(Activity activity) {
        DialogUtil.showConfirmDialog(outer,
                "清除缓存",
                "清除App缓存, 可能会影响离线应用功能。是否继续?",
                "继续",
                "取消",
                (di, which) -> {
                    // Any other button, such as cancel, leaves the files untouched.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        ThreadUtil.runOnWorkThread(() -> {
                            File file = new File(AppPaths.INSTANCE.getCacheDir());
                            // Each directory is checked first, so a missing one is skipped and the
                            // other is still deleted.
                            if (file.exists()) {
                                FileUtil.delete(file);
                            }

                            File logDir = new File(FileUtil.getDirPath("src_log"));
                            if (logDir.exists()) {
                                FileUtil.delete(logDir);
                            }
                        }, 500L);
                    }
                }
        );
    }
}
