/*
 * Builds its two text views in code, stacked vertically, so it needs no layout file. The screen
 * sets the texts and may let the subtitle wrap.
 */
package com.tencent.wework.login.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jsnx.wechat.R;

/**
 * The large title of a login screen, with a one-line subtitle below it.
 */
public class BigTitleView extends LinearLayout {

    private final TextView mainTitle;
    private final TextView subTitle;

    public BigTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mainTitle = new TextView(context);
        // The appearance is applied first so that the size of 24 (in sp) set next overrides the
        // style's size.
        mainTitle.setTextAppearance(R.style.CommonText);
        mainTitle.setTextSize(24);
        subTitle = new TextView(context);
        subTitle.setTextColor(getResources().getColor(R.color.common_text_gray));
        // A long subtitle is cut to one line until setSubTitleMutiLine is called.
        subTitle.setSingleLine(true);
        addView(mainTitle);
        addView(subTitle);
    }

    public void setMainTitle(String title) {
        mainTitle.setText(title);
    }

    public void setSubTitle(String title) {
        subTitle.setText(title);
    }

    public void setSubTitleMutiLine() {
        subTitle.setSingleLine(false);
    }
}
