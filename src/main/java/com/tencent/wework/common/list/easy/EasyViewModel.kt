package com.tencent.wework.common.list.easy

import androidx.lifecycle.MutableLiveData
import unnamed.EasyData
import unnamed.EasyRepository

/**
 * Loads an easy list's pages from its repository (made on first use by initEaysRepository); each
 * answer is posted to [data] for the list to show.
 */
abstract class EasyViewModel<REQUEST, DATA> {

    val data = EasyLiveData<EasyData<DATA>>()

    @Suppress("UNCHECKED_CAST")
    private val self = this as EasyViewModel<Any?, Any?>

    private val repository: EasyRepository by lazy(EasyViewModelRepositoryInit(self))

    abstract fun initEaysRepository(): EasyRepository

    fun requestData(param: REQUEST?) {
        repository.requestData(param, EasyViewModelRequestDataSuccess(self), EasyViewModelRequestDataError(self))
    }

    fun loadMoreData(param: REQUEST?, offset: Any?) {
        repository.loadMoreData(param, offset, EasyViewModelLoadMoreDataSuccess(self), EasyViewModelLoadMoreDataError(self))
    }
}

/**
 * Live data that takes a value from any thread and hands it to its observers on the main thread.
 */
class EasyLiveData<T> : MutableLiveData<T>() {
    fun post(value: T) = postValue(value)
}
