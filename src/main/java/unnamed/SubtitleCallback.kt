/*
 * Shows a loaded subtitle after a " | " separator, or clears the label when the subtitle string is
 * empty.
 */
package unnamed

import com.tencent.wework.common.views.ConfigurableTextView

class SubtitleCallback<D>(
    private val subtitleView: ConfigurableTextView
) : DoneCallback<String> {
    
    override fun onDone(subtitle: String) {
        if (subtitle.isEmpty()) {
            subtitleView.text = ""
        } else {
            subtitleView.text = " | $subtitle"
        }
    }
}
