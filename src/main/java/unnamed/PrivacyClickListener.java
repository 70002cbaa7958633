/*
 * Dialog listener whose only action is on the positive button, which starts SettingPrivateActivity
 * with the Intent from its obtainIntent. Any other button returns without doing anything, and this
 * listener never dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.wework.setting.controller.SettingDetailActivity;
import com.tencent.wework.setting.controller.SettingPrivateActivity;

/**
 * Access to the private settings, allowed: they open.
 */
public class PrivacyClickListener implements DialogInterface.OnClickListener {

    private final SettingDetailActivity activity;

    public PrivacyClickListener(SettingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.startActivity(SettingPrivateActivity.obtainIntent(activity));
        }
    }
}
