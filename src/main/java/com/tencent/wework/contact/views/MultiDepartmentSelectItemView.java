/*
 * Keeps the chosen items in a list and shows one view per item in a horizontal scroller, next to a
 * confirm button whose label counts the items and which is disabled at zero. Adds go through a
 * main-looper handler to the static addItem. A tap on an item view leads to removeItemView, which
 * either removes the view at once or hands its removal to a shrink animation, and
 * onItemViewRemoved then drops the item from the list. Each item view carries its item as its tag,
 * which links the two.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.wework.contact.model.ContactItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.AndroidUtil;
import unnamed.BaseContactViewHolder;
import unnamed.MultiDepartmentAnimationListener;
import unnamed.MultiDepartmentClickListener;
import unnamed.MultiDepartmentHandler;
import unnamed.MultiDepartmentScrollRunnable;
import unnamed.MultiDepartmentSelectListener;

/**
 * The bar of chosen departments, users and groups, with the confirm button. An item grows in
 * when added; a tap on it shrinks it away and takes it out of the choice.
 */
public class MultiDepartmentSelectItemView extends LinearLayout {

    public interface SelectCallback {
        void onSelectClick();
    }

    private final HorizontalScrollView scrollView;
    private final LinearLayout selectedContainer;
    private final TextView selectButton;
    /**
     * The handler is bound to the main looper, so its messages run on the UI thread whatever
     * thread sends them.
     */
    private final Handler handler = new MultiDepartmentHandler(this, Looper.getMainLooper());
    private final List<ContactItem> selectedItems = new ArrayList<>();
    private SelectCallback selectCallback;

    public MultiDepartmentSelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        scrollView = new HorizontalScrollView(context);
        selectedContainer = new LinearLayout(context);
        selectedContainer.setGravity(Gravity.CENTER_VERTICAL);
        scrollView.addView(selectedContainer);
        // A width of 0 with weight 1 lets the scroller take all the space that the button leaves.
        addView(scrollView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        selectButton = new TextView(context, null, 0, R.style.CommonText);
        selectButton.setId(R.id.multi_department_select_btn);
        selectButton.setOnClickListener(new MultiDepartmentSelectListener(this));
        addView(selectButton);
        // Called here so that the button starts with a count of zero and disabled.
        updateSelectButton();
    }

    public void setSelectCallback(SelectCallback callback) {
        selectCallback = callback;
    }

    public List<ContactItem> getSelectedItems() {
        // Returns the list itself, not a copy, so callers see later adds and removes.
        return selectedItems;
    }

    /**
     * Adds the item to the bar, from any thread; an item already chosen is not added again.
     */
    public void addSelectItem(ContactItem item) {
        // The item travels as the message's object, and the add happens on a later turn of the
        // main loop, not before this method returns.
        handler.obtainMessage(1000, item).sendToTarget();
    }

    public static void addItem(MultiDepartmentSelectItemView view, ContactItem item, boolean animate,
                               boolean scrollToEnd, boolean allowDuplicate) {
        for (ContactItem chosen : view.selectedItems) {
            // Items match only when both type and id are equal, so two items of different type
            // that share an id are both kept.
            if (!allowDuplicate && chosen.mType == item.mType && chosen.getItemId() == item.getItemId()) {
                return;
            }
        }
        BaseContactViewHolder holder = BaseContactViewHolder.create(view.getContext(), item);
        holder.setItemClickListener(new MultiDepartmentClickListener(view));
        // onItemViewRemoved passes this tag to the list's remove, so it must be the same item that
        // is added to the list below.
        holder.itemView.setTag(item);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = AndroidUtil.dip2px(6f);
        view.selectedContainer.addView(holder.itemView, params);
        // The list grows only after the view is in the container, and the button is then refreshed
        // from the new size: adding a third item formats the label with 3 and enables the button.
        view.selectedItems.add(item);
        view.updateSelectButton();
        if (animate) {
            holder.itemView.startAnimation(scale(0f, 1f));
        }
        if (scrollToEnd) {
            // The scroll is posted rather than run now, so it happens on a later turn of the main
            // loop, after this add has returned.
            view.post(new MultiDepartmentScrollRunnable(view));
        }
    }

    public static void removeItemView(MultiDepartmentSelectItemView view, View itemView, boolean animate,
                                      boolean notify) {
        // With animate, the view stays in place here; the bar, the item view and the notify flag
        // are handed to the listener set on the shrink animation.
        if (animate) {
            Animation animation = scale(1f, 0f);
            animation.setAnimationListener(new MultiDepartmentAnimationListener(view, itemView, notify));
            itemView.startAnimation(animation);
            return;
        }
        view.selectedContainer.removeView(itemView);
        // Without notify, only the view goes: its item stays in the list and in the button's
        // count.
        if (notify) {
            onItemViewRemoved(view, itemView);
        }
    }

    /**
     * Takes the item of a removed view out of the choice.
     */
    public static void onItemViewRemoved(MultiDepartmentSelectItemView view, View itemView) {
        // List.remove drops the first item equal to the tag, so when duplicates are allowed, one
        // removal takes out one entry.
        view.selectedItems.remove(itemView.getTag());
        view.updateSelectButton();
    }

    public static ViewGroup getSelectedContainer(MultiDepartmentSelectItemView view) {
        return view.selectedContainer;
    }

    public static View getScrollView(MultiDepartmentSelectItemView view) {
        return view.scrollView;
    }

    public static SelectCallback getSelectCallback(MultiDepartmentSelectItemView view) {
        return view.selectCallback;
    }

    private static Animation scale(float from, float to) {
        // Both axes scale about the view's own center, so an item grows from or shrinks to its
        // midpoint over 200 ms.
        Animation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        return animation;
    }

    private void updateSelectButton() {
        selectButton.setText(AndroidUtil.getString(R.string.contact_select_confirm, selectedItems.size()));
        selectButton.setEnabled(!selectedItems.isEmpty());
    }
}
