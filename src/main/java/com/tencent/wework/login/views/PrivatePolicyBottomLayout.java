/*
 * A plain LinearLayout with the two-argument constructor so it can be inflated from XML; it adds
 * no behaviour.
 */
package com.tencent.wework.login.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The place at the foot of a login screen for the user agreement.
 */
public class PrivatePolicyBottomLayout extends LinearLayout {

    public PrivatePolicyBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
