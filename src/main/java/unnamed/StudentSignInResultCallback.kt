/*
 * Relays a StudentSignIn response to an optional caller callback on the main thread. It logs the
 * result and message, then launches the callback in the view model's coroutine scope; a null
 * callback means only logging.
 */
package unnamed

import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StudentSignInResultCallback(
    private val viewModel: LiveSignInViewModel,
    private val callback: GroupLiveService.StudentSignInCallback?
) : GroupLiveService.StudentSignInCallback {

    override fun onResult(result: Int, msg: String?, rsp: GroupliveCgi.StudentSignInRsp?) {
        LiveLog.d("LiveSignInViewModel", "studentSignIn->onResult: ", result, msg)
        viewModel.launch(Dispatchers.Main) {
            callback?.onResult(result, msg, rsp)
        }
    }
}
