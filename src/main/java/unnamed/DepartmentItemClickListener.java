/*
 * Click listener that sends a click on a department row to its view holder's performItemClick.
 */
package unnamed;

import android.view.View;

class DepartmentItemClickListener implements View.OnClickListener {
    final DepartmentItemViewHolder viewHolder;

    DepartmentItemClickListener(DepartmentItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        viewHolder.performItemClick();
    }
}
