/*
 * Click listener that calls onSelectClick on the select view's callback when one is set; the
 * clicked view is not used, and without a callback nothing happens.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.contact.views.MultiDepartmentSelectItemView;

public class MultiDepartmentSelectListener implements View.OnClickListener {
    final MultiDepartmentSelectItemView selectView;

    public MultiDepartmentSelectListener(MultiDepartmentSelectItemView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onClick(View v) {
        if (MultiDepartmentSelectItemView.getSelectCallback(this.selectView) != null) {
            MultiDepartmentSelectItemView.getSelectCallback(this.selectView).onSelectClick();
        }
    }
}
