/*
 * Single-method listener; every published event arrives through onTPFEvent.
 */
package unnamed;

/**
 * Receives what the topic centre publishes: the topic, three int arguments and a payload.
 */
public interface ITopicListener {
    void onTPFEvent(String topic, int arg1, int arg2, int arg3, Object data);
}
