/*
 * Click listener that forwards any click on its view to the wrapped item's handleClick.
 */
package unnamed;

import android.view.View;

class ClickableItemForwarder implements View.OnClickListener {
    final ClickableItem target;

    ClickableItemForwarder(ClickableItem target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.handleClick();
    }
}
