/*
 * Takes the reply to a mic member lookup for one video view. If the member list is non-empty, it
 * logs the view's state, stamps the first member with this callback's userId as bytes, and passes
 * that member to the view.
 */
package unnamed

import android.widget.FrameLayout

import com.jsnx.wechat.R
import com.tencent.wework.cloud_live.audience.views.CustomizeCloudVideoView
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi

class MicMemberInfoCallback(private val videoView: CustomizeCloudVideoView, private val userId: String)
    : GroupLiveService.IGetMICMemberInfoRspCallback {

    override fun onResult(errCode: Int, errType: Int, errMsg: String?, rsp: GroupliveCgi.GetMICMemberInfoRsp?) {
        // A null reply or an empty list returns silently, and errCode is not checked.
        if (rsp == null || AndroidUtil.isEmpty(rsp.memberList)) {
            return
        }

        TrtcLog.d(CustomizeCloudVideoView.getLogTag(videoView), "GetMICMemberInfo: $rsp")
        TrtcLog.d(CustomizeCloudVideoView.getLogTag(videoView), userId + " ~ " + CustomizeCloudVideoView.getVideoState(videoView) +
                " ~ " + videoView.findViewById<FrameLayout>(R.id.videoLayout).visibility)
        val memberList = rsp.memberList
        if (memberList == null || memberList.isEmpty()) {
            return
        }

        val member = memberList[0]
        if (member != null) {
            // The member handed to the view carries this callback's userId, whatever id the server
            // sent.
            member.sdkUserid = userId.toByteArray()
        }
        videoView.setMicMember(memberList[0])
    }

}
