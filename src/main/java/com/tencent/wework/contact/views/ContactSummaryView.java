/*
 * Builds the summary row in code: a 56 dp head picture and, beside it, a column holding a large
 * name line and a description line, all inside 16 dp of padding. setData fills the three views and
 * keeps the name and head url in fields that the static getters expose. The head's click listener
 * and the forwarding info listener are both built around this view.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.AndroidUtil;
import unnamed.ContactSummaryForwardClickListener;
import unnamed.ContactSummaryHeadClickListener;
import unnamed.ViewUtil;

/**
 * The head of a contact's detail: the head picture (a tap shows it large), the name and a line
 * under it.
 */
public class ContactSummaryView extends LinearLayout {

    private final PhotoImageView headView;
    private final LinearLayout infoView;
    private final TextView nameView;
    private final TextView descView;
    /**
     * Set only by setData, so both fields are null until it has been called.
     */
    private String headText;
    private String headUrl;

    public ContactSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = AndroidUtil.dip2px(16f);
        setPadding(padding, padding, padding, padding);
        headView = new PhotoImageView(context);
        headView.setId(R.id.contact_summary_head);
        headView.setOnClickListener(new ContactSummaryHeadClickListener(this));
        addView(headView, new LayoutParams(AndroidUtil.dip2px(56f), AndroidUtil.dip2px(56f)));
        infoView = new LinearLayout(context);
        infoView.setOrientation(VERTICAL);
        // Left padding only, so the gap between the head picture and the text matches the outer
        // padding.
        infoView.setPadding(padding, 0, 0, 0);
        nameView = new TextView(context, null, 0, R.style.CommonText);
        nameView.setId(R.id.contact_summary_name);
        nameView.setTextSize(20);
        infoView.addView(nameView);
        descView = new TextView(context);
        infoView.addView(descView);
        addView(infoView);
    }

    public static String getHeadText(ContactSummaryView view) {
        return view.headText;
    }

    public static String getHeadUrl(ContactSummaryView view) {
        return view.headUrl;
    }

    public void setData(String name, String headUrl, CharSequence desc) {
        this.headText = name;
        this.headUrl = headUrl;
        headView.setContact(headUrl);
        nameView.setText(name);
        descView.setText(desc);
        // The description line is hidden when it is null or empty, so the name then sits alone
        // beside the head.
        ViewUtil.setVisible(descView, desc != null && desc.length() > 0);
    }

    /**
     * A tap on the name reaches the listener as a tap on this view.
     */
    public void setInfoClickListener(OnClickListener listener) {
        // Each call replaces the previous listener. The whole info column, description included,
        // takes the tap, not only the name line.
        infoView.setOnClickListener(new ContactSummaryForwardClickListener(this, listener));
    }
}
