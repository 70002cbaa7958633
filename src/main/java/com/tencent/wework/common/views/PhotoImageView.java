package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A person's photo (an avatar).
 */
public class PhotoImageView extends ImageView {

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
