/*
 * Receives the QR code image as bytes from a result call. On errCode 0 it decodes them once and
 * gives the same Bitmap both to the activity, for later saving, and to its card view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.wework.setting.controller.MineQRCodeCardActivity;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

/**
 * The QR code image of the user's card: kept for saving and shown on the card.
 */
public class QrCodeImageCallback implements ICommonResultCallback {

    private final MineQRCodeCardActivity activity;

    public QrCodeImageCallback(MineQRCodeCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errCode, Object data) {
        // Any other code leaves the previous image in place.
        if (errCode == 0) {
            byte[] image = (byte[]) data;
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            MineQRCodeCardActivity.setQrCodeBitmap(activity, bitmap);
            activity.businessCardView.setQrCodeImage(bitmap);
        }
    }
}
