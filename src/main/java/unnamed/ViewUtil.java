/*
 * Static view helpers that mostly ignore a null view. Hiding uses GONE, so a hidden view also
 * gives up its layout space, and show, hide and collapse are further names that all end in
 * setVisible. The remaining helpers inflate a ViewStub only once and report size changes of a
 * view.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

/**
 * Visibility helpers; each tolerates a null view.
 */
public class ViewUtil {

    public static void showView(View view) {
        setVisible(view, true);
    }

    public static void hideView(View view) {
        setVisible(view, false);
    }

    public static void show(View view) {
        showView(view);
    }

    public static void hide(View view) {
        hideView(view);
    }

    /**
     * Makes the view VISIBLE or GONE; returns whether it is shown now (false for no view).
     */
    public static boolean setVisible(View view, boolean visible) {
        // A null view is ignored and reported as not shown, even when visible is true.
        if (view == null) {
            return false;
        }
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Returns the requested state rather than reading it back, so a view inside a hidden
        // parent still reports true.
        return visible;
    }

    /**
     * Inflates the stub stubId under root, once; then finds its view inflatedId.
     */
    public static View inflateViewStub(View root, int stubId, int inflatedId) {
        // On the first call this finds the stub; inflating replaces it with a view whose id is
        // inflatedId. Later calls therefore find no ViewStub and return that same view through the
        // plain lookup.
        View stub = root.findViewById(stubId);
        if (stub instanceof ViewStub) {
            ((ViewStub) stub).setInflatedId(inflatedId);
            return ((ViewStub) stub).inflate();
        }
        return root.findViewById(inflatedId);
    }

    public static void setViewEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /**
     * Unlike the helpers above, this needs a non-null view.
     */
    public static void styleTitle(TextView view) {
        view.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public static void collapse(View view) {
        hideView(view);
    }

    // Live area.

    public interface SizeListener {
        void onSizeChanged(int width, int height);
    }

    /**
     * Calls the listener with the view's new size each time it changes; with keep false only the
     * first time.
     */
    public static void addSizeListener(View view, boolean keep, SizeListener listener) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // Only width and height are compared, so a move without a resize is ignored; old
                // 0..100 and new 50..150 both give width 100, and no call is made.
                if (r - l != or - ol || b - t != ob - ot) {
                    if (!keep) {
                        // Removed before the listener runs, so a one-shot listener is not called
                        // again even if its own work causes another layout.
                        v.removeOnLayoutChangeListener(this);
                    }
                    listener.onSizeChanged(r - l, b - t);
                }
            }
        });
    }
}
