/*
 * Removes, through the activity, the item this stop dialog was built for. The which index is not
 * read, so every entry of the dialog has the same effect.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.wework.location.persistence.PersistenceLbsActivity;

/**
 * The stop dialog's only entry: stops the app's use of the location.
 */
public class StopDialogItemListener implements DialogInterface.OnClickListener {

    private final PersistenceLbsActivity activity;
    private final PersistenceLbsAdapter.ItemData item;

    public StopDialogItemListener(PersistenceLbsActivity activity, PersistenceLbsAdapter.ItemData item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PersistenceLbsActivity.accessRemoveLbsItem(activity, item);
    }
}
