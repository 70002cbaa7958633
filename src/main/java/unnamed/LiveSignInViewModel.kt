/*
 * Sends sign-in requests through GroupLiveService, wrapping each caller callback so results arrive
 * on the main thread. It also remembers one sign-in task id in the app preferences. getViewModel
 * returns the activity-scoped instance.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi

class LiveSignInViewModel : BaseViewModel() {

    companion object Factory {

        /**
         * One fixed key, so saveSignInTaskId overwrites the previously stored id and only the
         * latest is kept.
         */
        private var signInTaskIdKey = "KEY_SIGN_IN_TASK_ID"

        @JvmStatic
        fun getViewModel(activity: FragmentActivity): LiveSignInViewModel {
            return ViewModelProviders.of(activity)[LiveSignInViewModel::class.java]
        }
    }

    fun publishLivingSignIn(
        request: GroupliveCgi.PublishLivingSignInReq,
        callback: GroupLiveService.PublishLivingSignInCallback?
    ) {
        LiveLog.d("LiveSignInViewModel", "publishLivingSignIn->onResult: ", request)
        GroupLiveService.getGroupLiveService()
            .PublishLivingSignIn(request, PublishSignInCallback(this, callback))
    }

    fun getLivingSignInTaskInfo(
        request: GroupliveCgi.GetLivingSignInTaskInfoReq,
        callback: GroupLiveService.GetLivingSignInTaskInfoCallback?
    ) {
        LiveLog.d("LiveSignInViewModel", "getLivingSignInTaskInfo->onResult: ", request)
        GroupLiveService.getGroupLiveService()
            .GetLivingSignInTaskInfo(request, SignInTaskInfoCallback(this, callback))
    }

    fun studentSignIn(
        request: GroupliveCgi.StudentSignInReq,
        callback: GroupLiveService.StudentSignInCallback?
    ) {
        LiveLog.d("LiveSignInViewModel", "studentSignIn->onResult: ", request)
        GroupLiveService.getGroupLiveService().StudentSignIn(request, StudentSignInResultCallback(this, callback))
    }

    fun saveSignInTaskId(taskId: Long) {
        // The value is stored through ConfigFactory's preference, so it is shared by every
        // instance of this view model.
        ConfigFactory.getInstance().getPreference().setLong(signInTaskIdKey, taskId)
    }

    fun checkSignInTaskId(taskId: Long): Boolean {
        // With nothing stored, the default 0 is compared, so checkSignInTaskId(0) is true before
        // any save and any other id is false.
        return ConfigFactory.getInstance().getPreference().getLong(signInTaskIdKey, 0L) == taskId
    }
}
