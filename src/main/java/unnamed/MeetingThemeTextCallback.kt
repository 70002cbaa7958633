/*
 * Writes the highlighted meeting theme into the share screen's theme label, reaching the activity
 * through the owning MeetingThemeCallback. Null text leaves the label unchanged.
 */
package unnamed

import com.jsnx.wechat.R
import com.tencent.wework.common.views.ConfigurableTextView

internal class MeetingThemeTextCallback(
    private val parent: MeetingThemeCallback
) : TextHighlighter.HighlightCallback {
    override fun onHighlighted(highlightedText: CharSequence?) {
        highlightedText?.let { text ->
            parent.activity.findViewById<ConfigurableTextView>(R.id.meetingTheme)?.text = text
        }
    }
}
