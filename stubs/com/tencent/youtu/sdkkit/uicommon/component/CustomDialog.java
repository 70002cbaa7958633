package com.tencent.youtu.sdkkit.uicommon.component;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the face-liveness SDK's dialog.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }
}
