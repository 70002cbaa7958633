/*
 * Finishes the location activity it holds whenever its view is tapped, so the user goes back to
 * the screen beneath it.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.location.persistence.PersistenceLbsActivity;

/**
 * The back arrow of the location screen: closes it.
 */
public class BackClickListener implements View.OnClickListener {

    private final PersistenceLbsActivity activity;

    public BackClickListener(PersistenceLbsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
