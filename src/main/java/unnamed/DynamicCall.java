/*
 * Runs a reflective constructor call on a work thread and reports the outcome on the main thread
 * through Callback. The class name, argument values and parameter types are fixed at construction,
 * so each post repeats the same construction.
 */
package unnamed;

/**
 * A call into a class that a dynamic module brings: post() loads the class on the work thread,
 * makes one with the given arguments and hands it to the callback on the main thread. A module
 * that is not on the device fails.
 */
public class DynamicCall<T> {

    public interface Callback<T> {
        void onSuccess(T result);

        void onFail(Exception e);
    }

    private final String module;
    private final Callback<T> callback;
    private final String className;
    private final Object[] args;
    private final Class<?>[] types;

    public DynamicCall(String module, Callback<T> callback, String className, Object[] args, Class<?>[] types) {
        this.module = module;
        this.callback = callback;
        this.className = className;
        this.args = args;
        this.types = types;
    }

    @SuppressWarnings("unchecked")
    public void post() {
        ThreadUtil.runOnWorkThread(() -> {
            try {
                // types must match a public constructor exactly, and args must line up with them,
                // for example types {Context.class} with args {ctx}. Any reflection error, or an
                // exception thrown by the constructor, lands in the catch.
                T result = (T) Class.forName(className).getConstructor(types).newInstance(args);
                // The unchecked cast is not verified at runtime here, so a wrong T surfaces later
                // as a ClassCastException in the callback's code.
                ThreadUtil.runOnMainThread(() -> callback.onSuccess(result), 0);
            } catch (Exception e) {
                // The failure is logged with the module and class name before the callback hears
                // it.
                AppLog.w("DynamicCall", module, className, e);
                ThreadUtil.runOnMainThread(() -> callback.onFail(e), 0);
            }
        }, 0);
    }
}
