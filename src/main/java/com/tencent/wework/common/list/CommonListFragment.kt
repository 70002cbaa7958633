package com.tencent.wework.common.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.EasyAdapter

/**
 * A list screen: it loads its first page once its view is made (initData, then onDataRefresh),
 * and asks for more (onLoadMore) when the list shows an end that has more, unless a load is
 * going on.
 */
abstract class CommonListFragment : Fragment() {

    val adapter = EasyAdapter()
    lateinit var recyclerView: RecyclerView
    lateinit var scrollDirection: LoadMoreDirection
    open val loadMoreDirection = LoadMoreDirection.BOTTOM
    open val enableLoadMore = true
    var hasMoreTopData = false
    var hasMoreBottomData = false
    private var refreshing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                view.post { checkLoadMore() }
            }
        })
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollDirection = loadMoreDirection
        initData()
    }

    open fun initData() {
        onDataRefresh()
    }

    open fun onDataRefresh() {
    }

    open fun onLoadMore(scrollDirection: LoadMoreDirection) {
    }

    fun setDataRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    private fun checkLoadMore() {
        if (!enableLoadMore || refreshing || !adapter.canLoadMore()) {
            return
        }
        if (recyclerView.isLayoutRequested) {
            // A scroll or change is not laid out yet: decide once it is.
            recyclerView.post { checkLoadMore() }
            return
        }
        scrollDirection = when {
            loadMoreDirection != LoadMoreDirection.BOTTOM && hasMoreTopData && !recyclerView.canScrollVertically(-1) -> LoadMoreDirection.TOP
            loadMoreDirection != LoadMoreDirection.TOP && hasMoreBottomData && !recyclerView.canScrollVertically(1) -> LoadMoreDirection.BOTTOM
            else -> return
        }
        adapter.showLoading(scrollDirection)
        onLoadMore(scrollDirection)
    }
}
