/*
 * Click listener built by LoginRememberLocalAccountActivity_ViewBinding that calls the activity's
 * onLoginBtnClick on each tap. The tapped view is dropped, and all of the login handling lives in
 * the activity.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.login.controller.LoginRememberLocalAccountActivity;
import com.tencent.wework.login.controller.LoginRememberLocalAccountActivity_ViewBinding;

/**
 * A tap on the login button of LoginRememberLocalAccountActivity.
 */
public class RememberAccountLoginClickListener implements View.OnClickListener {

    private final LoginRememberLocalAccountActivity target;

    public RememberAccountLoginClickListener(LoginRememberLocalAccountActivity_ViewBinding binding, LoginRememberLocalAccountActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onLoginBtnClick();
    }
}
