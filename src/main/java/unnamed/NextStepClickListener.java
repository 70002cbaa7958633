/*
 * One listener serves two screens, chosen by the constructor. With LocalLoginAuthActivity it only
 * forwards the tap to clickNextStepBtn. With LoginSafeVerifyMobileInputActivity it builds a phone
 * item from the typed number and the screen's country code and asks for a verify code. On success
 * it then opens the code entry for changing the mobile.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.login.controller.LocalLoginAuthActivity;
import com.tencent.wework.login.controller.LocalLoginAuthActivity_ViewBinding;
import com.tencent.wework.login.controller.LoginBindPhoneAuthActivity;
import com.tencent.wework.login.controller.LoginSafeVerifyMobileInputActivity;
import com.tencent.weworklocal.foundation.model.pb.Common;

/**
 * A tap on the next-step button: in LocalLoginAuthActivity's SMS login, or in
 * LoginSafeVerifyMobileInputActivity, where it sends a code to the new mobile and opens its entry.
 */
public class NextStepClickListener implements View.OnClickListener {

    private LocalLoginAuthActivity loginTarget;
    private LoginSafeVerifyMobileInputActivity mobileTarget;

    public NextStepClickListener(LocalLoginAuthActivity_ViewBinding binding, LocalLoginAuthActivity target) {
        loginTarget = target;
    }

    public NextStepClickListener(LoginSafeVerifyMobileInputActivity target) {
        mobileTarget = target;
    }

    @Override
    public void onClick(View v) {
        // Each constructor sets exactly one target, so a non-null login target decides the branch.
        if (loginTarget != null) {
            loginTarget.clickNextStepBtn();
            return;
        }
        final LoginSafeVerifyMobileInputActivity activity = mobileTarget;
        final String phone = activity.mInternationalPhoneView.getInputHelper().getPhoneNumber();
        // An empty number sends nothing and shows nothing.
        if (phone.isEmpty()) {
            return;
        }
        Common.PhoneItem item = new Common.PhoneItem();
        item.internationalCode = StringUtil.stringToBytes(activity.countryCode);
        item.phoneNumber = StringUtil.stringToBytes(phone);
        LoginHelper.loginSafeVerifyGetVerifyCode(item, (errCode, data) -> {
            // The answer arrives later on the main thread. Only 0 opens the code entry, and any
            // other code opens nothing here.
            if (errCode == 0) {
                activity.startActivity(LoginBindPhoneAuthActivity.createIntent(activity, activity.countryCode, phone, LoginBindPhoneAuthActivity.FROM_CHANGE_MOBILE));
            }
        });
    }
}
