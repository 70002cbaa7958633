/*
 * TextWatcher that re-checks the whole form after every edit of a field it is attached to. It asks
 * the activity whether the input is valid, then enables or disables the activity's button to
 * match.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.wework.login.controller.LocalLoginPasswordInitializationActivity;

/**
 * Enables the button of LocalLoginPasswordInitializationActivity once the new password and its confirmation are typed.
 */
public class PasswordTextWatcher implements TextWatcher {

    private final LocalLoginPasswordInitializationActivity activity;

    public PasswordTextWatcher(LocalLoginPasswordInitializationActivity activity) {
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
        // Ignores s and asks the activity about all of its input, so the result is the same
        // whichever field changed.
        ViewUtil.setViewEnabled(LocalLoginPasswordInitializationActivity.iconButton(activity), LocalLoginPasswordInitializationActivity.hasValidInput(activity));
    }
}
