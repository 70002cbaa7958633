/*
 * Sends the comment when an Enter key event reaches the editor, with the same steps as the Send
 * action: non-empty input goes to the comment listener and the main input is cleared.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.jsnx.wechat.R
import com.rockerhieu.emojicon.EmojiconEditText
import com.tencent.wework.cloud_live.audience.views.LiveAudienceCommentEditor

class CommentEnterKeyListener internal constructor(private val editor: LiveAudienceCommentEditor) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false
        }
        val text = editor.getInputText()
        if (text == null || text.length == 0) {
            // Empty input returns false and leaves the key event unconsumed.
            return false
        }
        LiveAudienceCommentEditor.getCommentListener(editor)?.onSendComment(editor.getInputText())
        (editor.findViewById<EmojiconEditText>(R.id.editor_main_input)).setText("", TextView.BufferType.EDITABLE)
        return true
    }
}
