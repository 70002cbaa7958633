package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The text field of the login forms.
 */
public class ClearableTextInputEditText extends TextInputEditText {

    public ClearableTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
