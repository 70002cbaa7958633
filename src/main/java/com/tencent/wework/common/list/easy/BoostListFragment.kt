/*
 * Sets up a list screen whose request parameter arrives as a Parcelable intent extra and whose
 * view model is created inside the fragment. createIntent targets BaseContentActivity and puts in
 * three extras: the parameter under "type", the fragment's class name and an orientation flag. The
 * fragment later reads the same "type" extra lazily as initParam. A refresh uses
 * defaultRefreshParam, which is initParam unless overridden, and load-more uses
 * buildLoadMoreParam, which is null unless overridden. initViewModel is sealed to return one
 * lazily built SimpleEasyViewModel, and subclasses must implement the two abstract loaders.
 */
package com.tencent.wework.common.list.easy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import unnamed.SimpleEasyViewModel
import kotlin.reflect.KClass

abstract class BoostListFragment<PARAM : Parcelable, DATA> : EasyListFragment<PARAM, DATA>() {

    companion object {
        /**
         * The "type" key written here must match paramKey, because initParam reads the parameter
         * back from the hosting activity's intent under that key; the fragment is passed as its
         * JVM class name string.
         */
        fun <PARAM : Parcelable, DATA, T : BoostListFragment<PARAM, DATA>> createIntent(
            context: Activity,
            param: PARAM,
            fragment: KClass<T>,
            orientationToUser: Boolean
        ): Intent {
            return Intent(context, BaseContentActivity::class.java).apply {
                putExtra("type", param)
                putExtra("fragment_class", fragment.java.name)
                putExtra("oritation_to_user", orientationToUser)
            }
        }
    }

    private val self = this
    private val paramKey = "type"

    /**
     * Hook for load-more: the default null is handed unchanged to the view model's loadMoreData,
     * and subclasses may return a different parameter for each direction.
     */
    open fun buildLoadMoreParam(scrollDirection: LoadMoreDirection): PARAM? {
        return null
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): PARAM? {
        return this.buildLoadMoreParam(scrollDirection)
    }

    override fun refreshParam(): PARAM {
        return this.defaultRefreshParam()
    }

    /**
     * Defaults to the parameter taken from the launching intent, so every refresh repeats the
     * initial request unless this is overridden.
     */
    open fun defaultRefreshParam(): PARAM {
        return this.initParam
    }

    open fun getBackgroundColor(): Int? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A colour is applied only when both the inherited view and the override's result are
        // non-null; otherwise the layout keeps its own background.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            getBackgroundColor()?.let {
                setBackgroundColor(it)
            }
        }
    }

    val paramKeyValue: String
        get() = paramKey

    // The parameter is read from the hosting activity's intent extras
    private val initParamDelegate = lazy<PARAM> {
        // Runs on the first access of initParam, which therefore needs the fragment attached to an
        // activity whose intent carries the extra.
        getActivity()!!.intent.getParcelableExtra(paramKey)
    }
    val initParam: PARAM by initParamDelegate

    /**
     * Lazy, so simpleViewModel and initViewModel share a single instance that is created on first
     * access.
     */
    private val simpleViewModelDelegate = lazy<EasyViewModel<PARAM, DATA>> {
        SimpleEasyViewModel<PARAM, DATA>(this)
    }

    val simpleViewModel: EasyViewModel<PARAM, DATA> by simpleViewModelDelegate

    /**
     * Final, so subclasses cannot supply a different view model; EasyListFragment.initData calls
     * this and observes the returned model's data.
     */
    final override fun initViewModel(): EasyViewModel<PARAM, DATA> {
        return simpleViewModel
    }


    abstract fun loadData(
        param: PARAM?,
        offset: Any?,
        success: (DATA) -> Unit,
        failed: (Int, Any?) -> Unit
    )

    abstract fun loadDataWithCallback(
        param: PARAM,
        success: (data: DATA?) -> Unit,
        failed: (errorCode: Int, errorMsg: Any?) -> Unit
    )

}
