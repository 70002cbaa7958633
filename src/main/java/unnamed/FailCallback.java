/*
 * A single-method failure callback. The reason is an untyped Object that the receiver must cast.
 */
package unnamed;

/**
 * Receives the reason of a task that failed.
 */
public interface FailCallback {
    void onFail(Object result);
}
