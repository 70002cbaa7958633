/*
 * Animation listener that, when a selected department view's animation ends, posts a removal step
 * to that view's message queue rather than removing it inside the callback. The flag chosen at
 * construction decides whether the select view is told of the removal afterwards.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.tencent.wework.contact.views.MultiDepartmentSelectItemView;

public class MultiDepartmentAnimationListener implements Animation.AnimationListener {
    final MultiDepartmentSelectItemView selectView;
    final View animatedView;
    final boolean reAddView;

    public MultiDepartmentAnimationListener(MultiDepartmentSelectItemView selectView, View animatedView, boolean reAddView) {
        this.selectView = selectView;
        this.animatedView = animatedView;
        this.reAddView = reAddView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.animatedView.post(new MultiDepartmentRemoveRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
