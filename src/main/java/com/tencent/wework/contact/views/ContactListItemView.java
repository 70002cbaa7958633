/*
 * A contact row inflated from contact_list_item into itself, with one click listener built for
 * this view in the constructor. The row keeps an arbitrary data object and an item listener. The
 * static getter lets code that holds only the view reach that listener.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.jsnx.wechat.R;

import unnamed.ContactItemClickListener;

/**
 * A row of a contact list (the views ContactItemHolder fills); a tap on it reaches the item
 * listener with the row's data.
 */
public class ContactListItemView extends RelativeLayout {

    public interface OnItemViewClickListener {
        void onItemViewClick(View view, int position, Object data);
    }

    private OnItemViewClickListener itemClickListener;
    private Object itemData;

    public ContactListItemView(Context context) {
        this(context, null);
    }

    public ContactListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.contact_list_item, this);
        // This listener is set once, here, so callers change what a tap does through
        // setOnItemViewClickListener; calling setOnClickListener would replace this listener.
        setOnClickListener(new ContactItemClickListener(this));
    }

    public static OnItemViewClickListener getItemClickListener(ContactListItemView view) {
        return view.itemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        itemClickListener = listener;
    }

    public Object getItemData() {
        return itemData;
    }

    public void setItemData(Object data) {
        itemData = data;
    }
}
