/*
 * Toggles the local microphone from the full-screen meeting's mic button and keeps the button in
 * step. The new state is the inverse of the VoIP manager's current mic state. It is stored in the
 * layout's selected flag, and that flag then drives setMicOn, the button text and whether a
 * stop-audio event is reported.
 */
package unnamed

import android.view.View

import com.jsnx.wechat.R
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.multitalk.controller.meeting.MeetingVideoFullScreen
import com.tencent.wework.multitalk.view.ClickStyleLayout

/**
 * 麦克风开关监听器
 */
class MicToggleListener(
    private val micLayout: ClickStyleLayout,
    private val screen: MeetingVideoFullScreen
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The manager's state, not the layout's old flag, decides the new value. After this line,
        // selected means the mic is on.
        micLayout.isSelected = !screen.getVoipManager().isMicOn()
        screen.getVoipManager().setMicOn(micLayout.isSelected)
        
        // After each toggle, listeners for this meeting's local talking volume are told to
        // refresh.
        AndroidUtil.getTopicCenter().publish(
            "TOPIC_LOCAL_TALKING_VOLUME", 
            0, 0, 0, screen.getMeetingId()
        )
        
        micLayout.findViewById<ConfigurableTextView>(R.id.mic_btn)?.let { textView ->
            textView.text = if (micLayout.isSelected) {
                screen.getResString(R.string.voip_meeting_btn_video_mute)
            } else {
                // This is reported only when the click turned the mic off.
                Analytics.reportEvent("meeting_stop_audio")
                screen.getResString(R.string.voip_meeting_btn_video_unmute)
            }
        }
    }
}
