/*
 * Handles the camera button on the full-screen meeting screen. When the camera is open it flips
 * between front and rear; otherwise it sends a local-camera-change event to the VoIP manager.
 */
package unnamed

import android.view.View

import com.tencent.wework.multitalk.controller.meeting.MeetingVideoFullScreen
import com.tencent.wework.multitalk.data.VoipEvent

/**
 * 摄像头切换监听器
 */
class CameraSwitchListener(
    private val screen: MeetingVideoFullScreen
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (screen.getVoipManager().isCameraOpen()) {
            screen.getVoipManager().setFrontCamera(!screen.getVoipManager().isFrontCamera)
        } else {
            screen.getVoipManager().dispatchEvent(VoipEvent.ACTION_LOCAL_CAMERA_CHANGE)
        }
    }
}
