/*
 * Handles the button shown when a single app uses the location. It removes the first listed item
 * through the activity, or finishes the activity when the list is empty. The list is read from the
 * activity on each tap, so it reflects any earlier removals.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.location.persistence.PersistenceLbsActivity;

import java.util.List;

/**
 * The button shown for a single app: stops its use of the location (which closes the screen), or
 * closes the screen when no app is left.
 */
public class StopButtonClickListener implements View.OnClickListener {

    private final PersistenceLbsActivity activity;

    public StopButtonClickListener(PersistenceLbsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is a raw list. Its entries are cast to PersistenceLbsAdapter.ItemData below, so an
        // entry of any other type throws ClassCastException.
        List items = PersistenceLbsActivity.accessItems(activity);
        if (items.isEmpty()) {
            activity.finish();
        } else {
            // Only the first entry is removed per tap.
            PersistenceLbsActivity.accessRemoveLbsItem(activity, (PersistenceLbsAdapter.ItemData) items.get(0));
        }
    }
}
