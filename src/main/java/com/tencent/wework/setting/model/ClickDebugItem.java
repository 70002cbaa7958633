/*
 * Base for debug rows that act when tapped. The two icons are fixed when the row is built, and
 * each subclass supplies the action in onClick.
 */
package com.tencent.wework.setting.model;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * A debug row that does something when tapped; it may show an icon before and after its title.
 */
public abstract class ClickDebugItem extends DebugItem {

    private final Drawable icon;
    private final Drawable endIcon;

    /**
     * Both icons are null with this constructor, so getIcon and getEndIcon callers must handle
     * null.
     */
    public ClickDebugItem(String title) {
        this(title, null, null);
    }

    public ClickDebugItem(String title, Drawable icon, Drawable endIcon) {
        super(title);
        this.icon = icon;
        this.endIcon = endIcon;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Drawable getEndIcon() {
        return endIcon;
    }

    /**
     * Receives the activity that shows the row; rows that open screens start them from it.
     */
    public abstract void onClick(Activity activity);
}
