package unnamed;

import com.tencent.wework.setting.controller.debug.DebugFlagSettingActivity2$5$1$2;

/**
 * Logs, once the real-name check has had time to open, which screen started it.
 */
public class RealNameCheckTask implements Runnable {

    private final DebugFlagSettingActivity2$5$1$2 item;

    public RealNameCheckTask(DebugFlagSettingActivity2$5$1$2 item) {
        this.item = item;
    }

    @Override
    public void run() {
        AppLog.i("RealNameCheckTask", item.getTitle(), "started from", item.outer.outer.outer.getLocalClassName());
    }
}
