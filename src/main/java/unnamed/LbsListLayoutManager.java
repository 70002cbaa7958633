/*
 * Allows vertical scrolling only when the activity's list holds more than MAX_VISIBLE_ROWS items
 * and the base manager could scroll anyway.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.wework.location.persistence.PersistenceLbsActivity;

/**
 * The vertical list of the location screen; it scrolls only when it holds more rows than fit
 * below the map.
 */
public class LbsListLayoutManager extends LinearLayoutManager {

    private static final int MAX_VISIBLE_ROWS = 3;

    private final PersistenceLbsActivity activity;

    public LbsListLayoutManager(Context context, PersistenceLbsActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        // The count is read on every call. With 3 rows the list never scrolls; with 4 it scrolls
        // like a plain vertical list.
        return PersistenceLbsActivity.accessItems(activity).size() > MAX_VISIBLE_ROWS && super.canScrollVertically();
    }
}
