/*
 * Every editor action on the domain field calls onConfirm, whatever its action id or key event.
 * The action is reported as handled, so the keyboard does not perform its own action as well.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.tencent.wework.setting.controller.SettingLoginActivity;

/**
 * The keyboard's action on the org domain: confirms it.
 */
public class OrgDomainEditorActionListener implements TextView.OnEditorActionListener {

    private final SettingLoginActivity activity;

    public OrgDomainEditorActionListener(SettingLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.onConfirm();
        return true;
    }
}
