/*
 * Runs on the given looper's thread and routes messages to the floating view: what 103 calls
 * refresh, 1001 calls moveToTop, and any other code is ignored.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.tencent.wework.cloud_live.trtc.widget.floating.FloatLiveView

class FloatLiveHandler(
    private val view: FloatLiveView,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            103 -> {
                view.refresh()
            }

            1001 -> {
                view.moveToTop()
            }
        }
    }
}
