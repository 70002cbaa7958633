/*
 * Holds the child views of one contact list row and offers setters that fill, show, hide and
 * restyle them. The constructor finds each child once by id, and the setters then change those
 * cached views directly, so a recycled row keeps what an earlier bind left unless a setter resets
 * it. Most setters show a view for non-empty content and hide it otherwise. The shared detail
 * wrapper is shown by either the detail text or the tag list but never hidden here, and the empty
 * observer callbacks mean user changes do not refresh the row.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.views.CommonExternalContactDisplayView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.RedPoint;
import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup;
import com.tencent.wework.foundation.model.User;
import com.tencent.wework.foundation.observer.IUserObserver;
import com.tencent.wework.login.R;

import java.util.ArrayList;

public class ContactItemHolder extends RecyclerView.ViewHolder implements IUserObserver {
    public CommonExternalContactDisplayView titleView;
    private TextView detailText;
    private TextView detailExText;
    private TextView itemHeader;
    private View detailWrap;
    private View rightIconWrap;
    private ImageView rightArrow;
    public PhotoImageView mPhotoView;
    private View topDivider;
    private View mDivider;
    private View itemView = null;
    private ImageView selectCheckBox;
    private RedPoint redPoint;

    private ImageView identityIcon;
    private ImageView stateIcon1;
    private ImageView stateIcon2;
    private ImageView stateIcon3;
    private TextView actionText;
    private TextViewsAutoNewLineGroup tagGroup;
    private View maskView;

    /**
     * An id missing from the inflated layout leaves its field null; only setRightRightDrawable and
     * the two divider setters guard against that.
     */
    public ContactItemHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        titleView = itemView.findViewById(R.id.tv_main);
        detailWrap = itemView.findViewById(com.jsnx.wechat.R.id.tv_detail_warp);
        detailText = itemView.findViewById(R.id.tv_detail);
        detailExText = itemView.findViewById(com.jsnx.wechat.R.id.tv_detail_ex);
        mPhotoView = itemView.findViewById(com.tencent.qmui.R.id.PhotoView);
        rightIconWrap = itemView.findViewById(com.jsnx.wechat.R.id.right_icon_wrap);
        rightArrow = itemView.findViewById(com.tenpay.R.id.right_arrow);
        itemHeader = itemView.findViewById(com.jsnx.wechat.R.id.item_header);
        topDivider = itemView.findViewById(com.jsnx.wechat.R.id.top_divider);
        mDivider = itemView.findViewById(com.tenpay.R.id.divider);
        selectCheckBox = itemView.findViewById(com.jsnx.wechat.R.id.select_cb);
        new PhotoViewBinder(mPhotoView);
        redPoint = itemView.findViewById(com.jsnx.wechat.R.id.red_point);
        this.identityIcon = itemView.findViewById(com.jsnx.wechat.R.id.contact_item_identity_icon);
        this.stateIcon1 = itemView.findViewById(com.jsnx.wechat.R.id.item_state_icon_1);
        this.stateIcon2 = itemView.findViewById(com.jsnx.wechat.R.id.item_state_icon_2);
        this.stateIcon3 = itemView.findViewById(com.jsnx.wechat.R.id.item_state_icon_3);
        this.actionText = itemView.findViewById(R.id.item_action_text);
        this.tagGroup = itemView.findViewById(com.jsnx.wechat.R.id.custom_tag_list_container);
        this.maskView = itemView.findViewById(com.jsnx.wechat.R.id.item_mask_view);
    }

    @Override
    public void onPropertyChanged(User user) {
    }

    @Override
    public void onWorkStatusChange(User user) {
    }

    @Override
    public void onOnlineStatusChange(User user, int status) {
    }

    /**
     * The title is written only when ViewUtil.setVisible, given the non-empty test, returns true.
     * A color id of 0 or less keeps the current right tag color, so a recycled row can carry an
     * earlier color.
     */
    public void setTitle(CharSequence text, CharSequence rightTagText, int rightTagTextColorId) {
        if (ViewUtil.setVisible(this.titleView, !TextUtils.isEmpty(text))) {
            this.titleView.setText(text, rightTagText);
            if (rightTagTextColorId > 0) {
                this.titleView.setRightTextColor(AndroidUtil.getColor(rightTagTextColorId));
            }
        }
    }

    public void setRightRightDrawable(int rid) {
        if (this.titleView != null) {
            this.titleView.setRightRightDrawable(rid);
        }
    }

    /**
     * Marks the choice through the selected state, since an ImageView has no checked state.
     */
    public void setItemChecked(boolean checked) {
        this.selectCheckBox.setSelected(checked);
    }

    /**
     * Non-empty text shows the text and the detail wrapper; null or empty text hides only the text
     * view and leaves the wrapper's visibility unchanged.
     */
    public void setDetailText(CharSequence text) {
        if (text != null && text.length() > 0) {
            this.detailText.setVisibility(View.VISIBLE);
            this.detailText.setText(text);
            this.detailWrap.setVisibility(View.VISIBLE);
        } else {
            this.detailText.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors setDetailText for the tag group: a list that AndroidUtil.isEmpty rejects hides only
     * the group, while a non-empty one fills it and shows the wrapper.
     */
    public void setDetailForTag(ArrayList<String> textList) {
        if (!AndroidUtil.isEmpty(textList)) {
            this.tagGroup.setVisibility(View.VISIBLE);
            this.tagGroup.setTextViews(textList);
            this.detailWrap.setVisibility(View.VISIBLE);
        } else {
            this.tagGroup.setVisibility(View.GONE);
        }
    }

    public void setDetailMaxWidth(int width) {
        this.detailText.setMaxWidth(width);
    }

    public void setRightIndicatorIcon(int rid, View.OnClickListener listener) {
        this.rightArrow.setImageResource(rid);
        this.rightArrow.setOnClickListener(listener);
        // Set after the listener because setOnClickListener makes a view clickable; the arrow then
        // takes clicks only when a listener is given.
        this.rightArrow.setClickable(listener != null);
    }

    public void setRightIconClickListener(View.OnClickListener listener) {
        this.rightIconWrap.setOnClickListener(listener);
    }

    public void setItemHeader(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            this.itemHeader.setText(text);
            this.itemHeader.setVisibility(View.VISIBLE);
        } else {
            this.itemHeader.setVisibility(View.GONE);
        }
    }

    /**
     * A wide divider starts at the row's left edge with margin 0; otherwise the margin is the
     * contact list divider dimension in pixels. The layout params must be margin params or the
     * cast fails.
     */
    public void setDividerWide(boolean wide) {
        if (this.mDivider == null) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.mDivider.getLayoutParams();
        if (wide) {
            lp.leftMargin = 0;
        } else {
            lp.leftMargin = AndroidUtil.getDimensionPixelSize(com.jsnx.wechat.R.dimen.contact_list_divider_left_margin);
        }
    }

    /**
     * Sets the left margin to an exact pixel value, overriding what setDividerWide chose; a
     * missing divider is ignored.
     */
    public void setDividerLeftMargin(int width) {
        if (this.mDivider == null) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.mDivider.getLayoutParams();
        lp.leftMargin = width;
    }

    public void setSelectCheckVisibility(int visibility) {
        this.selectCheckBox.setVisibility(visibility);
    }

    /**
     * A null maxWidth removes the limit.
     */
    public void setActionText(CharSequence txt, Integer maxWidth) {
        // Empty text leaves the old text in place, but the visibility call at the end hides the
        // view, so it ends visible exactly when txt is non-empty.
        if (!TextUtils.isEmpty(txt)) {
            this.actionText.setText(txt);
            this.actionText.setVisibility(View.VISIBLE);
        }
        // The width is reset on every call, so a cap from an earlier bind, such as 120 px, does
        // not linger when null is passed.
        if (null == maxWidth) {
            actionText.setMaxWidth(Integer.MAX_VALUE);
        } else {
            actionText.setMaxWidth(maxWidth);
        }
        ViewUtil.setVisible(actionText, !TextUtils.isEmpty(txt));
    }

    /**
     * Restyles the action text as a filled button or as plain gray text. Both branches set size,
     * background, listener, padding, color and margin, so switching a recycled row between modes
     * leaves no style behind; centered gravity and 13 sp text apply to both.
     */
    public void setActionButton(boolean isBtn, View.OnClickListener clickListener, Integer marginRight) {
        this.actionText.setGravity(Gravity.CENTER);
        this.actionText.setTextSize(13);
        if (isBtn) {
            // dip2px converts density independent sizes to pixels, so the button is at least 30 dp
            // high and 56 dp wide on any screen.
            this.actionText.setMinHeight(AndroidUtil.dip2px(30f));
            this.actionText.setMinWidth(AndroidUtil.dip2px(56f));
            this.actionText.setBackground(AndroidUtil.getDrawable(com.jsnx.wechat.R.drawable.friends_add_btn_bg));
            this.actionText.setOnClickListener(clickListener);
            this.actionText.setPadding(AndroidUtil.dip2px(5f), AndroidUtil.dip2px(2f), AndroidUtil.dip2px(5f), AndroidUtil.dip2px(3f));
            this.actionText.setTextColor(AndroidUtil.getColor(com.jsnx.wechat.R.color.friens_add_text_color));
            // The action text must sit in a RelativeLayout for this cast. A null marginRight gives
            // 13 dp here and 10 dp in the plain branch; any other value is used as pixels.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.actionText.getLayoutParams();
            if (null == marginRight) {
                layoutParams.rightMargin = AndroidUtil.dip2px(13f);
            } else {
                layoutParams.rightMargin = marginRight;
            }
        } else {
            this.actionText.setMinHeight(0);
            this.actionText.setMinWidth(0);

            this.actionText.setBackground(null);
            this.actionText.setOnClickListener(null);
            // setOnClickListener marks a view clickable even for a null listener, so clickable is
            // cleared after it.
            this.actionText.setClickable(false);
            this.actionText.setPadding(AndroidUtil.dip2px(0f), AndroidUtil.dip2px(0f), AndroidUtil.dip2px(0f), AndroidUtil.dip2px(0f));
            this.actionText.setTextColor(AndroidUtil.getColor(com.jsnx.wechat.R.color.common_gray_text_color));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.actionText.getLayoutParams();
            if (null == marginRight) {
                layoutParams.rightMargin = AndroidUtil.dip2px(10f);
            } else {
                layoutParams.rightMargin = marginRight;
            }
        }
    }
}
