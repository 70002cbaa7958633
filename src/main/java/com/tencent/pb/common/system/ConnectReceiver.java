/*
 * A static check. When connected it returns false without a word; when not, it toasts tipResId and
 * returns true, so the caller can stop before it sends the request.
 */
package com.tencent.pb.common.system;

import android.content.Context;

import com.tencent.wework.common.utils.NetworkUtil;

import unnamed.ToastUtil;

/**
 * The network state as the screens check it before they ask the server.
 */
public class ConnectReceiver {

    /**
     * True when offline, after showing the tip.
     */
    public static boolean isOfflineWithTip(Context context, int tipResId) {
        if (NetworkUtil.isNetworkConnected()) {
            return false;
        }
        ToastUtil.show(tipResId);
        return true;
    }
}
