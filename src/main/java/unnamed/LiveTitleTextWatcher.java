/*
 * After every edit, hands the whole title and MAX_TITLE_LENGTH to the fragment's checkTitleLength,
 * which decides what to do with a title that is too long.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.wework.cloud_live.trtc.fragment.LivePreviewFragment;

/**
 * Checks the length of the living's title as it is typed.
 */
public class LiveTitleTextWatcher implements TextWatcher {

    private static final int MAX_TITLE_LENGTH = 20;

    private final LivePreviewFragment fragment;

    public LiveTitleTextWatcher(LivePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A 25-character title is passed along with the limit of 20; what happens then is up to
        // the fragment.
        fragment.checkTitleLength(s.toString(), MAX_TITLE_LENGTH);
    }
}
