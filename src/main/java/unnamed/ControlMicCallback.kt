/*
 * Relays a ControlMIC response to an optional caller callback on the main thread. It logs the
 * result, error code and message, then launches the callback in the view model's coroutine scope;
 * with a null callback the response is only logged.
 */
package unnamed

import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ControlMicCallback(
    private val viewModel: LinkMicViewModel,
    private val callback: GroupLiveService.IControlMICRspCallback?
) : GroupLiveService.IControlMICRspCallback {

    override fun onResult(
        result: Int,
        errCode: Int,
        msg: String?,
        rsp: GroupliveCgi.ControlMICRsp?
    ) {
        LiveLog.d("LinkMicViewModel", "ControlMIC->onResult: ", result, errCode, msg)
        viewModel.launch(Dispatchers.Main) {
            callback?.onResult(result, errCode, msg, rsp)
        }
    }
}
