/*
 * Adds nothing to RuleLinkClickListener: a tap opens whatever url it is given, the same way as a
 * rule link.
 */
package unnamed;

import com.tencent.wework.cloud_live.trtc.fragment.LivePreviewFragment;

/**
 * Opens the privacy link of the preview's rule text.
 */
public class PrivacyLinkClickListener extends RuleLinkClickListener {

    public PrivacyLinkClickListener(LivePreviewFragment fragment, String url) {
        super(fragment, url);
    }
}
