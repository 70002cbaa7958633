/*
 * Load-more success callback: posts the loaded data as an EasyDataSuccess flagged true to the view
 * model's data.
 */
package com.tencent.wework.common.list.easy

import unnamed.EasyDataSuccess

class EasyViewModelLoadMoreDataSuccess(
    private val viewModel: EasyViewModel<Any?, Any?>
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        viewModel.data.post(EasyDataSuccess(data, true))
    }
}
