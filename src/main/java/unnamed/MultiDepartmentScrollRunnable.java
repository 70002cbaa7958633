/*
 * Scrolls the selection strip to an x equal to the selected container's measured width, such as
 * 800 px, aiming at its right end; the container must already be measured.
 */
package unnamed;

import com.tencent.wework.contact.views.MultiDepartmentSelectItemView;

public class MultiDepartmentScrollRunnable implements Runnable {
    final MultiDepartmentSelectItemView selectView;

    public MultiDepartmentScrollRunnable(MultiDepartmentSelectItemView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void run() {
        int x = MultiDepartmentSelectItemView.getSelectedContainer(this.selectView).getMeasuredWidth();
        MultiDepartmentSelectItemView.getScrollView(this.selectView).scrollTo(x, 0);
    }
}
