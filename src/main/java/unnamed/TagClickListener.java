/*
 * Click listener for a tag view that reports the click and the tag's index, stored as the view's
 * Integer tag, to the group's tag click listener when one is set.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup;

public class TagClickListener implements View.OnClickListener {
    final TextViewsAutoNewLineGroup group;
    public TagClickListener(TextViewsAutoNewLineGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        if (TextViewsAutoNewLineGroup.getOnTagClickListener(group) != null) {
            TextViewsAutoNewLineGroup.getOnTagClickListener(group).onTagClick(v, (Integer) v.getTag());
        }
    }
}
