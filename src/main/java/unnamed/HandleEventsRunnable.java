/*
 * Takes one event map. A ui_action of detect_start posts MSG_UI_LIVE_DETECT_START to the fragment
 * with no delay, and any other action is ignored.
 */
package unnamed;

import java.util.HashMap;

/**
 * A liveness event on the main thread: the start of detection moves the face check on.
 */
public class HandleEventsRunnable implements Runnable {

    private final IdentityRecognitionFragment fragment;
    private final HashMap<String, Object> params;

    public HandleEventsRunnable(IdentityRecognitionFragment fragment, HashMap<String, Object> params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void run() {
        // Because the constant is on the left, a missing key or a null value simply fails the
        // test.
        if ("detect_start".equals(params.get("ui_action"))) {
            fragment.postDelayedMessage(IdentityRecognitionFragment.MSG_UI_LIVE_DETECT_START, 0);
        }
    }
}
