package com.tencent.mm.sdk.platformtools;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the mini-program runtime's thread helper: a task queued on the main thread.
 */
public class MMHandlerThread {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postToMainThread(Runnable task) {
        MAIN.post(task);
    }
}
