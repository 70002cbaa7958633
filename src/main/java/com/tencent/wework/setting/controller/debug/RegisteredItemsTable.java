/*
 * Builds a section of the debug screen with one folder. The folder's rows are whatever click items
 * DebugItemRegistry.INSTANCE holds when the folder lists them.
 */
package com.tencent.wework.setting.controller.debug;

import com.tencent.wework.setting.model.ClickDebugItem;
import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.DebugTable;
import com.tencent.wework.setting.model.FolderDebugItem;

import unnamed.DebugItemRegistry;

class RegisteredItemsTable extends DebugTable {
    final DebugFlagSettingActivity2 outer;

    RegisteredItemsTable(DebugFlagSettingActivity2 parent, String title) {
        super(title);
        outer = parent;
    }

    @Override
    public DebugItem[] getItems() {
        return new DebugItem[]{
                new RegisteredItemsFolder(this, "注册的调试项")
        };
    }

    static class RegisteredItemsFolder extends FolderDebugItem {

        final RegisteredItemsTable outer;

        RegisteredItemsFolder(RegisteredItemsTable parent, String title) {
            super(title);
            outer = parent;
        }

        @Override
        public DebugItem[] getItems() {
            // The registry's click items are copied into a new array on each call, so items
            // registered later show up on the next call. A zero-length array lets toArray size the
            // result, and an empty registry gives an empty folder.
            return DebugItemRegistry.INSTANCE.getClickItems().toArray(new
                    ClickDebugItem[0]);
        }
    }
}
