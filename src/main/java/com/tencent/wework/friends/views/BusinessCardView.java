/*
 * Compound view that inflates its own layout into itself and keeps the card's child views in
 * fields for the setters to fill. The name's drawables come from two independent pieces of state,
 * the gender icon and the question-mark flag. Either setter therefore redraws both through
 * showMainTextIcons. The four detail lines share setLine, which also hides a line that has no
 * text.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jsnx.wechat.R;

/**
 * A user's card to show and share: the photo, the name with the gender and a question mark for an
 * unverified user, the enterprise with its icon, four lines (position, mail, mobile, more) and the
 * QR code image. Empty lines are hidden.
 */
public class BusinessCardView extends LinearLayout {

    private final ImageView photo;
    private final TextView mainText;
    private final TextView subText;
    private final TextView[] subTitles;
    private final ImageView qrCode;
    private boolean qusIconVisible;
    private int genderIcon;

    public BusinessCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with attachToRoot true places the layout's children directly under this
        // LinearLayout, which is why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.business_card_view, this, true);
        photo = findViewById(R.id.business_card_photo);
        mainText = findViewById(R.id.business_card_main_text);
        subText = findViewById(R.id.business_card_sub_text);
        // Indexes 0 to 3 map to setSubTitle1 to setSubTitle4 through setLine.
        subTitles = new TextView[]{findViewById(R.id.business_card_sub_title1), findViewById(R.id.business_card_sub_title2),
                findViewById(R.id.business_card_sub_title3), findViewById(R.id.business_card_sub_title4)};
        qrCode = findViewById(R.id.business_card_qrcode);
    }

    /**
     * Photos are not fetched: the default one shows, with the url as its description.
     */
    public void setPhotoImage(String url) {
        photo.setContentDescription(url);
    }

    public void setMainText(String name, boolean isMale) {
        mainText.setText(name);
        // The gender icon is remembered so that a later setQusIconVisible call keeps it.
        genderIcon = isMale ? R.drawable.contact_male_icon : R.drawable.contact_female_icon;
        showMainTextIcons();
    }

    public void setQusIconVisible(boolean visible) {
        qusIconVisible = visible;
        showMainTextIcons();
    }

    private void showMainTextIcons() {
        // The left drawable is the gender icon and the right one is the question mark or none.
        // Before setMainText runs, the gender resource is 0, which means no left drawable.
        mainText.setCompoundDrawablesWithIntrinsicBounds(genderIcon, 0, qusIconVisible ? R.drawable.enterprise_qus_icon : 0, 0);
    }

    public void setQusOnClickListener(View.OnClickListener listener) {
        mainText.setOnClickListener(listener);
    }

    public void setSubText(String text) {
        subText.setText(text);
    }

    /**
     * The verified icon for a verified enterprise, else the question mark for one without a licence.
     */
    public void setSubTextIconVisible(boolean verified, boolean unlicensed) {
        // Verified wins over unlicensed: both true shows the verified icon, and both false shows
        // none.
        int icon = verified ? R.drawable.enterprise_verifyed_icon : unlicensed ? R.drawable.enterprise_qus_icon : 0;
        subText.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
    }

    public void setSubTextIconOnClickListener(View.OnClickListener listener) {
        subText.setOnClickListener(listener);
    }

    private void setLine(int index, String text) {
        subTitles[index].setText(text);
        // Null and empty text both hide the line with GONE, so it takes no space; any text shows
        // it again.
        subTitles[index].setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setSubTitle1(String text) {
        setLine(0, text);
    }

    public void setSubTitle1(String text, int maxLines) {
        // Only the first line has a line-limit setter, and the limit stays in force on later calls
        // to setSubTitle1 that omit it.
        subTitles[0].setMaxLines(maxLines);
        setLine(0, text);
    }

    public void setSubTitle2(String text) {
        setLine(1, text);
    }

    public void setSubTitle3(String text) {
        setLine(2, text);
    }

    public void setSubTitle4(String text) {
        setLine(3, text);
    }

    public void setQrCodeImage(Bitmap bitmap) {
        qrCode.setImageBitmap(bitmap);
    }
}
