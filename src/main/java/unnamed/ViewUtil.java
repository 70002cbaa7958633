package unnamed;

import android.view.View;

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
     * Makes the view VISIBLE or GONE; returns whether the visibility changed.
     */
    public static boolean setVisible(View view, boolean visible) {
        if (view == null) {
            return false;
        }
        int target = visible ? View.VISIBLE : View.GONE;
        if (view.getVisibility() == target) {
            return false;
        }
        view.setVisibility(target);
        return true;
    }

    public static void setViewEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }
}
