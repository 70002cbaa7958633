/*
 * Forwards a tap on the account-login link straight to the activity's onLoginWithAccountClick.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.login.controller.LocalLoginAuthActivity;
import com.tencent.wework.login.controller.LocalLoginAuthActivity_ViewBinding;

/**
 * A tap on the account-login link of LocalLoginAuthActivity.
 */
public class LoginWithAccountClickListener implements View.OnClickListener {

    private final LocalLoginAuthActivity target;

    /**
     * The binding argument is not stored, so taps reach only the activity.
     */
    public LoginWithAccountClickListener(LocalLoginAuthActivity_ViewBinding binding, LocalLoginAuthActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onLoginWithAccountClick();
    }
}
