/*
 * Groups a control's views so setGroupEnabled enables or disables them together and dims the whole
 * group when it is disabled.
 */
package com.tencent.wework.multitalk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A meeting control: a group of views that is pressed, selected and enabled as one.
 */
public class ClickStyleLayout extends LinearLayout {

    public ClickStyleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Enables or disables the group and its children; a disabled group is dimmed.
     */
    public void setGroupEnabled(boolean enabled) {
        setEnabled(enabled);
        // Only direct children are changed; views nested deeper keep their own enabled state.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
        setAlpha(enabled ? 1f : 0.4f);
    }
}
