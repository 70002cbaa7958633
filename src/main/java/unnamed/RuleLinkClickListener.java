/*
 * Builds an ACTION_VIEW Intent from url and starts it through AndroidUtil.startActivitySafely,
 * from the fragment's current activity. PrivacyLinkClickListener reuses this class unchanged.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tencent.wework.cloud_live.trtc.fragment.LivePreviewFragment;

/**
 * Opens the live rules link of the preview's rule text.
 */
public class RuleLinkClickListener implements View.OnClickListener {

    private final LivePreviewFragment fragment;
    private final String url;

    public RuleLinkClickListener(LivePreviewFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        AndroidUtil.startActivitySafely(fragment.getActivity(), new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
