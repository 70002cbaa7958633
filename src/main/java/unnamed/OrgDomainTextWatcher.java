/*
 * Only afterTextChanged acts. After each edit, the confirm button is enabled or disabled by the
 * screen's own validity check, so the button follows the whole field rather than the single
 * change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.wework.setting.controller.SettingLoginActivity;

/**
 * The org domain being typed: confirm is on while it is valid.
 */
public class OrgDomainTextWatcher implements TextWatcher {

    private final SettingLoginActivity activity;

    public OrgDomainTextWatcher(SettingLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.setConfirmEnabled(activity.isOrgDomainValid());
    }
}
