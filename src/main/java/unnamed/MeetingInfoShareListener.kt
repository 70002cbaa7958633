/*
 * Opens the meeting info through Analytics.showInfo, using the clicked view's context and the
 * screen's current meeting id.
 */
package unnamed

import android.view.View

import com.tencent.wework.multitalk.controller.meeting.MeetingVideoFullScreen

/**
 * MeetingVideoFullScreen信息分享监听器
 */
class MeetingInfoShareListener(
    private val screen: MeetingVideoFullScreen
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        Analytics.showInfo(
            view.context, 
            screen.getMeetingId()
        )
    }
}
