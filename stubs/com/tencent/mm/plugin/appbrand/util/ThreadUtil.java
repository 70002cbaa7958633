package com.tencent.mm.plugin.appbrand.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the mini-program runtime's thread helper: a task run on the UI thread, at once
 * when already there.
 */
public class ThreadUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
