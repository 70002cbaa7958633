/*
 * Dialog listener that, on the positive button, finishes the settings activity together with the
 * activities below it that share its affinity. Other buttons do nothing here.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.wework.setting.controller.SettingDetailActivity;

/**
 * Turning the app off, confirmed: its screens close.
 */
public class AppOffConfirmListener implements DialogInterface.OnClickListener {

    private final SettingDetailActivity activity;

    public AppOffConfirmListener(SettingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only BUTTON_POSITIVE acts; negative and neutral fall through.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.finishAffinity();
        }
    }
}
