/*
 * Removal step posted at the end of an item animation: it takes the animated view out of the
 * selected container, then, only if reAddView was set, notifies the select view.
 */
package unnamed;

import com.tencent.wework.contact.views.MultiDepartmentSelectItemView;

class MultiDepartmentRemoveRunnable implements Runnable {
    final MultiDepartmentAnimationListener listener;
    MultiDepartmentRemoveRunnable(MultiDepartmentAnimationListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        MultiDepartmentSelectItemView.getSelectedContainer(this.listener.selectView).removeView(this.listener.animatedView);
        if (this.listener.reAddView) {
            MultiDepartmentSelectItemView.onItemViewRemoved(this.listener.selectView, this.listener.animatedView);
        }
    }
}
