/*
 * Delivers the result of an SMS-code check to a listener through three small Runnable tasks. Each
 * task gets the logic, mobile number, check flag and progress dialog from a
 * PhoneNumberAddLogicVerifyCodeCallback, so that callback must hold all of them before a task
 * runs. An answered check passes the response's status to onVerified unchanged, and the listener
 * decides what it means. A missing answer calls onVerifyFailed. The UI task only closes the dialog
 * and is separate from either outcome.
 */
package com.tencent.mm.plugin.appbrand.phonenumber

import com.tencent.mm.protocal.protobuf.CheckVerifyCodeResp

/**
 * Adds a phone number to a mini program: the answer to the number's SMS code check ends in
 * [Listener.onVerified] or [Listener.onVerifyFailed].
 */
class PhoneNumberAddLogic(val listener: Listener) {

    interface Listener {
        /**
         * The server checked the code; [status] is its answer, 0 when the code was right.
         */
        fun onVerified(mobile: String, isCheck: Boolean, status: Int)

        /**
         * The check got no answer.
         */
        fun onVerifyFailed(mobile: String)
    }

    companion object {
        const val TAG = "MicroMsg.PhoneNumberAddLogic"
    }
}

/**
 * The code check answered: the logic is told its status.
 */
internal class VerifyPhoneNumberSuccessTask(
    private val callback: PhoneNumberAddLogicVerifyCodeCallback,
    private val resp: CheckVerifyCodeResp
) : Runnable {
    override fun run() = callback.logic.listener.onVerified(callback.mobile, callback.isCheck, resp.status)
}

/**
 * The code check got no answer: the logic is told it failed.
 */
internal class VerifyCodeFailureTask(private val callback: PhoneNumberAddLogicVerifyCodeCallback) : Runnable {
    override fun run() = callback.logic.listener.onVerifyFailed(callback.mobile)
}

/**
 * The check is over either way: its progress dialog closes.
 */
internal class VerifyCodeUiTask(private val callback: PhoneNumberAddLogicVerifyCodeCallback) : Runnable {
    override fun run() = callback.progressDialog.dismiss()
}
