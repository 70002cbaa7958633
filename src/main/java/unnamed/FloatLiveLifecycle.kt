/*
 * Ties the floating view's camera to VoIP lifecycle events after the base handling runs. With the
 * camera disabled nothing happens; otherwise ON_STOP sets status 1 and resumes the local preview,
 * and ON_START sets status 3 and stops it.
 */
package unnamed

import com.tencent.wework.cloud_live.trtc.widget.floating.BaseFloatLiveView
import com.tencent.wework.multitalk.data.VoipLifecycle

class FloatLiveLifecycle(
    private val view: BaseFloatLiveView
) : VoipLifecycle() {

    override fun onEvent(event: Event) {
        super.onEvent(event)
        if (!view.isCameraEnabled()) {
            return
        }
        LiveLog.d("FloatLiveView", "voipLifecycle onEvent:  - " + event.name)
        if (event == Event.ON_STOP) {
            view.setCameraStatus(1)
            view.resumeLocalPreview()
        } else if (event == Event.ON_START) {
            view.setCameraStatus(3)
            view.stopLocalPreview()
        }
    }
}
