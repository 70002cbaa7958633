/*
 * Closes the full-screen meeting video activity when its close button is clicked; nothing else is
 * released here.
 */
package unnamed

import android.view.View

import com.tencent.wework.multitalk.controller.meeting.MeetingVideoFullScreen

/**
 * MeetingVideoFullScreen关闭按钮监听器
 */
class FullScreenCloseListener(
    private val screen: MeetingVideoFullScreen
) : View.OnClickListener {
    
    override fun onClick(view: View?) {
        screen.finish()
    }
}
