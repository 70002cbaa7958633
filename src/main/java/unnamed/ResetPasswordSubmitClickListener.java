/*
 * Listener wired by LoginResetPasswordActivity_ViewBinding that calls the activity's onClickSubmit
 * on a tap. The tapped view is not passed on, so validation and sending happen in the activity.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.login.controller.LoginResetPasswordActivity;
import com.tencent.wework.login.controller.LoginResetPasswordActivity_ViewBinding;

/**
 * A tap on the submit button of LoginResetPasswordActivity.
 */
public class ResetPasswordSubmitClickListener implements View.OnClickListener {

    private final LoginResetPasswordActivity target;

    public ResetPasswordSubmitClickListener(LoginResetPasswordActivity_ViewBinding binding, LoginResetPasswordActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onClickSubmit();
    }
}
