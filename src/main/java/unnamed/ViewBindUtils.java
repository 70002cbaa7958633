/*
 * Static pass-throughs to ButterKnife's Utils, so binding classes find and cast views by id with
 * ButterKnife's own checks. The who text goes into its error message when a view is missing or has
 * the wrong type.
 */
package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The view lookups of the hand-written _ViewBinding classes, as ButterKnife's runtime does them.
 */
public class ViewBindUtils {

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
