/*
 * Adds no behavior; the two-argument constructor is the one layout inflation uses to create the
 * view from XML.
 */
package com.tencent.wework.enterprisemgr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The place of an SMS code input.
 */
public class VerifyInputLayout extends LinearLayout {

    public VerifyInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
