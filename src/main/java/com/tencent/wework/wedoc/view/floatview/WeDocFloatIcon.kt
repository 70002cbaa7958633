/*
 * Lists the floating icon styles, at present only DOC, with drawable ids and margins given in dp
 * and converted to px once, when the constant is created.
 */
package com.tencent.wework.wedoc.view.floatview

import com.jsnx.wechat.R
import unnamed.AndroidUtil

enum class WeDocFloatIcon(var backgroundId: Int, var loadingId: Int, var foregroundId: Int, hdp: Int, vdp: Int, yOffset: Int) {
    DOC(R.drawable.floating_service_bg, 0, R.drawable.floating_service_ic, 0, 0, 0);

    // 以 dp 传入，转换为 px
    var vMargin: Int = if (vdp == 0) 0 else AndroidUtil.dp2px(vdp)
    var hMargin: Int = if (hdp == 0) 0 else AndroidUtil.dp2px(hdp)
    /**
     * Zero skips the conversion, so DOC, which passes 0 for all three values, keeps 0 px.
     */
    var yOffset: Int = if (yOffset != 0) AndroidUtil.dp2px(yOffset) else 0


}
