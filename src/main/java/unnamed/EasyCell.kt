/*
 * Base row type that holds one data value. Its default view is a padded TextView showing
 * data.toString(), so subclasses override createView and bindView together.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * One row of an easy list: its data, shown as a line of text unless a subclass makes its own
 * view. Cells of one class share their views.
 */
open class EasyCell<T>(val data: T) {

    open fun createView(parent: ViewGroup): View = TextView(parent.context).apply {
        // 16 dp converted to pixels, for example 48 px at density 3, applied on all four sides.
        val padding = AndroidUtil.dp2px(16)
        setPadding(padding, padding, padding, padding)
    }

    open fun bindView(view: View) {
        (view as TextView).text = data.toString()
    }
}
