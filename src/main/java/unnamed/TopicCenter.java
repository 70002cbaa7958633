/*
 * Keeps listeners per topic name and delivers published events to them on the main looper.
 * subscribe and unsubscribe guard the map with this object's lock. publish first moves to the main
 * thread, then snapshots the topic's list under the lock and calls the listeners outside it, in
 * subscription order. The alias methods all map onto these three calls.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's one publish/subscribe hub, reached as AndroidUtil.getTopicCenter(), getEventCenter()
 * and getEventBus(). Listeners are called on the main thread.
 */
public class TopicCenter {

    /**
     * A topic's list is created on its first subscribe and stays in the map after its last
     * listener leaves. Publishing to such a topic reaches no one.
     */
    private final Map<String, List<ITopicListener>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public synchronized void subscribe(ITopicListener listener, String[] topics) {
        if (listener == null || topics == null) {
            return;
        }
        for (String topic : topics) {
            List<ITopicListener> list = listeners.get(topic);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(topic, list);
            }
            // Subscribing the same listener to a topic twice keeps one entry, compared by equals,
            // so the listener hears each event once.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public synchronized void unsubscribe(String[] topics, ITopicListener listener) {
        if (topics == null) {
            return;
        }
        for (String topic : topics) {
            List<ITopicListener> list = listeners.get(topic);
            if (list != null) {
                // Removing a listener that was never added, or null, leaves the list unchanged.
                list.remove(listener);
            }
        }
    }

    public void publish(final String topic, final int arg1, final int arg2, final int arg3, final Object data) {
        // Off the main thread, publish re-posts itself and returns before delivery. On the main
        // thread, the listeners run before it returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> publish(topic, arg1, arg2, arg3, data));
            return;
        }
        List<ITopicListener> copy;
        synchronized (this) {
            List<ITopicListener> list = listeners.get(topic);
            if (list == null) {
                return;
            }
            // The copy lets a listener subscribe or unsubscribe while it is being called, and no
            // lock is held during the callbacks. A listener removed mid-delivery still receives
            // the current event.
            copy = new ArrayList<>(list);
        }
        for (ITopicListener listener : copy) {
            listener.onTPFEvent(topic, arg1, arg2, arg3, data);
        }
    }

    // The other names the callers use for the same three calls.

    public void addListener(ITopicListener listener, String[] topics) {
        subscribe(listener, topics);
    }

    public void removeListener(String[] topics, ITopicListener listener) {
        unsubscribe(topics, listener);
    }

    public void register(ITopicListener listener, String[] topics) {
        subscribe(listener, topics);
    }

    public void unregister(String[] topics, ITopicListener listener) {
        unsubscribe(topics, listener);
    }

    /**
     * This overload takes the same arguments as the one above, in the opposite order.
     */
    public void unregister(ITopicListener listener, String[] topics) {
        unsubscribe(topics, listener);
    }

    public void addEventListener(ITopicListener listener, String[] topics) {
        subscribe(listener, topics);
    }

    public void removeEventListener(String[] topics, ITopicListener listener) {
        unsubscribe(topics, listener);
    }

    public void post(String topic, int arg1, int arg2, int arg3, Object data) {
        publish(topic, arg1, arg2, arg3, data);
    }
}
