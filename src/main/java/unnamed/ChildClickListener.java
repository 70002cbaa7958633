/*
 * One shared, stateless instance serves every panel; having a click listener makes the panel
 * consume the tap.
 */
package unnamed;

import android.view.View;

/**
 * Takes the taps on an overlay's panel, so that they do not reach the backdrop behind it.
 */
public class ChildClickListener implements View.OnClickListener {

    public static final ChildClickListener INSTANCE = new ChildClickListener();

    @Override
    public void onClick(View v) {
    }
}
