/*
 * Click listener that routes a click on a multi photo view to its holder's performItemClick.
 */
package unnamed;

import android.view.View;

class MultiPhotoClickListener implements View.OnClickListener {
    final MultiPhotoViewHolder viewHolder;

    MultiPhotoClickListener(MultiPhotoViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        viewHolder.performItemClick();
    }
}
