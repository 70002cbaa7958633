/*
 * A TextView that formats an epoch-millisecond range with DateUtils.formatDateRange, showing
 * weekday, date and 24-hour times; a range within one day shows its date once.
 */
package com.tencent.wework.calendar.view;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * An event's time: its day and from when to when.
 */
public class CalendarTimeIntervalView extends TextView {

    public CalendarTimeIntervalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeInterval(long start, long end) {
        setText(DateUtils.formatDateRange(getContext(), start, end, DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_24HOUR));
    }
}
