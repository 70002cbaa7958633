/*
 * Reacts to the exit confirmation dialog. On the positive button, it logs out through the settings
 * activity and then opens the login page.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.wework.setting.controller.SettingDetailActivity;

/**
 * Exiting the current account, confirmed: logs out and shows the login.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {

    private final SettingDetailActivity activity;

    public ExitConfirmListener(SettingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button, such as cancel, leaves the account logged in.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            SettingDetailActivity.logOutFrom(activity);
            // Logging out runs before the login page opens; false is passed to openLoginPage as
            // given.
            ContactListUtils.openLoginPage(activity, false);
        }
    }
}
