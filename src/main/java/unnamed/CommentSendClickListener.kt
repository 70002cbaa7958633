/*
 * Reports a click on the send control to the editor's comment listener as an editor click, passing
 * the main input and true; nothing happens without a listener.
 */
package unnamed

import android.view.View
import com.jsnx.wechat.R
import com.rockerhieu.emojicon.EmojiconEditText
import com.tencent.wework.cloud_live.audience.views.LiveAudienceCommentEditor

internal class CommentSendClickListener(private val editor: LiveAudienceCommentEditor) : View.OnClickListener {

    override fun onClick(v: View?) {
        val listener = LiveAudienceCommentEditor.getCommentListener(editor)
        listener?.onEditorClick(editor.findViewById<EmojiconEditText>(R.id.editor_main_input), true)
    }
}
