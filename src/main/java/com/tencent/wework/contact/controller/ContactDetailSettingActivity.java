/*
 * Reads the user back from the intent with the common detail screen's codec, inflates the settings
 * layout, binds each row and the delete button, sets the back and title slots, and finally calls
 * updateItems. Only the back slot is handled here; what each row does and whether it shows is left
 * to subclasses.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.weworklocal.foundation.model.User;

import java.io.Serializable;

/**
 * A contact's settings: its rows, shown as the contact allows, and the delete button.
 */
public class ContactDetailSettingActivity extends SuperActivity {

    /**
     * What the detail screen hands on beyond the user; nothing yet.
     */
    public static class DataHolder implements Serializable {
    }

    /**
     * Put in the intent under "extra_key_param" by the detail screen's doMore.
     */
    public static class Param implements Serializable {
        /**
         * Where the detail screen was entered from.
         */
        public int fromType;
    }

    /**
     * Null when the intent had no user bytes or they could not be parsed.
     */
    protected User mUser;
    protected View mStarItem;
    protected View mRemarkItem;
    protected View mRecommendItem;
    protected View mComplainItem;
    protected View mSettingItem;
    protected View mBlacklistItem;
    protected View mCardItem;
    protected View mShareItem;
    protected View mDeleteButton;

    public static Intent createIntent(Context context, long conversationId, User user, DataHolder external) {
        Intent intent = new Intent(context, ContactDetailSettingActivity.class);
        // Uses the same key and encoding that initData decodes with getUserFromIntent, so the two
        // must stay together.
        CustomerServiceContactDetailCommonActivity.putUserToIntent(intent, user);
        return intent;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mUser = CustomerServiceContactDetailCommonActivity.getUserFromIntent(getIntent());
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.contact_detail_setting_layout, null);
    }

    @Override
    public void bindView() {
        // Runs after the layout exists; any id missing from contact_setting_layout leaves its
        // field null.
        mStarItem = findViewById(R.id.contact_setting_star);
        mRemarkItem = findViewById(R.id.contact_setting_remark);
        mRecommendItem = findViewById(R.id.contact_setting_recommend);
        mComplainItem = findViewById(R.id.contact_setting_complain);
        mSettingItem = findViewById(R.id.contact_setting_permission);
        mBlacklistItem = findViewById(R.id.contact_setting_blacklist);
        mCardItem = findViewById(R.id.contact_setting_card);
        mShareItem = findViewById(R.id.contact_setting_share);
        mDeleteButton = findViewById(R.id.contact_setting_delete);
    }

    @Override
    public void initView() {
        TopBarView topBar = getTopBar();
        topBar.setButton(1, R.drawable.svg_topbar_icon_back, null);
        topBar.setButton(2, 0, R.string.contact_setting_title);
        // Clicks from other slots are ignored.
        topBar.setOnButtonClickedListener((view, slot) -> {
            if (slot == 1) {
                onBackClick();
            }
        });
        // Called last so a subclass override finds every row already bound.
        updateItems();
    }

    /**
     * Every row shows here; a screen for one kind of contact hides what does not apply.
     */
    protected void updateItems() {
    }
}
