/*
 * Passes sceneRoot to AndroidX TransitionManager.beginDelayedTransition, which animates the next
 * layout changes under that root.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.TransitionManager;

/**
 * The other name callers give TransitionManager's delayed transition.
 */
public class TransitionHelper {

    public static void beginDelayedTransition(ViewGroup sceneRoot) {
        TransitionManager.beginDelayedTransition(sceneRoot);
    }
}
