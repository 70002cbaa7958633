/*
 * Drives a list fragment from a view model's observable data. initData obtains the view model from
 * initViewModel and subscribes onObserver to it. onDataRefresh and onLoadMore forward
 * refreshParam, or loadMoreParam plus the stored offset, to that view model. Each result then
 * comes back through onObserver on the UI thread and passes preProcessResp, isDiscardResp and
 * checkError, any of which can stop it. createCells turns what remains into cells, which replace
 * the adapter contents on a refresh or are appended on a load-more. After the cells are applied,
 * getOffset supplies the cursor for the next page.
 */
package com.tencent.wework.common.list.easy

import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import unnamed.EasyAdapter
import unnamed.EasyCell
import unnamed.EasyData
import unnamed.EasyDataError
import unnamed.LiveLog

abstract class EasyListFragment<REQUEST, DATA> : CommonListFragment() {

    /**
     * Opaque paging cursor passed back to the view model on load-more; it is null until set and is
     * reassigned after every result that reaches the adapter, refresh results included.
     */
    protected var offset: Any? = null
    /**
     * Set in initData; onDataRefresh and onLoadMore check isInitialized and only log a warning
     * when called before that.
     */
    lateinit var viewModel: EasyViewModel<REQUEST, DATA>

    override fun initData() {
        // viewModel is assigned before super.initData runs, so the isInitialized checks pass for
        // any refresh or load-more triggered from there.
        viewModel = initViewModel().apply {
            data.observe(this@EasyListFragment, ::onObserver)
        }

        super.initData()
    }

    /**
     * Returning true consumes the response entirely, ahead of the discard and error checks; the
     * default lets every response continue.
     */
    open fun preProcessResp(easyData: EasyData<DATA>): Boolean {
        return false
    }

    fun onObserver(easyData: EasyData<DATA>) {
        // When the fragment has no activity, the result is dropped silently.
        activity?.runOnUiThread runOnUiThread@{
            if (preProcessResp(easyData)) {
                return@runOnUiThread
            }

            if (isDiscardResp(easyData)) {
                return@runOnUiThread
            }

            if (checkError(easyData)) {
                return@runOnUiThread
            }

            // Cells arrive through a callback, so all remaining handling, including the offset
            // update and onDataLoaded, runs only once createCells invokes it.
            createCells(easyData.data, easyData.fromLoadMore) { list ->
                if (list.isEmpty() && adapter.isEmpty()) {
                    showEmpty(easyData.data)
                    return@createCells
                }

                /**
                 * 判断是否回到起始位置
                 */
                var scrollToStart = false

                // Only the flag for the direction just scrolled is updated. checkNoMore defaults
                // to true, so without an override that direction is marked as having no more data
                // after its first result.
                when (scrollDirection) {
                    LoadMoreDirection.TOP -> {
                        hasMoreTopData = !checkNoMore(easyData.data, easyData.fromLoadMore, scrollDirection = scrollDirection)
                    }
                    LoadMoreDirection.BOTTOM -> {
                        hasMoreBottomData = !checkNoMore(easyData.data, easyData.fromLoadMore, scrollDirection = scrollDirection)
                    }
                    else -> {
                    }
                }
                // Example: with BOTH, top exhausted and bottom still open, hasMore is true, so
                // addCells is not told the list has ended.
                val hasMore = when (loadMoreDirection) {
                    LoadMoreDirection.TOP -> {
                        hasMoreTopData
                    }
                    LoadMoreDirection.BOTTOM -> {
                        hasMoreBottomData

                    }
                    LoadMoreDirection.BOTH -> {
                        hasMoreTopData || hasMoreBottomData
                    }
                }

                adapter.resetLoadingState()
                if (easyData.fromLoadMore) {
                    adapter.addCells(list, !hasMore, loadMoreDirection, isToEnd = false)
                } else {
                    // 替代的数据， scrollToStart 为滚到开始位置
                    scrollToStart = true
                    adapter.setCells(list, false)

                    if (!hasMore && enableLoadMore) {
                        adapter.addLoadMoreCell(scrollDirection)
                    }
                }

                postProcessCells(adapter)
                // Notified after postProcessCells, so changes made by subclasses are included in
                // the same update.
                adapter.notifyChanged(true)
                offset = getOffset(easyData.data, easyData.fromLoadMore)

                // Posted so that the scroll runs after the recycler view has processed the new
                // items.
                recyclerView.post {
                    scrollToStartProcess(scrollToStart, loadMoreDirection)
                }

                onDataLoaded()
            }
        }
    }

