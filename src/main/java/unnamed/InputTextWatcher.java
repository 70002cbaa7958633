/*
 * Keeps the button's enabled state in step with the input: after every edit it asks the activity
 * whether the input is valid and sets the button to match.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.wework.login.controller.LocalLoginInitialBindAccountActivity;

/**
 * Enables the button of LocalLoginInitialBindAccountActivity once the account and password are typed.
 */
public class InputTextWatcher implements TextWatcher {

    private final LocalLoginInitialBindAccountActivity activity;

    public InputTextWatcher(LocalLoginInitialBindAccountActivity activity) {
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
        // The state is read from the activity, not from s, so whichever field changed, the result
        // covers the activity's whole input.
        ViewUtil.setViewEnabled(LocalLoginInitialBindAccountActivity.iconButton(activity), LocalLoginInitialBindAccountActivity.hasValidInput(activity));
    }
}
