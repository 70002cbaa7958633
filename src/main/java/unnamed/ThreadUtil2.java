package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread helpers: a runnable posted to the main looper, at once or after a delay.
 */
public class ThreadUtil2 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable) {
        runOnMainThread(runnable, 0);
    }

    public static void runOnMainThread(Runnable runnable, long delayMillis) {
        if (delayMillis <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        MAIN.postDelayed(runnable, Math.max(0, delayMillis));
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }
}
