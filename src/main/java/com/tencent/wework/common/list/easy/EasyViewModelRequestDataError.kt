/*
 * Request error callback: posts an EasyDataError with the code, the message and false to the view
 * model's data.
 */
package com.tencent.wework.common.list.easy

import unnamed.EasyDataError

class EasyViewModelRequestDataError(
    private val viewModel: EasyViewModel<Any?, Any?>
) : (Int, Any?) -> Unit {
    override fun invoke(errorCode: Int, errorMsg: Any?) {

        viewModel.data.post(EasyDataError(errorCode, errorMsg, false))
    }
}
