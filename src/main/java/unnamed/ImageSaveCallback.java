/*
 * Supplies the activity's QR code bitmap to ImageSaveUtil. When the save ends, shows the saved
 * toast for a file or the failed toast for null.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tencent.wework.setting.controller.MineQRCodeCardActivity;
import java.io.File;

/**
 * Saves the QR code image of the card and tells the user.
 */
public class ImageSaveCallback implements ImageSaveUtil.Callback {

    private final MineQRCodeCardActivity activity;

    public ImageSaveCallback(MineQRCodeCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap getBitmap() {
        // Read when saveImage runs, so the bitmap is whatever the activity holds at that moment.
        return MineQRCodeCardActivity.getQrCodeBitmap(activity);
    }

    @Override
    public void onSaved(File file) {
        ToastUtil.show(file != null ? com.jsnx.wechat.R.string.qrcode_card_saved : com.jsnx.wechat.R.string.qrcode_card_save_failed);
    }
}
