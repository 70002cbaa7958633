/*
 * saveImage asks the callback for the bitmap and writes it to a new timestamped PNG in the app's
 * external pictures folder. It always ends by calling onSaved, on the same thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves an image to the app's pictures folder as a PNG; the callback hands the image and hears
 * the file (null when it could not be saved).
 */
public class ImageSaveUtil {

    public interface Callback {
        Bitmap getBitmap();

        void onSaved(File file);
    }

    public static void saveImage(Callback callback) {
        Bitmap bitmap = callback.getBitmap();
        File file = new File(AndroidUtil.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "image_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            AppLog.w("ImageSaveUtil", "saveImage", e);
            // Any failure to open or write the file, a null bitmap included, is logged and
            // reported as a null file.
            file = null;
        }
        callback.onSaved(file);
    }
}
