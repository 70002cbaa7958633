package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs a task after a delay on the main thread or on the app's one work thread.
 */
public class ThreadUtil {

    private static Handler workHandler;

    public static void runOnMainThread(Runnable runnable, long delayMillis) {
        ThreadUtil2.runOnMainThread(runnable, delayMillis);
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
