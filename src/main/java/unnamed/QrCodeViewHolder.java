/*
 * Pairs a fixed activity with a callback that can be set or replaced after construction.
 */
package unnamed;

import android.app.Activity;

/**
 * The screen whose QR code is being saved, and what to run once it is.
 */
public class QrCodeViewHolder {

    public final Activity activity;
    public Runnable callback;

    public QrCodeViewHolder(Activity activity) {
        this.activity = activity;
    }
}
