/*
 * Forwards a tap to the target activity's applyNewDevice. It performs the same action as
 * ApplyDeviceClickListener but is a separate listener for the bottom view.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.login.controller.LoginSafeVerifyInfoActivity;
import com.tencent.wework.login.controller.LoginSafeVerifyInfoActivity_ViewBinding;

/**
 * A tap on the apply-new-device text at the foot of LoginSafeVerifyInfoActivity.
 */
public class ApplyDeviceBottomClickListener implements View.OnClickListener {

    private final LoginSafeVerifyInfoActivity target;

    public ApplyDeviceBottomClickListener(LoginSafeVerifyInfoActivity_ViewBinding binding, LoginSafeVerifyInfoActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is not read, so any view it is attached to triggers the same call.
        target.applyNewDevice();
    }
}
