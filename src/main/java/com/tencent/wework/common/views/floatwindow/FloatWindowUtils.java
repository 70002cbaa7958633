/*
 * Keeps a list of floating views in one shared instance, got through getInstance. dismissAll
 * detaches each listed view from its parent and then forgets all of them.
 */
package com.tencent.wework.common.views.floatwindow;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The windows floating over the app's screens; all go when the user logs out.
 */
public class FloatWindowUtils {

    private static final FloatWindowUtils INSTANCE = new FloatWindowUtils();

    private final List<View> windows = new ArrayList<>();

    public static FloatWindowUtils getInstance() {
        return INSTANCE;
    }

    public void dismissAll() {
        for (View window : windows) {
            // A view with no parent, or a parent that is not a ViewGroup, is not detached but is
            // still dropped by the clear below.
            if (window.getParent() instanceof ViewGroup) {
                ((ViewGroup) window.getParent()).removeView(window);
            }
        }
        windows.clear();
    }
}
