/*
 * Runnable for a debug row. When run, it logs the row's title together with the local class name
 * of the activity reached through item.outer.outer.outer.
 */
package unnamed;

import com.tencent.wework.setting.controller.debug.IdentityTable;

/**
 * Logs, once the real-name check has had time to open, which screen started it.
 */
public class RealNameCheckTask implements Runnable {

    private final IdentityTable.RealNameFolder.RealNameCheckItem item;

    public RealNameCheckTask(IdentityTable.RealNameFolder.RealNameCheckItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        AppLog.i("RealNameCheckTask", item.getTitle(), "started from", item.outer.outer.outer.getLocalClassName());
    }
}
