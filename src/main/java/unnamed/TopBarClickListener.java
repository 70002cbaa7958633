/*
 * Ends the face check when the top bar is tapped by calling the fragment's finishAfterFailure with
 * null as its argument.
 */
package unnamed;

import android.view.View;

/**
 * Back out of the face check: it ends with the failure code.
 */
public class TopBarClickListener implements View.OnClickListener {

    private final IdentityRecognitionFragment fragment;

    public TopBarClickListener(IdentityRecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.finishAfterFailure(null);
    }
}
