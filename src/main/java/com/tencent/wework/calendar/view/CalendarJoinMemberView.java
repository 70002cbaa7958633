/*
 * A TextView whose setMembers fills calendar_detail_members with the count and the names joined by
 * ", "; for example, ["A", "B"] gives 2 and "A, B".
 */
package com.tencent.wework.calendar.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jsnx.wechat.R;

import java.util.List;

/**
 * How many take part in an event and who; a tap lists them.
 */
public class CalendarJoinMemberView extends TextView {

    public CalendarJoinMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMembers(List<String> names) {
        setText(getContext().getString(R.string.calendar_detail_members, names.size(), TextUtils.join(", ", names)));
    }
}
