/*
 * A TextView styled as a centred tag with a fixed background; its only data is the name passed to
 * setItemName.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.jsnx.wechat.R;

/**
 * A chosen department in a selection bar: its name on a tag.
 */
public class DepartmentSelectedItemView extends TextView {

    public DepartmentSelectedItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.contact_tag_bg);
        // Padding values are raw pixels, so the tag's inner spacing changes with screen density.
        setPadding(16, 8, 16, 8);
    }

    public void setItemName(String name) {
        setText(name);
    }
}
