/*
 * Passes the context and orientation to DividerItemDecoration, which accepts only HORIZONTAL or
 * VERTICAL and throws IllegalArgumentException otherwise.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The divider between the rows of a list.
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
