package com.tencent.wework.setting.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A settings row that the user types into.
 */
public class CommonEditTextItemView extends EditText {

    public CommonEditTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getInputText() {
        return getText().toString();
    }
}
