package com.tencent.qmui.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Stand-in for the QMUI dialog menu item, which can't be had here: a text item is a plain text view.
 */
public class QMUIDialogMenuItemView {

    public static class TextItemView extends TextView {

        public TextItemView(Context context, CharSequence text) {
            super(context);
            setText(text);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
        }
    }
}
