/*
 * Click listener that removes the clicked view from the multi department selection, passing true
 * for both of removeItemView's flags.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.contact.views.MultiDepartmentSelectItemView;

public class MultiDepartmentClickListener implements View.OnClickListener {
    final MultiDepartmentSelectItemView selectView;

    public MultiDepartmentClickListener(MultiDepartmentSelectItemView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onClick(View v) {
        MultiDepartmentSelectItemView.removeItemView(this.selectView, v, true, true);
    }
}
