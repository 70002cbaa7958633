/*
 * Inflates the bar layout, then looks up each slot's TextView by id and keeps it under its flag
 * number. A click on one of them reports that number to the single listener. The setButton
 * overloads change a slot's icon, text and visibility. The style methods set the background and
 * then the back and title slots through setButton, so unknown or missing slots are skipped quietly
 * everywhere.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jsnx.wechat.R;

import unnamed.AndroidUtil;

/**
 * The bar at the top of a screen. Its buttons are slots numbered as flags: 1 is the left (back)
 * button, 2 the title, 8, 16, 32 and 64 the right buttons from the edge inwards. A tap on a slot
 * reaches the listener with the slot number.
 */
public class TopBarView extends FrameLayout {

    public interface OnButtonClickedListener {
        void onTopBarViewButtonClicked(View view, int buttonId);
    }

    /**
     * The other name the callers give the same listener.
     */
    public interface OnButtonClickListener extends OnButtonClickedListener {
    }

    /**
     * Each row pairs a slot flag with the view id it is looked up by. The flags are the numbers
     * callers pass and listeners receive, so changing one breaks every caller that tests for it.
     */
    private static final int[][] SLOTS = {
            {1, R.id.top_bar_left_button},
            {2, R.id.top_bar_title},
            {8, R.id.top_bar_right_button1},
            {16, R.id.top_bar_right_button2},
            {32, R.id.top_bar_right_button3},
            {64, R.id.top_bar_right_button4},
    };

    /**
     * Holds only the slots whose view was found, so a layout without a slot leaves no entry, and
     * get returns null for it.
     */
    private final SparseArray<TextView> buttons = new SparseArray<>();
    /**
     * Read only when a click happens, so a listener set after construction still gets clicks from
     * every slot.
     */
    private OnButtonClickedListener listener;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // If a subclass returns null, its content must already be attached, because the slot
        // lookup below searches this view's children.
        View root = initLayout(LayoutInflater.from(context));
        if (root != null) {
            addView(root);
        }
        for (int[] slot : SLOTS) {
            final int slotId = slot[0];
            // This lookup has to come after addView: run earlier, it finds nothing and no slot is
            // registered.
            TextView view = findViewById(slot[1]);
            if (view == null) {
                continue;
            }
            buttons.put(slotId, view);
            // slotId is copied into a final local so each click handler reports its own slot, not
            // the loop's last one.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTopBarViewButtonClicked(v, slotId);
                }
            });
        }
    }

    /**
     * Builds the bar's content. A subclass may inflate its own layout into this view and return null.
     */
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.top_bar_view, this, false);
    }

    public void setOnButtonClickedListener(OnButtonClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the slot with an icon (0 or -1 for none) and a text resource (0 or -1 for none).
     */
    public void setButton(int slot, int iconResId, int textResId) {
        // A resource id of 0 or -1 fails the > 0 test and becomes null text, so a slot given
        // neither icon nor text ends up hidden.
        setButton(slot, iconResId, textResId > 0 ? AndroidUtil.getString(textResId) : null);
    }

    /**
     * Shows the slot with an icon (0 or -1 for none) and a text (null for none); a slot with
     * neither is hidden.
     */
    public void setButton(int slot, int iconResId, String text) {
        // A slot number not in SLOTS, or whose view was missing, makes the call do nothing.
        TextView view = buttons.get(slot);
        if (view == null) {
            return;
        }
        boolean hasIcon = iconResId > 0;
        // Any non-positive icon id clears the left drawable, so calling again without an icon
        // removes an earlier one.
        view.setCompoundDrawablesWithIntrinsicBounds(hasIcon ? iconResId : 0, 0, 0, 0);
        view.setText(text);
        // The title slot (2) always stays visible, even with empty text. For example, setButton(8,
        // 0, null) hides the first right button, while setButton(2, 0, null) shows an empty title.
        view.setVisibility(hasIcon || !TextUtils.isEmpty(text) || slot == 2 ? VISIBLE : GONE);
    }

    public View getButton(int slot) {
        // Returns null for a slot that is not registered, so callers must check before using the
        // view.
        return buttons.get(slot);
    }

    public View getButtonView(int slot) {
        return getButton(slot);
    }

    public void setButtonEnabled(int slot, boolean enabled) {
        View view = buttons.get(slot);
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /**
     * Back button and title on the default bar colour.
     */
    public void setDefaultStyle(String title) {
        // The background is set first, then the back icon and the title; right-hand slots keep
        // whatever they had.
        setBackgroundColor(AndroidUtil.getColor(R.color.custom_color_topbar_default));
        setButton(1, R.drawable.svg_topbar_icon_back, null);
        setButton(2, 0, title);
    }

    public void setDefaultStyle(int titleResId) {
        setDefaultStyle(AndroidUtil.getString(titleResId));
    }

    /**
     * Back button and title on white, with dark text.
     */
    public void setDefaultWhiteStyle(String title) {
        setBackgroundColor(Color.WHITE);
        setButton(1, R.drawable.top_bar_back_black, null);
        setButton(2, 0, title);
        // Turns the text of every registered slot black, not only the title, so white-styled right
        // buttons are dark as well.
        for (int i = 0; i < buttons.size(); i++) {
            buttons.valueAt(i).setTextColor(Color.BLACK);
        }
    }

    public void setCustomColorAndStatusBar(Window window, int color) {
        setBackgroundColor(color);
        if (window != null) {
            // The status bar takes the same colour as the bar; with a null window only the bar
            // changes.
            window.setStatusBarColor(color);
        }
    }
}
