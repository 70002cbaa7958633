/*
 * Declares the two camera events and an empty onEvent hook that subclasses override to act on
 * them.
 */
package com.tencent.wework.multitalk.data;

/**
 * Follows the meeting screen: ON_START when it takes the camera, ON_STOP when it lets it go.
 * Subclasses registered with LifecycleDispatcher act on the events.
 */
public class VoipLifecycle {

    public enum Event {
        ON_START, ON_STOP
    }

    public void onEvent(Event event) {
    }
}
