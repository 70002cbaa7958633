/*
 * Runs the scanner activity's saveAndUploadPhoto on the handler's looper when message 1 arrives.
 * Other message codes are dropped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.wework.setting.controller.UserIdentityCardScannerActivity;

/**
 * Saves the scanner's picture on the main thread (message 1: arg1 height, obj the bitmap).
 */
public class UiHandler extends Handler {

    private final UserIdentityCardScannerActivity activity;

    public UiHandler(UserIdentityCardScannerActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // The save quality is read when the message is handled, not when it was sent. msg.obj
            // must be a Bitmap, or the cast throws.
            activity.saveAndUploadPhoto(msg.arg1, (Bitmap) msg.obj, activity.getSaveQuality());
        }
    }
}
