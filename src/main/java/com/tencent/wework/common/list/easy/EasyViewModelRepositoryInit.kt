/*
 * Function object that returns the repository produced by the view model's initEaysRepository each
 * time it is invoked.
 */
package com.tencent.wework.common.list.easy

import unnamed.EasyRepository

class EasyViewModelRepositoryInit(
    private val viewModel: EasyViewModel<Any?, Any?>
) : () -> EasyRepository {
    override fun invoke(): EasyRepository {
        return viewModel.initEaysRepository()
    }
}
