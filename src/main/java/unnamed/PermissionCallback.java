/*
 * PermissionUtil callback for the QR card screen that names the single permission to ask for. When
 * PermissionUtil reports a grant, it calls the screen's save routine.
 */
package unnamed;

import android.Manifest;

import com.tencent.wework.setting.controller.MineQRCodeCardActivity;

/**
 * Storage for the QR code image: once granted, the image is saved.
 */
public class PermissionCallback implements PermissionUtil.Callback {

    private final MineQRCodeCardActivity activity;

    public PermissionCallback(MineQRCodeCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public void onResult(boolean granted) {
        // A refusal does nothing, so the image is not saved.
        if (granted) {
            MineQRCodeCardActivity.accessSaveQrCodeCard(activity);
        }
    }
}
