/*
 * Rotates a bitmap with a Matrix and lets createBitmap fit the result; at 90 degrees a 400x300
 * picture comes back 300x400.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns a picture by a number of degrees.
 */
public class ImageRotator {

    public static Bitmap rotate(int degrees, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // At 0 degrees createBitmap may hand back the source itself.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
