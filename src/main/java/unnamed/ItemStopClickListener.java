/*
 * Passes a row's stop tap, with that row's item, to the activity's accessShowStopDialog.
 */
package unnamed;

import com.tencent.wework.location.persistence.PersistenceLbsActivity;

/**
 * A row's stop button: asks whether to stop that app.
 */
public class ItemStopClickListener implements PersistenceLbsAdapter.OnStopClickListener {

    private final PersistenceLbsActivity activity;

    public ItemStopClickListener(PersistenceLbsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopClick(PersistenceLbsAdapter.ItemData item) {
        // The item is handed on unchanged, so the dialog acts on exactly the row that was tapped.
        PersistenceLbsActivity.accessShowStopDialog(activity, item);
    }
}
