/*
 * Turns off the drawing cache on the QR container of the holder's activity, then runs the holder's
 * callback if one is set.
 */
package unnamed

import android.widget.LinearLayout

import com.jsnx.wechat.R

/**
 * 二维码容器刷新任务
 */
internal class QrContainerRefreshTask(
    private val refresher: QrCodeViewHolder
) : Runnable {

    override fun run() {
        refresher.activity.findViewById<LinearLayout>(R.id.qrContainer)?.isDrawingCacheEnabled = false
        refresher.callback?.run()
    }
}
