/*
 * Shows the default head drawable for every contact, set in the constructor and again on every
 * setContact call. The head url is kept only as the view's content description, and the other
 * setters all end up in the two-argument setContact.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jsnx.wechat.R;

/**
 * A person's photo (an avatar). Photos are not fetched here: each shows the default head picture.
 */
public class PhotoImageView extends ImageView {

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.default_head);
    }

    public void setContact(String headUrl) {
        setContact(headUrl, R.drawable.default_head);
    }

    public void setContact(String headUrl, int defaultResId) {
        // The url only becomes the content description. The picture is always defaultResId, so a
        // caller's own default replaces default_head.
        setContentDescription(headUrl);
        setImageResource(defaultResId);
    }

    public void setSrcImageWithOptimization(String headUrl, int defaultResId, Object options) {
        // Passes headUrl and defaultResId to setContact and does nothing with options.
        setContact(headUrl, defaultResId);
    }
}
