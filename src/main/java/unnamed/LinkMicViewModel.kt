/*
 * Builds ControlMIC requests for link-mic members and sends them through GroupLiveService, with
 * each response returning to the caller on the main thread through ControlMicCallback. Most
 * operations copy the member's id, type and sdkUserid into a fresh request; they differ in op and
 * in where livingId comes from. Every operation ends in controlMIC.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi

class LinkMicViewModel : BaseViewModel() {

    companion object Factory {

        @JvmStatic
        fun getViewModel(activity: FragmentActivity): LinkMicViewModel {
            // ViewModelProviders scopes the instance to the activity, so calls with the same
            // activity get the same view model.
            return ViewModelProviders.of(activity)[LinkMicViewModel::class.java]
        }
    }

    fun controlMIC(
        request: GroupliveCgi.ControlMICReq,
        callback: GroupLiveService.IControlMICRspCallback?
    ) {
        LiveLog.d("LinkMicViewModel", "ControlMIC->onResult: ", request)
        GroupLiveService.getGroupLiveService().ControlMIC(request, ControlMicCallback(this, callback))
    }

    fun startMic(
        micMember: GroupliveCgi.MICMember,
        livingId: Long,
        callback: GroupLiveService.IControlMICRspCallback?
    ) {
        val req = GroupliveCgi.ControlMICReq()
        req.id = micMember.id
        req.type = micMember.type
        req.livingId = livingId
        // op is passed on to controlMIC as set here: 1 in this method, 3 in stopMic, 4 in kickMic
        // and 5 in endLiveMic.
        req.op = 1
        req.sdkUserid = micMember.sdkUserid
        controlMIC(req, callback)
    }

    fun stopMic(
        micMember: GroupliveCgi.MICMember,
        livingId: Long,
        callback: GroupLiveService.IControlMICRspCallback?
    ) {
        val req = GroupliveCgi.ControlMICReq()
        req.id = micMember.id
        req.type = micMember.type
        req.livingId = livingId
        req.op = 3
        req.sdkUserid = micMember.sdkUserid
        controlMIC(req, callback)
    }

    fun kickMic(
        micMember: GroupliveCgi.MICMember,
        livingId: Long,
        callback: GroupLiveService.IControlMICRspCallback?
    ) {
        val req = GroupliveCgi.ControlMICReq()
        req.id = micMember.id
        req.type = micMember.type
        req.livingId = livingId
        req.op = 4
        req.sdkUserid = micMember.sdkUserid
        controlMIC(req, callback)
    }

    fun endLiveMic(
        micMember: GroupliveCgi.MICMember,
        livingId: Long,
        callback: GroupLiveService.IControlMICRspCallback?
    ) {
        val req = GroupliveCgi.ControlMICReq()
        // Sets only livingId and op, so this request carries no member id, type or sdkUserid.
        req.livingId = livingId
        req.op = 5
        controlMIC(req, callback)
    }

    fun controlMicWithOp(
        micMember: GroupliveCgi.MICMember,
        op: Int,
        callback: GroupLiveService.IControlMICRspCallback?
    ) {
        val req = GroupliveCgi.ControlMICReq()
        req.id = micMember.id
        req.type = micMember.type
        // livingId is taken from the LiveVideoEngine singleton rather than from a parameter, and
        // op comes from the caller as is.
        req.livingId = LiveVideoEngine.getInstance().getLivingId()
        req.op = op
        req.sdkUserid = micMember.sdkUserid
        controlMIC(req, callback)
    }
}
