/*
 * Click listener for the link that calls applyNewDevice on its LoginSafeVerifyInfoActivity, the
 * same call ApplyDeviceBottomClickListener makes.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.login.controller.LoginSafeVerifyInfoActivity;
import com.tencent.wework.login.controller.LoginSafeVerifyInfoActivity_ViewBinding;

/**
 * A tap on the apply-new-device link of LoginSafeVerifyInfoActivity.
 */
public class ApplyDeviceClickListener implements View.OnClickListener {

    private final LoginSafeVerifyInfoActivity target;

    public ApplyDeviceClickListener(LoginSafeVerifyInfoActivity_ViewBinding binding, LoginSafeVerifyInfoActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Runs on every tap, with nothing here stopping repeated taps.
        target.applyNewDevice();
    }
}
