/*
 * Lays out a row of tag TextViews that wraps the way text does. setTextViews rebuilds the
 * children. onMeasure measures each tag at its natural size and runs flow twice, once for the
 * widest row and once for the total height. onLayout runs flow again at the real width and places
 * each child at the position that flow stored on it under the custom_tag_list_container key.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jsnx.wechat.R;

import java.util.ArrayList;

import unnamed.AndroidUtil;
import unnamed.TagClickListener;
import unnamed.TagLongClickListener;

/**
 * Tags in a row that wraps onto a new line when the next tag does not fit.
 */
public class TextViewsAutoNewLineGroup extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(View view, int index);
    }

    public interface OnTagLongClickListener {
        void onTagLongClick(View view, int index);
    }

    /**
     * Measured in pixels, and used both as each tag's side padding and as the space between tags
     * and between rows.
     */
    private final int gap = AndroidUtil.dip2px(4f);
    private OnTagClickListener onTagClickListener;
    private OnTagLongClickListener onTagLongClickListener;

    public TextViewsAutoNewLineGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static OnTagClickListener getOnTagClickListener(TextViewsAutoNewLineGroup group) {
        return group.onTagClickListener;
    }

    public static OnTagLongClickListener getOnTagLongClickListener(TextViewsAutoNewLineGroup group) {
        return group.onTagLongClickListener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnTagLongClickListener(OnTagLongClickListener listener) {
        onTagLongClickListener = listener;
    }

    public void setTextViews(ArrayList<String> texts) {
        // Replaces every tag, so a call with an empty list leaves the group empty.
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            TextView tag = new TextView(getContext());
            tag.setText(texts.get(i));
            tag.setTextSize(12);
            tag.setTextColor(AndroidUtil.getColor(R.color.common_text_gray));
            tag.setBackgroundResource(R.drawable.contact_tag_bg);
            tag.setPadding(gap, 0, gap, 0);
            // The plain tag keeps the position, while flow writes to a keyed tag, so the two never
            // overwrite each other.
            tag.setTag(i);
            tag.setOnClickListener(new TagClickListener(this));
            tag.setOnLongClickListener(new TagLongClickListener(this));
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            // UNSPECIFIED lets each tag take its full text width instead of being squeezed to the
            // row.
            getChildAt(i).measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        }
        // With no width limit the row is effectively endless, so nothing wraps.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(resolveSize(flow(width, false), widthMeasureSpec),
                resolveSize(flow(width, true), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // flow is rerun at the width actually given, which can differ from the measured one, so
        // the stored positions match this layout.
        flow(r - l, true);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int[] at = (int[]) child.getTag(R.id.custom_tag_list_container);
            child.layout(at[0], at[1], at[0] + child.getMeasuredWidth(), at[1] + child.getMeasuredHeight());
        }
    }

    /**
     * Places the tags in rows of the width; returns the height, or the widest row when asked.
     */
    private int flow(int width, boolean returnHeight) {
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The x > 0 test keeps the first tag of a row on that row even when it is wider than
            // the whole width, so a wide tag never leaves an empty row.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.setTag(R.id.custom_tag_list_container, new int[]{x, y});
            x += child.getMeasuredWidth() + gap;
            widest = Math.max(widest, x - gap);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Example with a gap of 4 and a width of 100: tags 40, 50 and 30 wide, all 20 high, land
        // at x 0 and x 44 on the first row. The third overflows (98 + 30 > 100) and goes to x 0, y
        // 24, so the widest row is 94 and the height is 44.
        return returnHeight ? y + lineHeight : widest;
    }
}
