/*
 * Sends the tapped index of the exit option list to the static helpers of the settings activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.wework.setting.controller.SettingDetailActivity;

/**
 * The exit options of the settings details.
 */
public class ExitOptionListener implements DialogInterface.OnClickListener {

    private final SettingDetailActivity activity;

    public ExitOptionListener(SettingDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 0 exits the current account, 1 turns the app off; each asks first.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any index other than 0 goes to the app-off dialog, so a third option added to the list
        // would open it too.
        if (which == 0) {
            SettingDetailActivity.exitCurrentAccountFrom(activity);
        } else {
            SettingDetailActivity.showAppOffDialogFrom(activity);
        }
    }
}
