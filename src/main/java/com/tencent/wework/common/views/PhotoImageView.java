package com.tencent.wework.common.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jsnx.wechat.R;

import java.io.File;

/**
 * A person's photo. A photo kept on the device is shown; anything else (no photo, or one that
 * would have to be downloaded) shows the default picture.
 */
public class PhotoImageView extends ImageView {

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContact(String url) {
        setContact(url, R.drawable.contact_avatar_default);
    }

    public void setContact(String url, int defaultResId) {
        String path = url == null ? "" : url.replaceFirst("^file://", "");
        if (!path.isEmpty() && new File(path).isFile()) {
            setImageBitmap(BitmapFactory.decodeFile(path));
        } else {
            setImageResource(defaultResId);
        }
    }

    public void setSrcImageWithOptimization(String url, int defaultResId, Object options) {
        setContact(url, defaultResId);
    }
}
