/*
 * Restarts the flow in three steps. It reports the fragment's lastErrorCode to onRetry, hides the
 * retry text, and posts the start message with no delay.
 */
package unnamed;

import android.view.View;

/**
 * The face check's retry: counts the failure and starts the check again.
 */
public class RetryClickListener implements View.OnClickListener {

    private final IdentityRecognitionFragment fragment;

    public RetryClickListener(IdentityRecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onRetry(fragment.lastErrorCode);
        fragment.retryTextView.setVisibility(View.GONE);
        fragment.postDelayedMessage(IdentityRecognitionFragment.MSG_UI_START_RECOGNIZE_LIP, 0);
    }
}
