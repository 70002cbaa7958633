package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jsnx.wechat.R;

/**
 * The user's card on top of the settings tab: the photo, the name as title and five lines under
 * it (English name, status, enterprise, mail, mobile), a share icon and a "my QR code" line.
 * updateView hides the lines left empty.
 */
public class MainSettingInfoCardView extends LinearLayout {

    /**
     * Hears a tap on the share icon or the QR code line (the view tapped).
     */
    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    private final PhotoImageView photo;
    private final TextView title;
    private final TextView[] subTitles;
    private final View subTitle3Arrow;
    private final View shareIcon;
    private final View qrcodeFooter;

    public MainSettingInfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.main_setting_info_card_view, this, true);
        photo = findViewById(R.id.info_card_photo);
        title = findViewById(R.id.info_card_title);
        subTitles = new TextView[]{findViewById(R.id.info_card_sub_title1), findViewById(R.id.info_card_sub_title2),
                findViewById(R.id.info_card_sub_title3), findViewById(R.id.info_card_sub_title4),
                findViewById(R.id.info_card_sub_title5)};
        subTitle3Arrow = findViewById(R.id.info_card_sub_title3_arrow);
        shareIcon = findViewById(R.id.info_card_share_icon);
        qrcodeFooter = findViewById(R.id.info_card_qrcode_footer);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        shareIcon.setOnClickListener(listener::onItemClick);
        qrcodeFooter.setOnClickListener(listener::onItemClick);
    }

    public void setContainerClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setAllTextOnLongClickListener(OnLongClickListener listener) {
        title.setOnLongClickListener(listener);
        for (TextView subTitle : subTitles) {
            subTitle.setOnLongClickListener(listener);
        }
    }

    public void setShareIconVisibility(boolean visible) {
        shareIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Photos are not fetched: the default one shows, with the url as its description.
     */
    public void setPhotoImage(String url, int defaultResId, boolean round) {
        photo.setImageResource(defaultResId);
        photo.setContentDescription(url);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public TextView getTitleView() {
        return title;
    }

    public void setTitleRightArrowVisible(boolean visible) {
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, visible ? R.drawable.setting_next_normal : 0, 0);
    }

    public void setSubTitle1(String text) {
        subTitles[0].setText(text);
    }

    public void setSubTitle2(String text) {
        subTitles[1].setText(text);
    }

    public void setSubTitle2(String text, int maxLines) {
        subTitles[1].setMaxLines(maxLines);
        setSubTitle2(text);
    }

    public void setSubTitle3(String text) {
        subTitles[2].setText(text);
    }

    public void setSubTitle4(String text) {
        subTitles[3].setText(text);
    }

    public void setSubTitle5(String text) {
        subTitles[4].setText(text);
    }

    public void setSubTitle3ArrowVisible(boolean visible) {
        subTitle3Arrow.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The icon after the enterprise's name; 0 for none.
     */
    public void setmSubtitle3TextViewDrawable(int resId) {
        subTitles[2].setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void updateView() {
        for (TextView subTitle : subTitles) {
            subTitle.setVisibility(subTitle.length() == 0 ? GONE : VISIBLE);
        }
    }

    /**
     * A background resource for the card; 0 keeps the card's own.
     */
    public void setContainerBackground(int resId) {
        if (resId != 0) {
            setBackgroundResource(resId);
        }
    }

    public void setMyQrcodeFooterViewVisible(boolean visible) {
        qrcodeFooter.setVisibility(visible ? VISIBLE : GONE);
    }
}
