/*
 * Reports a verify-code result by posting a success task with the response, or a failure task when
 * the response is null, to the main thread, then queuing a UI task on either path; each task gets
 * this callback to reach its fields.
 */
package com.tencent.mm.plugin.appbrand.phonenumber

import android.app.ProgressDialog
import com.tencent.mm.plugin.appbrand.util.ThreadUtil
import com.tencent.mm.protocal.protobuf.CheckVerifyCodeResp
import com.tencent.mm.sdk.platformtools.Log
import com.tencent.mm.sdk.platformtools.MMHandlerThread
import kotlin.jvm.internal.Lambda
import unnamed.FunctionOneArg

internal class PhoneNumberAddLogicVerifyCodeCallback(
    val logic: PhoneNumberAddLogic,
    val isCheck: Boolean,
    val mobile: String,
    val progressDialog: ProgressDialog
) : Lambda<Unit>(1), FunctionOneArg<CheckVerifyCodeResp?, Unit> {

    override fun invoke(resp: CheckVerifyCodeResp?) {
        Log.i(PhoneNumberAddLogic.TAG, "verifyCode success:" + (resp != null))
        // A null response is the only failure signal checked here.
        if (resp != null) {
            Log.i(PhoneNumberAddLogic.TAG, "checkVerifyCode:%d", resp.status)
            MMHandlerThread.postToMainThread(VerifyPhoneNumberSuccessTask(this, resp))
        } else {
            MMHandlerThread.postToMainThread(VerifyCodeFailureTask(this))
        }
        // Runs on both paths.
        ThreadUtil.runOnUiThread(VerifyCodeUiTask(this))
    }
    private var hellAccFlag: Byte = 0
}
