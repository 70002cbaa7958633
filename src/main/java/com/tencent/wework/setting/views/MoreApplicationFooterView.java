/*
 * Inflates the more-applications footer layout into a FrameLayout, so a list can add it as one
 * view; it holds no state.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jsnx.wechat.R;

/**
 * The footer of the more-applications list.
 */
public class MoreApplicationFooterView extends FrameLayout {

    public MoreApplicationFooterView(Context context) {
        super(context);
        // The two-argument inflate attaches the layout to this frame.
        LayoutInflater.from(context).inflate(R.layout.more_application_footer, this);
    }
}
