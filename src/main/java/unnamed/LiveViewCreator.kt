/*
 * Holds room, user and anchor-mode settings and builds a floating live view from them. Anchor mode
 * yields FloatLiveView, otherwise FloatAudienceLiveView, and initView runs before the view is
 * returned. setup must precede createView, or room id -1 is used.
 */
package unnamed

import android.content.Context

import com.tencent.wework.cloud_live.audience.floating.FloatAudienceLiveView
import com.tencent.wework.cloud_live.trtc.widget.floating.FloatLiveView

class LiveViewCreator {

    private var anchorMode = false
    private var roomId = -1L
    private var userId = ""


    fun createView(context: Context): FloatLiveView {
        val view = if (anchorMode) {
            FloatLiveView(context, roomId, userId)
        } else {
            FloatAudienceLiveView(context, roomId, userId)
        }
        view.initView()
        return view
    }

    fun isAnchorMode(): Boolean {
        return anchorMode
    }

    fun setup(roomId: Long, userId: String, anchorMode: Boolean) {
        this.roomId = roomId
        this.userId = userId
        this.anchorMode = anchorMode
    }
}
