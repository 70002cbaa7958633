/*
 * Click listener built by LoginRememberLocalAccountActivity_ViewBinding that calls the activity's
 * onClickUserHelp on each tap. The tapped view is dropped, and the help handling itself lives in
 * the activity.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.login.controller.LoginRememberLocalAccountActivity;
import com.tencent.wework.login.controller.LoginRememberLocalAccountActivity_ViewBinding;

/**
 * A tap on the help link of LoginRememberLocalAccountActivity.
 */
public class RememberAccountUserHelpClickListener implements View.OnClickListener {

    private final LoginRememberLocalAccountActivity target;

    public RememberAccountUserHelpClickListener(LoginRememberLocalAccountActivity_ViewBinding binding, LoginRememberLocalAccountActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onClickUserHelp();
    }
}
