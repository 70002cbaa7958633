/*
 * Watches the comment input and, on each change, passes the changed text with its start and count
 * to LiveAudienceCommentEditor.applySpans; the other two callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import com.jsnx.wechat.R
import com.rockerhieu.emojicon.EmojiconEditText
import com.tencent.wework.cloud_live.audience.views.LiveAudienceCommentEditor

internal class CommentTextWatcher(private val editor: LiveAudienceCommentEditor) : TextWatcher {

    override fun onTextChanged(source: CharSequence?, start: Int, before: Int, count: Int) {
        // Fall back to the input's editable text when the changed text carries no spans.
        val spannable = if (source is Spannable) {
            source
        } else {
            editor.findViewById<EmojiconEditText>(R.id.editor_main_input).editableText
        }
        // For example, pasting three characters at offset 4 gives start 4 and count 3, which
        // covers just the new text.
        LiveAudienceCommentEditor.applySpans(editor, spannable, start, count)
    }

    override fun beforeTextChanged(source: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(source: Editable?) {}

}
