/*
 * Schedules work either on the main looper or on one lazily created background HandlerThread named
 * "work". A main-thread call with no delay runs inline, so it runs ahead of tasks already posted.
 * removeCallbacks only reaches tasks on the main handler.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs a task on the main thread, at once or after a delay, or after a delay on the app's one
 * work thread.
 */
public class ThreadUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Created on the first runOnWorkThread call, under the class lock, and never quit, so one
     * thread serves every later call.
     */
    private static Handler workHandler;

    public static void runOnMainThread(Runnable runnable) {
        runOnMainThread(runnable, 0);
    }

    public static void runOnMainThread(Runnable runnable, long delayMillis) {
        // A caller already on the main thread with no delay runs the task before this method
        // returns. Any other call is queued.
        if (delayMillis <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        // Negative delays are clamped to 0, so -50 posts at once.
        MAIN.postDelayed(runnable, Math.max(0, delayMillis));
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public static synchronized void runOnWorkThread(Runnable runnable, long delayMillis) {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("work");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        workHandler.postDelayed(runnable, delayMillis);
    }
}
