package com.tencent.weworklocal.foundation.logic;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.server.SettingServer;

/**
 * The logged-in user's contacts and card, as the server keeps them; answers come on the main
 * thread, after the caller's call has returned.
 */
public class ContactService {

    private static final ContactService INSTANCE = new ContactService();

    public static ContactService getService() {
        return INSTANCE;
    }

    /**
     * Answers 0 with the PNG bytes of the user's QR code.
     */
    public void GetMyQRCodeImage(ICommonResultCallback callback) {
        byte[] image = Base64.decode(SettingServer.get().qrCode, Base64.DEFAULT);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(0, image));
    }
}
