/*
 * Captures the elapsed-realtime clock at construction, together with a timeout in milliseconds.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Marks when a wait began and how long it may last, in milliseconds.
 */
public class TimeoutTimer {

    /**
     * elapsedRealtime counts from boot, including deep sleep, and ignores wall-clock changes.
     */
    private final long start = SystemClock.elapsedRealtime();
    private final int timeoutMillis;

    public TimeoutTimer(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
