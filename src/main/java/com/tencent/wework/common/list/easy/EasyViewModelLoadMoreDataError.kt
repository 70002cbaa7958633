/*
 * Load-more error callback: posts an EasyDataError with the code, the message and true to the view
 * model's data.
 */
package com.tencent.wework.common.list.easy

import unnamed.EasyDataError

class EasyViewModelLoadMoreDataError(
    private val viewModel: EasyViewModel<Any?, Any?>
) : (Int, Any?) -> Unit {
    override fun invoke(errorCode: Int, errorMsg: Any?) {
        viewModel.data.post(EasyDataError(errorCode, errorMsg, true))
    }
}
