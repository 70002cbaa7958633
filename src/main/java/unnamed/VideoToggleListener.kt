/*
 * Toggles the local camera video from the full-screen meeting's video button. The new state is the
 * inverse of the VoIP manager's video state and is kept in the layout's selected flag. That flag
 * sets the manager and picks the pause or resume label. Turning video on hides the preview layout
 * and enables the group button. Turning it off reports a stop-video event and finishes the screen.
 * Every click ends by sending ACTION_LOCAL_VIDEO_SWITCH to the layout controller's view model,
 * when both exist.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout

import com.jsnx.wechat.R
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.multitalk.controller.meeting.MeetingVideoFullScreen
import com.tencent.wework.multitalk.data.VoipEvent
import com.tencent.wework.multitalk.view.ClickStyleLayout

/**
 * 视频开关监听器
 */
class VideoToggleListener(
    private val videoLayout: ClickStyleLayout,
    private val screen: MeetingVideoFullScreen,
    private val videoPreviewLayout: LinearLayout?,
    private val groupLayout: ClickStyleLayout?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The manager's state, not the layout's old flag, decides the new value. After this line,
        // selected means video is on.
        videoLayout.isSelected = !screen.getVoipManager().isVideoOn()
        screen.getVoipManager().setVideoOn(videoLayout.isSelected)
        
        if (videoLayout.isSelected) {
            videoLayout.findViewById<ConfigurableTextView>(R.id.img_btn)?.let { textView ->
                textView.text = screen.getResString(R.string.voip_meeting_btn_video_pause)
            }
            
            videoPreviewLayout?.visibility = View.GONE
            groupLayout?.setGroupEnabled(true)
        } else {
            Analytics.reportEvent("meeting_stop_video")
            
            videoLayout.findViewById<ConfigurableTextView>(R.id.img_btn)?.let { textView ->
                textView.text = screen.getResString(R.string.voip_meeting_btn_video_resume)
            }
            
            // Turning video off closes the full-screen activity; the group layout is disabled just
            // after finish is called.
            screen.finish()
            groupLayout?.setGroupEnabled(false)
        }
        
        // This runs on both branches, including after finish has been called on the screen.
        screen.getVoipManager().getLayoutController()?.viewModel?.handleEvent(VoipEvent.ACTION_LOCAL_VIDEO_SWITCH)
    }
}
