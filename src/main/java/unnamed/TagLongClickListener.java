/*
 * Long click counterpart of the tag click listener. It always returns true, so the long press is
 * consumed even when no listener is set, and no click follows it.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup;

public class TagLongClickListener implements View.OnLongClickListener {
    final TextViewsAutoNewLineGroup group;
    public TagLongClickListener(TextViewsAutoNewLineGroup group) {
        this.group = group;
    }

    @Override
    public boolean onLongClick(View v) {
        if (TextViewsAutoNewLineGroup.getOnTagLongClickListener(group) != null) {
            TextViewsAutoNewLineGroup.getOnTagLongClickListener(group).onTagLongClick(v, (Integer) v.getTag());
        }
        return true;
    }
}
