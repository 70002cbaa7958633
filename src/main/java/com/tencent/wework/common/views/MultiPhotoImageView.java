/*
 * Lays out one or more head pictures in a row inside a fixed 40dp-high strip. Both public setters
 * cut the list down and hand it to show, which removes the old heads and splits the 40dp width
 * evenly among the new ones. Each head is a fresh PhotoImageView, so what each one shows is
 * decided by PhotoImageView.setContact.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

import unnamed.AndroidUtil;

/**
 * One head, or a group's heads side by side (at most four).
 */
public class MultiPhotoImageView extends LinearLayout {

    public MultiPhotoImageView(Context context) {
        this(context, null);
    }

    public MultiPhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadUrls(List<String> urls) {
        // Only the first url is kept, and an empty list keeps none, so the row is left empty.
        show(urls.subList(0, Math.min(1, urls.size())));
    }

    public void setGroupHeadUrls(List<String> urls) {
        show(urls.subList(0, Math.min(4, urls.size())));
    }

    private void show(List<String> urls) {
        removeAllViews();
        // The 40dp width is shared out, not the height: with three urls and dip2px(40f) giving
        // 120, each head is 40px wide and 120px high. Math.max keeps an empty list from dividing
        // by zero.
        int size = AndroidUtil.dip2px(40f) / Math.max(1, urls.size());
        for (String url : urls) {
            PhotoImageView head = new PhotoImageView(getContext());
            head.setContact(url);
            addView(head, new LayoutParams(size, AndroidUtil.dip2px(40f)));
        }
    }
}
