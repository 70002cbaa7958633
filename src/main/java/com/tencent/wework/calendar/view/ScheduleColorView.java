/*
 * A plain View whose setColor paints its whole background with an ARGB int, such as the colour
 * CalendarService parses.
 */
package com.tencent.wework.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The colour of the calendar an event is in.
 */
public class ScheduleColorView extends View {

    public ScheduleColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }
}
