/*
 * Starts the ID-card scanner from the face-recognition fragment, so the result comes back to that
 * fragment rather than to its activity.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.setting.controller.UserIdentityCardScannerActivity;

/**
 * After a failed face check: verify with a photo of the ID card instead (request 100).
 */
public class CreditPicClickListener implements View.OnClickListener {

    private final IdentityRecognitionFragment fragment;

    public CreditPicClickListener(IdentityRecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment's onActivityResult must match request code 100; the 2 is handed to
        // createIntent as given.
        fragment.startActivityForResult(UserIdentityCardScannerActivity.createIntent(fragment.getActivity(), 2), 100);
    }
}
