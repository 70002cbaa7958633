/*
 * A top bar for document screens that inflates its own layout into itself and can show or hide a
 * count label on the first right button.
 */
package com.tencent.wework.wedoc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.jsnx.wechat.R
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView

class DocTopbarView : TopBarView {
    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    override fun initLayout(inflater: LayoutInflater?): View? {
        LayoutInflater.from(context).inflate(R.layout.doc_top_bar_view, this)
        return null
    }

    /**
     * num is parsed as an integer only to cap what is shown: "150" displays as "99", while "7"
     * displays unchanged.
     */
    fun setTopbarRightBtn4RightTopText(num: String) {
        findViewById<ConfigurableTextView>(R.id.top_bar_right_button1_text).apply {
            visibility = View.VISIBLE
            this.text = if (num.toInt() > 99) "99" else num
        }
    }

    fun setTopbarRightBtn4RightTopTextGone() {
        findViewById<ConfigurableTextView>(R.id.top_bar_right_button1_text).apply {
            visibility = View.GONE
        }
    }
}
