/*
 * Click listener that holds its activity and forwards every tap to the activity's static
 * callStartVerify.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.login.controller.LoginSafeVerifyInfoActivity;

/**
 * A tap on the action button of LoginSafeVerifyInfoActivity: starts the verification.
 */
public class ActionClickListener implements View.OnClickListener {

    private final LoginSafeVerifyInfoActivity activity;

    public ActionClickListener(LoginSafeVerifyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is not read, so every view it is set on triggers the same call.
        LoginSafeVerifyInfoActivity.callStartVerify(activity);
    }
}
