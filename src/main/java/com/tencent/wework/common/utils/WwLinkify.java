package com.tencent.wework.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Links inside a text.
 */
public class WwLinkify {

    /**
     * Makes [start, end) a link in the given colour that calls the listener when tapped.
     */
    public static SpannableString setLinkSpan(SpannableString text, int start, int end, int color, int pressedColor,
                                              View.OnClickListener listener) {
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
