/*
 * Holds the same instance, so both names refer to one listener object.
 */
package unnamed;

import android.view.View;

/**
 * The other name callers give ChildClickListener.
 */
public class ChildClickListeners {

    public static final View.OnClickListener childClickListener = ChildClickListener.INSTANCE;
}
