/*
 * The buttons are children that come from layout XML. updateButtons finds the add button by its
 * id, so it works only after that layout has been inflated into this view.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jsnx.wechat.R;

import unnamed.ViewUtil;

/**
 * The buttons at the foot of a contact's detail. The app has no chat screen, so of message and
 * add only the add button is shown.
 */
public class ContactDetailOperationView extends LinearLayout {

    public ContactDetailOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateButtons(boolean showMessage, boolean showAdd) {
        ViewUtil.setVisible(findViewById(R.id.contact_add_friend_btn), showAdd);
    }
}
