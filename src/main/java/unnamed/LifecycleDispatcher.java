/*
 * Keeps two static registries. dispatch gives each event to every voip lifecycle first, then turns
 * it into onActive or onInactive for every active-state listener. Registrations last until
 * unregister is called.
 */
package unnamed;

import com.tencent.wework.multitalk.data.VoipLifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the meeting screen's start and stop to the registered voip lifecycles, and to the
 * active-state listeners as active and inactive.
 */
public class LifecycleDispatcher {

    public interface ActiveStateListener {
        void onActive();

        void onInactive();
    }

    /**
     * Copy-on-write lets a callback register or unregister during dispatch without a
     * ConcurrentModificationException; the loop already running does not see that change.
     */
    private static final List<VoipLifecycle> LIFECYCLES = new CopyOnWriteArrayList<>();
    private static final List<ActiveStateListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void register(VoipLifecycle lifecycle) {
        // Duplicates are allowed: a lifecycle added twice gets each event twice, and one
        // unregister removes only one copy.
        LIFECYCLES.add(lifecycle);
    }

    public static void unregister(VoipLifecycle lifecycle) {
        LIFECYCLES.remove(lifecycle);
    }

    public static void register(ActiveStateListener listener) {
        LISTENERS.add(listener);
    }

    public static void unregister(ActiveStateListener listener) {
        LISTENERS.remove(listener);
    }

    public static void dispatch(VoipLifecycle.Event event) {
        for (VoipLifecycle lifecycle : LIFECYCLES) {
            lifecycle.onEvent(event);
        }
        for (ActiveStateListener listener : LISTENERS) {
            // Only ON_START counts as active; every other event reaches the listeners as
            // onInactive.
            if (event == VoipLifecycle.Event.ON_START) {
                listener.onActive();
            } else {
                listener.onInactive();
            }
        }
    }
}
