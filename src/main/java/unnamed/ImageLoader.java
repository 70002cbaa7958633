/*
 * Sets the placeholder first and replaces it only for file and content urls, through setImageURI.
 * The listener, if one is given, hears whether that local load was tried.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Shows an image: the placeholder, then the picture at the url when it is on this device (a file
 * or content url); other urls keep the placeholder.
 */
public class ImageLoader {

    public interface Listener {
        void onLoaded(ImageView view, boolean loaded);
    }

    public static void loadImage(ImageView view, String url, Drawable placeholder, Listener listener) {
        view.setImageDrawable(placeholder);
        // A null url becomes an empty string here, so Uri.parse never gets null.
        Uri uri = Uri.parse(url == null ? "" : url);
        boolean local = "file".equals(uri.getScheme()) || "content".equals(uri.getScheme());
        if (local) {
            view.setImageURI(uri);
        }
        if (listener != null) {
            // loaded is true only when setImageURI was called; it does not tell whether the
            // picture decoded.
            listener.onLoaded(view, local);
        }
    }
}
