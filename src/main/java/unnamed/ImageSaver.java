/*
 * Writes a bitmap as a JPEG to the given path, creating any absent parent folders first.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Writes a picture to a JPEG file.
 */
public class ImageSaver {

    /**
     * Returns the path written, or null when the file could not be written.
     */
    public static String saveBitmap(Bitmap bitmap, String path, int quality) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // The path is returned only when compress reports success. A quality outside 0 to 100
            // makes compress throw, and the catch turns that into null.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out) ? path : null;
        } catch (Exception e) {
            AppLog.e("ImageSaver", "save", path, e);
            return null;
        }
    }
}
