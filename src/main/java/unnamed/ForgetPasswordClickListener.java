/*
 * Forwards a tap on the bound view to the activity's onPasswordForgetClick; the tapped view itself
 * is not passed on.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.login.controller.LocalLoginAuthActivity;
import com.tencent.wework.login.controller.LocalLoginAuthActivity_ViewBinding;

/**
 * A tap on the forget-password link of LocalLoginAuthActivity.
 */
public class ForgetPasswordClickListener implements View.OnClickListener {

    private final LocalLoginAuthActivity target;

    public ForgetPasswordClickListener(LocalLoginAuthActivity_ViewBinding binding, LocalLoginAuthActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Called by the view system on the main thread, like any click callback.
        target.onPasswordForgetClick();
    }
}
