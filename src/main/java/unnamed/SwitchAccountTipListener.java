/*
 * Closes the switch-account tip dialog whichever button is pressed, because which is not checked.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.wework.setting.controller.SettingDetailActivity;

/**
 * The tip on switching accounts, read.
 */
public class SwitchAccountTipListener implements DialogInterface.OnClickListener {

    private final SettingDetailActivity activity;

    public SwitchAccountTipListener(SettingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the dialog is dismissed. The settings screen is left exactly as it was.
        dialog.dismiss();
    }
}
