/*
 * TextWatcher that keeps the activity's action button enabled only while the field holds at least
 * one non-whitespace character.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.wework.login.controller.LoginSafeVerifyMobileInputActivity;

/**
 * Enables the next-step button of LoginSafeVerifyMobileInputActivity while a mobile is typed.
 */
public class PhoneInputChangeListener implements TextWatcher {

    private final LoginSafeVerifyMobileInputActivity activity;

    public PhoneInputChangeListener(LoginSafeVerifyMobileInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only emptiness is tested after trimming, not the number's format. For example, "  "
        // disables the button and "1" enables it.
        activity.mActionBtn.setEnabled(s.toString().trim().length() > 0);
    }
}
