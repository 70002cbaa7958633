/*
 * A one-row table whose row runs every click item registered in DebugItemRegistry through the
 * activity's runDebugAction.
 */
package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.ClickDebugItem;
import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.DebugTable;

class DebugActionsTable extends DebugTable {
    final DebugFlagSettingActivity2 outer;

    DebugActionsTable(DebugFlagSettingActivity2 parent, String title) {
        super(title);
        outer = parent;
    }

    @Override
    public DebugItem[] getItems() {
        return new DebugItem[]{
                new RunDebugActionItem(this, "执行注册的调试动作")
        };
    }

    static class RunDebugActionItem extends ClickDebugItem {
        final DebugActionsTable outer;

        RunDebugActionItem(DebugActionsTable parent, String title) {
            super(title);
            outer = parent;
        }

        @Override
        public void onClick(Activity activity) {
            // outer.outer is the settings activity; each registered item's onClick receives it as
            // its activity, in registry order.
            outer.outer.runDebugAction();
        }
    }
}
