/*
 * A single-method callback typed by its result, so a lambda can implement it.
 */
package unnamed;

/**
 * Receives the result of a task that succeeded.
 */
public interface DoneCallback<T> {
    void onDone(T result);
}