    abstract fun initViewModel(): EasyViewModel<REQUEST, DATA>
    abstract fun createCells(data: DATA?, fromLoadMore: Boolean, callback: (List<EasyCell<*>>) -> Unit)

    protected open fun postProcessCells(adapter: EasyAdapter) {

    }

    /**
     * Only refresh results pass true. A TOP-loading list starts at its last item, a BOTTOM-loading
     * list at position 0, and any other direction does not scroll.
     */
    open fun scrollToStartProcess(scrollToStart: Boolean, loadMoreDirection: LoadMoreDirection) {
        if (scrollToStart) {
            when (loadMoreDirection) {
                LoadMoreDirection.TOP -> {
                    recyclerView.scrollToPosition(adapter.itemCount - 1)
                }
                LoadMoreDirection.BOTTOM -> {
                    recyclerView.scrollToPosition(0)
                }
                else -> {
                }
            }
        }
    }

    protected open fun showEmpty(data: DATA?) {
        adapter.showEmpty()
    }

    open fun isDiscardResp(easyData: EasyData<DATA>): Boolean {
        // 过滤下无用的数据，比如重新刷新时，上拉还没加载完
        return false
    }

    /**
     * Error results stop processing, so the offset and the more-data flags keep their previous
     * values.
     */
    fun checkError(easyData: EasyData<DATA>): Boolean {
        if (easyData is EasyDataError<DATA>) {
            onLoadError(easyData.errorCode, easyData.errorMsg, easyData.fromLoadMore)
            return true
        }

        return false
    }

    /**
     * A failed refresh shows the full error state, while a failed load-more shows only the
     * load-more error.
     */
    protected open fun onLoadError(errorCode: Int, errorMsg: Any?, fromLoadMore: Boolean) {
        if (!fromLoadMore) {
            adapter.showError()
        } else {
            adapter.showLoadMoreError()
        }
    }

    protected open fun onDataLoaded() {
        // Clears the refreshing state set in onDataRefresh; the error and empty paths return
        // before reaching this call.
        setDataRefreshing(false)
    }

    abstract fun refreshParam(): REQUEST?

    open fun loadMoreParam(scrollDirection: LoadMoreDirection): REQUEST? {
        return null
    }

    /**
     * The default of true treats every result as the last page in its direction.
     */
    open fun checkNoMore(data: DATA?, fromLoadMore: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        return true
    }

    /**
     * The returned value becomes offset and is passed to loadMoreData on the next load-more.
     */
    open fun getOffset(data: DATA?, fromLoadMore: Boolean): Any? {
        return null
    }

    override fun onDataRefresh() {
        if (this::viewModel.isInitialized) {
            setDataRefreshing(true)
            // refreshParam may return null, and that value is forwarded as it is.
            viewModel.requestData(refreshParam())
        } else {
            LiveLog.w("EasyListFragment", "onDataRefresh viewModel is not initialized")
        }
    }

    override fun onLoadMore(scrollDirection: LoadMoreDirection) {
        if (this::viewModel.isInitialized) {
            // Passes the offset produced by the last result that reached the adapter.
            viewModel.loadMoreData(loadMoreParam(scrollDirection), offset)
        } else {
            LiveLog.w("EasyListFragment", "onLoadMore viewModel is not initialized")
        }
    }
}
