/*
 * Refreshes the full-screen meeting view on each lifecycle state change. Becoming active and
 * becoming inactive both trigger the same updateView call on the screen's meeting view.
 */
package unnamed

import com.tencent.wework.multitalk.controller.meeting.MeetingVideoFullScreen

/**
 * MeetingVideoFullScreen界面刷新监听器
 */
class MeetingViewRefreshListener(
    private val screen: MeetingVideoFullScreen
) : LifecycleDispatcher.ActiveStateListener {
    
    override fun onActive() {
        updateMeetingView()
    }
    
    override fun onInactive() {
        updateMeetingView()
    }
    
    /**
     * 更新会议视图
     */
    private fun updateMeetingView() {
        screen.getMeetingView().updateView()
    }
}
