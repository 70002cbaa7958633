/*
 * Builds the account table of the debug screen: two folder rows, each opening onto one info row
 * that the activity created in initData. Each folder reaches that row through its table's
 * reference to the activity, and reads the field only when the folder is opened.
 */
package com.tencent.wework.setting.controller.debug;

import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.DebugTable;
import com.tencent.wework.setting.model.FolderDebugItem;

class AccountTable extends DebugTable {
    final DebugFlagSettingActivity2 outer;

    AccountTable(DebugFlagSettingActivity2 parent, String title) {
        super(title);
        outer = parent;
    }

    @Override
    public DebugItem[] getItems() {
        // New folder objects are made on every call, which means on every render of the table
        // list.
        return new DebugItem[]{
                new AccountListFolder(this, "帐号列表"),
                new AccountDetailFolder(this, "帐号详情")
        };
    }

    static class AccountListFolder extends FolderDebugItem {

        final AccountTable outer;

        AccountListFolder(AccountTable parent, String title) {
            super(title);
            outer = parent;
        }

        @Override
        public DebugItem[] getItems() {
            // outer.outer is the settings activity; the list row's level of detail follows the
            // showAccountDetail flag at the time of the tap.
            return DebugFlagSettingActivity2.buildFolderItems(outer.outer, outer.outer.accountListItem);
        }
    }

    static class AccountDetailFolder extends FolderDebugItem {

        final AccountTable outer;

        AccountDetailFolder(AccountTable parent, String title) {
            super(title);
            outer = parent;
        }

        @Override
        public DebugItem[] getItems() {
            return DebugFlagSettingActivity2.buildFolderItems(outer.outer, outer.outer.accountDetailItem);
        }
    }
}
