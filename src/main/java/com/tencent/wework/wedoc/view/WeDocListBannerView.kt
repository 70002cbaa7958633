/*
 * A promotion banner row that inflates its layout into itself from every constructor. Once
 * setBannerData is called it shows the banner's icon and title and sends clicks on the root view
 * to a BannerClickListener built from the same data.
 */
package com.tencent.wework.wedoc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jsnx.wechat.R
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.weworklocal.foundation.model.pb.Corpinfo
import unnamed.AndroidUtil
import unnamed.BannerClickListener
import unnamed.ImageLoader
import unnamed.TextUtil

/**
 * Wedoc推广banner
 */
class WeDocListBannerView : RelativeLayout {

    private var mContext: Context? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()

    }

    private fun initView() {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.wedoc_list_banner_item_layout, this, true)
    }

    /**
     * The icon and title arrive as bytes and are converted to strings before use, and the bundled
     * healthform_we_doc drawable is passed to ImageLoader as well. Calling this again rebinds the
     * view, and each call replaces the click listener with one that holds the new data.
     */
    fun setBannerData(data: Corpinfo.WeDocBanner) {
        val bannerIcon = findViewById<ImageView>(R.id.icon)
        ImageLoader.loadImage(bannerIcon, TextUtil.bytesToString(data.wedocBannerIcon), AndroidUtil.getDrawable(R.drawable.healthform_we_doc), null)
        findViewById<ConfigurableTextView>(R.id.title).text = TextUtil.bytesToString(data.wedocBannerTitleUpdateNotice)
        findViewById<RelativeLayout>(R.id.banner_root_view).setOnClickListener(BannerClickListener(this, data))
    }

}
