/*
 * Listener wired by LoginResetPasswordActivity_ViewBinding that calls the activity's
 * onClickForgetPassword on a tap. The tapped view is not passed on, so the activity owns all of
 * the handling.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.login.controller.LoginResetPasswordActivity;
import com.tencent.wework.login.controller.LoginResetPasswordActivity_ViewBinding;

/**
 * A tap on the forget-password link of LoginResetPasswordActivity.
 */
public class ResetPasswordForgetClickListener implements View.OnClickListener {

    private final LoginResetPasswordActivity target;

    public ResetPasswordForgetClickListener(LoginResetPasswordActivity_ViewBinding binding, LoginResetPasswordActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onClickForgetPassword();
    }
}
