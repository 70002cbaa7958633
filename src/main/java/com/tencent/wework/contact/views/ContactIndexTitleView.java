/*
 * Draws a column of index letters spread evenly down the view's height and turns touches into
 * letter events. setIndexTitles supplies the letters and repaints. onTouchEvent maps the touch's y
 * to a letter and calls the listener in this order: start on down, a change whenever the letter
 * under the finger differs, and end on up or cancel. touchedIndex holds the last reported letter
 * between events.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jsnx.wechat.R;

import unnamed.AndroidUtil;

/**
 * The letter bar at the side of a list: touching or sliding over a letter tells the listener.
 */
public class ContactIndexTitleView extends View {

    public interface OnIndexTouchListener {
        void onIndexTouchStart();

        void onIndexTouchEnd();

        void onTouchingIndexChanged(int index, String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] titles = new String[0];
    private OnIndexTouchListener listener;
    /**
     * -1 means no touch is in progress, so any real index differs from it.
     */
    private int touchedIndex = -1;

    public ContactIndexTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(AndroidUtil.dip2px(11f));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(AndroidUtil.getColor(R.color.common_blue));
    }

    public void setOnIndexTouchLisener(OnIndexTouchListener listener) {
        this.listener = listener;
    }

    public void setIndexTitles(String[] titles) {
        this.titles = titles;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets a cell of equal height, and the max avoids a division by zero when
        // there are no titles. Subtracting half of ascent plus descent centers the glyph on the
        // cell's middle: with a height of 260 and 26 letters each cell is 10, so letter 0 is
        // centered on y 5.
        float cell = (float) getHeight() / Math.max(1, titles.length);
        for (int i = 0; i < titles.length; i++) {
            canvas.drawText(titles[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch pass on when there is nothing to report.
        if (listener == null || titles.length == 0) {
            return false;
        }
        // The index is proportional to y and clamped to both ends, so a finger dragged above or
        // below the view still maps to the first or last letter: y 135 of 260 with 26 letters
        // gives 13.
        int index = Math.max(0, Math.min(titles.length - 1, (int) (event.getY() * titles.length / getHeight())));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            listener.onIndexTouchStart();
        }
        // A down always reports its letter, even when it is the same letter as the last gesture's.
        if (index != touchedIndex || event.getAction() == MotionEvent.ACTION_DOWN) {
            touchedIndex = index;
            listener.onTouchingIndexChanged(index, titles[index]);
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touchedIndex = -1;
            listener.onIndexTouchEnd();
        }
        return true;
    }
}
