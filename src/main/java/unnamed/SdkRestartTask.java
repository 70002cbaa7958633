/*
 * Opens WwMainActivity again from the application context held by AndroidUtil, with
 * Intent.FLAG_ACTIVITY_CLEAR_TASK set on the intent.
 */
package unnamed;

import android.content.Intent;

import com.tencent.wework.launch.WwMainActivity;
import com.tencent.wework.setting.controller.debug.SdkTable;

/**
 * Starts the app again from its start screen, so that the SDKs start with the switched setting.
 */
public class SdkRestartTask implements Runnable {

    private final SdkTable.VoipSdkTestItem item;

    public SdkRestartTask(SdkTable.VoipSdkTestItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        // The item's title only goes into the log line. It has no effect on which screen is
        // started.
        AppLog.i("SdkRestartTask", "restart after", item.getTitle());
        AndroidUtil.startActivity(new Intent(AndroidUtil.appContext, WwMainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
