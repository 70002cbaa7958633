/*
 * Builds a settings row by inflating one layout into a vertical LinearLayout and keeping its child
 * views. Each setter then changes one child, and many setters just forward to another, so callers
 * that use different names get the same behaviour. The constructor reads the framework text
 * attribute as a string resource, so a title given in XML shows without any code. Divider setters
 * switch between VISIBLE and GONE, so a hidden divider takes no space. setAccessoryChecked
 * replaces the row's click listener, so only the latest listener it was given stays.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.wework.common.views.RedPoint;

import unnamed.AndroidUtil;

/**
 * A settings row: an icon and a title (android:text in a layout), a red dot or count, a text and an
 * arrow on the right, an optional switch, and dividers above and below.
 */
public class CommonItemView extends LinearLayout {

    /**
     * Child views are looked up once, right after the single inflate in the constructor, and never
     * reassigned.
     */
    private final View topDivider;
    private final View bottomDivider;
    private final ImageView icon;
    private final TextView title;
    private final RedPoint redPoint;
    private final RedPoint redCount;
    private final TextView rightText;
    private final CompoundButton accessory;
    private final ImageView arrow;

    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before inflating, so the inflated children are laid out vertically.
        setOrientation(VERTICAL);
        // attachToRoot true adds the layout's views straight into this view, which is why
        // findViewById on this finds them on the next lines.
        LayoutInflater.from(context).inflate(R.layout.common_item_view, this, true);
        topDivider = findViewById(R.id.common_item_top_divider);
        bottomDivider = findViewById(R.id.common_item_bottom_divider);
        icon = findViewById(R.id.common_item_icon);
        title = findViewById(R.id.common_item_title);
        redPoint = findViewById(R.id.common_item_red_point);
        redCount = findViewById(R.id.common_item_red_count);
        rightText = findViewById(R.id.common_item_right_text);
        accessory = findViewById(R.id.common_item_switch);
        arrow = findViewById(R.id.common_item_arrow);
        // Only a resource reference is read: a literal text in XML gives 0 here and leaves the
        // title unset. The null check covers the one-argument constructor, which passes no
        // attributes.
        int textResId = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
        if (textResId != 0) {
            setContentInfo(context.getString(textResId));
        }
    }

    public void setContentInfo(String text) {
        title.setText(text);
    }

    public void setBlackTitle(String text) {
        setContentInfo(text);
    }

    public void setBlackTitleWithIcon(String text, int iconResId) {
        setContentInfo(text);
        icon.setImageResource(iconResId);
        icon.setVisibility(VISIBLE);
    }

    /**
     * Icons are not fetched: the application icon shows, with the url as its description.
     */
    public void setBlackTitleWithIcon(String text, String iconUrl, boolean round) {
        setBlackTitleWithIcon(text, R.drawable.item_icon_my_app);
        icon.setContentDescription(iconUrl);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setButtonTwo(String text) {
        setRightText(text);
    }

    public void setButtonTwo(int iconResId, boolean show) {
        // The drawable goes on the left of the right text. Passing show as false passes 0, which
        // removes any left drawable and keeps the text.
        rightText.setCompoundDrawablesWithIntrinsicBounds(show ? iconResId : 0, 0, 0, 0);
    }

    public void setButtonOne(Drawable drawable) {
        arrow.setImageDrawable(drawable);
        // Also makes the arrow visible, and shares the arrow view, so a later
        // setArrowVisible(false) hides this custom icon too.
        arrow.setVisibility(VISIBLE);
    }

    public void setRightIconDrawable(Drawable drawable) {
        setButtonOne(drawable);
    }

    public void setArrowVisible(boolean visible) {
        arrow.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setNextArrowVisible(boolean visible) {
        setArrowVisible(visible);
    }

    public void setTopDividerVisible(boolean visible) {
        topDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBottomDividerVisible(boolean visible) {
        bottomDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * This alias, like setContentDividerVisible and setDividerVisible, only reaches the bottom
     * divider; the top one needs setTopDividerVisible or setDividers.
     */
    public void setSplitLineVisible(boolean visible) {
        setBottomDividerVisible(visible);
    }

    public void setContentDividerVisible(boolean visible) {
        setBottomDividerVisible(visible);
    }

    public void setDividerVisible(boolean visible) {
        setBottomDividerVisible(visible);
    }

    public void setDividers(boolean top, boolean bottom) {
        setTopDividerVisible(top);
        setBottomDividerVisible(bottom);
    }

    /**
     * 0 draws the bottom divider across the row; other types start it under the title.
     */
    public void setBottomDividerType(int type) {
        ((ViewGroup.MarginLayoutParams) bottomDivider.getLayoutParams()).leftMargin = type == 0 ? 0 : AndroidUtil.dip2px(16);
        // The margin is changed in place on the existing layout params, so this layout request is
        // needed before it shows; for example, type 1 moves the divider's left edge to 16 dp,
        // converted to pixels for the screen density.
        bottomDivider.requestLayout();
    }

    public void setContentInfoMarginRight(int margin) {
        ((ViewGroup.MarginLayoutParams) title.getLayoutParams()).rightMargin = margin;
        // The margin is in pixels, unlike the dp value in setBottomDividerType; requestLayout
        // applies the edited params.
        title.requestLayout();
    }

    public void setRedPointVisible(boolean visible) {
        // Visible passes -1 and hidden passes 0 to the same red point that setRedCount uses, so
        // the two calls overwrite each other.
        redPoint.setCount(visible ? -1 : 0);
    }

    /**
     * The red dot with a count in it; setRedPointVisible(false) hides it again.
     */
    public void setRedCount(int count) {
        redPoint.setCount(count);
    }

    /**
     * A second mark beside the dot: a count, or a dot for -1.
     */
    public void setRedCountText(int count) {
        // Sets a separate view from setRedCount, so one call never changes the other's mark.
        redCount.setCount(count);
    }

    public void setAccessoryCheckable(boolean checkable) {
        // Only shows or hides the switch; its checked state and the row's click listener stay as
        // they are.
        accessory.setVisibility(checkable ? VISIBLE : GONE);
    }

    /**
     * A tap on the row turns the switch, then reaches the listener.
     */
    public void setAccessoryChecked(boolean checked, OnClickListener listener) {
        // The state is set before the listener is installed, so this initial value never reaches
        // the listener.
        accessory.setChecked(checked);
        setOnClickListener(v -> {
            // Toggled first, so the switch already shows the new state when the listener runs; a
            // null listener throws here, after the toggle.
            accessory.toggle();
            listener.onClick(v);
        });
    }
}
