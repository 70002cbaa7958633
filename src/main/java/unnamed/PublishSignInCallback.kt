/*
 * Relays a PublishLivingSignIn response to an optional caller callback on the main thread. It logs
 * the result and message, then launches the callback in the view model's coroutine scope; with a
 * null callback the response is only logged.
 */
package unnamed

import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PublishSignInCallback(
    private val viewModel: LiveSignInViewModel,
    private val callback: GroupLiveService.PublishLivingSignInCallback?
) : GroupLiveService.PublishLivingSignInCallback {

    override fun onResult(
        result: Int,
        msg: String?,
        rsp: GroupliveCgi.PublishLivingSignInRsp?
    ) {
        LiveLog.d("LiveSignInViewModel", "publishLivingSignIn->onResult: ", result, msg)
        viewModel.launch(Dispatchers.Main) {
            callback?.onResult(result, msg, rsp)
        }
    }
}
