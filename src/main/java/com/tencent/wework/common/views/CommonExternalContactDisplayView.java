package com.tencent.wework.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jsnx.wechat.R;

/**
 * A contact's name with a tag after it (such as where an outside contact comes from).
 */
public class CommonExternalContactDisplayView extends LinearLayout {

    private final TextView mainText;
    private final TextView rightText;

    public CommonExternalContactDisplayView(Context context) {
        this(context, null);
    }

    public CommonExternalContactDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mainText = new TextView(context, null, 0, R.style.CommonText);
        mainText.setSingleLine();
        mainText.setEllipsize(TextUtils.TruncateAt.END);
        addView(mainText);
        rightText = new TextView(context);
        rightText.setPadding(8, 0, 0, 0);
        addView(rightText);
    }

    public void setText(CharSequence text, CharSequence rightTagText) {
        mainText.setText(text);
        rightText.setText(rightTagText);
        rightText.setVisibility(TextUtils.isEmpty(rightTagText) ? GONE : VISIBLE);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    public void setRightRightDrawable(int resId) {
        rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        rightText.setVisibility(VISIBLE);
    }
}
