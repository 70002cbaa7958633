/*
 * Turns the keyboard's Send action in the comment editor into a sent comment: non-empty input text
 * goes to the editor's comment listener, and then the main input field is cleared.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.jsnx.wechat.R
import com.rockerhieu.emojicon.EmojiconEditText
import com.tencent.wework.cloud_live.audience.views.LiveAudienceCommentEditor

class CommentEditorActionListener internal constructor(private val editor: LiveAudienceCommentEditor) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            // Other actions return false, so their default handling still runs.
            return false
        }
        val text = editor.getInputText()
        if (text == null || text.length == 0) {
            // Null or empty input is not consumed and nothing is sent.
            return false
        }
        LiveAudienceCommentEditor.getCommentListener(editor)?.onSendComment(editor.getInputText())
        (editor.findViewById<EmojiconEditText>(R.id.editor_main_input)).setText("", TextView.BufferType.EDITABLE)
        return true
    }
}
