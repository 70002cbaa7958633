/*
 * Hooks the photo's click through ClickableItemForwarder to handleClick. handleClick replays the
 * tap as performClick on the photo's direct parent, so the parent's own click handling runs.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.common.views.PhotoImageView;

/**
 * Makes a tap on a row's head count as a tap on the row.
 */
public class PhotoViewBinder implements ClickableItem {

    private final PhotoImageView photoView;

    public PhotoViewBinder(PhotoImageView photoView) {
        this.photoView = photoView;
        if (photoView != null) {
            photoView.setOnClickListener(new ClickableItemForwarder(this));
        }
    }

    @Override
    public void handleClick() {
        ((View) photoView.getParent()).performClick();
    }
}
