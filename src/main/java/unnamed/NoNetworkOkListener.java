/*
 * The OK button of the no-network dialog closes the QR code card screen, whichever button index is
 * reported.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.wework.setting.controller.MineQRCodeCardActivity;

/**
 * Without a network the QR code cannot be had: OK closes the card.
 */
public class NoNetworkOkListener implements DialogInterface.OnClickListener {

    private final MineQRCodeCardActivity activity;

    public NoNetworkOkListener(MineQRCodeCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
