/*
 * Drives a RecyclerView from a list of cells plus two optional lines: a status line that replaces
 * all rows, and a footer line shown at the top or the bottom. rows() recomputes the visible list
 * from these fields on every call, so the count, type and bind calls all see the same order of
 * precedence. View types come from each cell's class name, and viewMakers remembers one cell per
 * type so that onCreateViewHolder can ask it for a view.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jsnx.wechat.R
import com.tencent.wework.common.list.LoadMoreDirection

/**
 * The rows of an easy list: its cells, with a line at the end being loaded ("Loading…", "No
 * more", "Failed to load more"), or a single line in place of them all when the list is empty or
 * failed to load.
 */
class EasyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val cells = ArrayList<EasyCell<*>>()
    private var status: EasyCell<*>? = null
    private var footer: EasyCell<*>? = null
    private var footerAtTop = false
    private val viewMakers = HashMap<Int, EasyCell<*>>()

    private fun rows(): List<EasyCell<*>> {
        // Status wins. While the empty or error line shows, the cells and footer are hidden, so 20
        // cells with a status give a count of 1.
        status?.let { return listOf(it) }
        val line = footer ?: return cells
        // A footer makes the list one row longer, so 10 cells give 11 rows. The footer comes first
        // when loading upward.
        return if (footerAtTop) listOf(line) + cells else cells + line
    }

    private fun line(text: Int) = EasyCell(AndroidUtil.getString(text))

    fun isEmpty() = cells.isEmpty()

    /**
     * Nothing is loading, failed or at its end.
     */
    fun canLoadMore() = status == null && footer == null

    fun showLoading(direction: LoadMoreDirection) {
        footer = line(R.string.easy_list_loading)
        footerAtTop = direction == LoadMoreDirection.TOP
        notifyDataSetChanged()
    }

    fun resetLoadingState() {
        // The footer leaves rows() at once, but the view only catches up at the next notify call.
        footer = null
    }

    fun setCells(list: List<EasyCell<*>>, notify: Boolean) {
        cells.clear()
        cells.addAll(list)
        // Replacing the cells also clears the status and the footer, so canLoadMore becomes true
        // again.
        status = null
        footer = null
        if (notify) {
            notifyDataSetChanged()
        }
    }

    /**
     * Adds a loaded page at the end it was loaded for (TOP, BOTTOM, or for BOTH the end last
     * loaded), or after the cells when [isToEnd]; [noMore] closes that end.
     */
    fun addCells(list: List<EasyCell<*>>, noMore: Boolean, direction: LoadMoreDirection, isToEnd: Boolean) {
        // For example, direction BOTH after a TOP loading line puts the page at index 0. isToEnd
        // forces the page to the end of the list regardless.
        val top = !isToEnd && (direction == LoadMoreDirection.TOP || direction == LoadMoreDirection.BOTH && footerAtTop)
        cells.addAll(if (top) 0 else cells.size, list)
        if (noMore) {
            // Without noMore, the loading footer stays until the caller resets it or sets another
            // line.
            addLoadMoreCell(if (top) LoadMoreDirection.TOP else LoadMoreDirection.BOTTOM)
        }
    }

    /**
     * Closes the given end: nothing more to load there.
     */
    fun addLoadMoreCell(direction: LoadMoreDirection) {
        footer = line(R.string.easy_list_no_more)
        // Replaces any loading footer. There is no notify here, so the caller must refresh.
        footerAtTop = direction == LoadMoreDirection.TOP
    }

    fun notifyChanged(all: Boolean) {
        notifyDataSetChanged()
    }

    fun showEmpty() {
        status = line(R.string.easy_list_empty)
        notifyDataSetChanged()
    }

    fun showError() {
        status = line(R.string.easy_list_error)
        notifyDataSetChanged()
    }

    fun showLoadMoreError() {
        // footerAtTop is kept, so the error line shows at the end that was loading.
        footer = line(R.string.easy_list_load_more_error)
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows().size

    override fun getItemViewType(position: Int): Int {
        val cell = rows()[position]
        // All cells of one class share a type, and the last cell seen for a type is the one asked
        // to create views.
        return cell.javaClass.name.hashCode().also { viewMakers[it] = cell }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(viewMakers.getValue(viewType).createView(parent)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding reads rows() again, so the row must still be at the same position after any
        // change since the last notify.
        rows()[position].bindView(holder.itemView)
    }
}
