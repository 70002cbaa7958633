/*
 * Decodes the user from the intent in initData, with defaults for a missing add type or scene
 * type. initView finishes if there is no user; otherwise it sets the top bar, shows the intent's
 * copy through onUserLoaded and asks the presenter to refresh. onUserLoaded is the one place that
 * updates the header, content, bottom bar and line visibility, always in that order. The protected
 * hooks let subclasses change the content and which lines show, and doMore passes the user to the
 * settings screen for a result.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.model.UserSceneType;
import com.tencent.wework.contact.views.ContactDetailOperationView;
import com.tencent.wework.contact.views.ContactSummaryView;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.friends.controller.FriendAddVerifyActivity;
import com.tencent.wework.friends.model.FriendsAddManager;
import com.tencent.weworklocal.foundation.model.User;

import java.io.IOException;

import unnamed.ContactDetailPresenter;
import unnamed.StringUtil;
import unnamed.UserUtil;
import unnamed.ViewUtil;

/**
 * A contact's detail: head and name, the corp and remark lines, and the add button for a
 * non-friend. The user comes in the intent (putUserToIntent) and is loaded again by the presenter;
 * More opens the contact's settings.
 */
public class CustomerServiceContactDetailCommonActivity extends SuperActivity implements TopBarView.OnButtonClickedListener {

    /**
     * The user being shown, with its friend state, updated together in onUserLoaded.
     */
    public static class ContactUserInfo {
        public User mUser;
        /**
         * 1 for a friend, 2 for anyone else.
         */
        public int mUserType;
    }

    /**
     * Created lazily in getPresenter with the user and scene held at the first call.
     */
    protected ContactDetailPresenter mPresenter;
    /**
     * Never set in the shown code, so it stays 0 unless a subclass sets it; fillSettingParam
     * passes it on as fromType.
     */
    protected int mEnterType;
    protected long mConversationId;
    protected ContactUserInfo mUserInfo = new ContactUserInfo();
    protected ContactDetailSettingActivity.DataHolder mDataHolder = new ContactDetailSettingActivity.DataHolder();
    protected UserSceneType mUserSceneType;
    protected FriendsAddManager.FriendAddType mFriendAddType;
    protected int mSearchType;
    protected boolean mNeedVerify;
    protected long mFromConvID;
    protected ContactDetailOperationView mOperationView;
    private TopBarView mTopBarView;
    private ContactSummaryView mSummaryView;
    private TextView mCorpInfoView;
    private TextView mExtraInfoView;

    public static void putUserToIntent(Intent intent, User user) {
        // The user's info goes in as protobuf nano bytes under "extra_key_user", which
        // getUserFromIntent reads back.
        intent.putExtra("extra_key_user", MessageNano.toByteArray(user.getInfo()));
    }

    public static User getUserFromIntent(Intent intent) {
        byte[] data = intent.getByteArrayExtra("extra_key_user");
        try {
            // A missing extra returns null.
            return data == null ? null : new User(WwUser.User.parseFrom(data));
        } catch (IOException e) {
            // Bytes that fail to parse also give null, which makes initView finish the screen.
            return null;
        }
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mUserInfo.mUser = getUserFromIntent(getIntent());
        mFriendAddType = (FriendsAddManager.FriendAddType) getIntent().getSerializableExtra("extra_key_add_friend_type");
        // Defaults to FriendAddType(0) when the starter set no add type.
        if (mFriendAddType == null) {
            mFriendAddType = new FriendsAddManager.FriendAddType(0);
        }
        mUserSceneType = (UserSceneType) getIntent().getSerializableExtra("extra_scheme_jump_host");
        // Defaults to UserSceneType(0, 0L) when the starter set no scene.
        if (mUserSceneType == null) {
            mUserSceneType = new UserSceneType(0, 0L);
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.contact_detail_layout, null);
    }

    @Override
    public void bindView() {
        mTopBarView = findViewById(R.id.top_bar_view);
        mSummaryView = findViewById(R.id.contact_summary);
        mCorpInfoView = findViewById(R.id.contact_corp_info);
        mExtraInfoView = findViewById(R.id.contact_extra_info);
        mOperationView = findViewById(R.id.contact_operation);
    }

    @Override
    public void initView() {
        if (mUserInfo.mUser == null) {
            // Without a user nothing else can be shown, so the screen closes before the top bar or
            // views are touched.
            finish();
            return;
        }
        mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, null);
        mTopBarView.setButton(2, 0, R.string.contact_detail_title);
        // Slot 8 is the first right button, labelled More; onTopBarViewButtonClicked sends it to
        // doMore.
        mTopBarView.setButton(8, 0, R.string.contact_more);
        mTopBarView.setOnButtonClickedListener(this);
        findViewById(R.id.contact_add_friend_btn).setOnClickListener(v -> startAddFriend(mUserInfo.mUser));
        // The intent's copy is shown at once, and refreshData then asks the presenter for a newer
        // one.
        onUserLoaded(mUserInfo.mUser);
        refreshData();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonType) {
        if (buttonType == 1) {
            onBackClick();
        } else if (buttonType == 8) {
            doMore(view);
        }
    }

    /**
     * Shows the user the presenter loaded.
     */
    public void onUserLoaded(User user) {
        mUserInfo.mUser = user;
        // Type 1 for a friend, 2 otherwise, as ContactUserInfo documents.
        mUserInfo.mUserType = FriendsAddManager.isFriend(user) ? 1 : 2;
        onRefreshHeader();
        onRefreshContent();
        onRefreshBottom();
        // Must come after onRefreshContent, because shouldShowExtraInfo reads the text that call
        // just set.
        updateExtraViews();
    }

    protected ContactDetailPresenter getPresenter() {
        if (null == mPresenter) {
            // Built only once, so getPresenterParam sees the user and scene as they are at the
            // first call.
            mPresenter = new ContactDetailPresenter(this, getPresenterParam());
        }
        return mPresenter;
    }

    protected ContactDetailPresenter.Param getPresenterParam() {
        return new ContactDetailPresenter.Param(mUserInfo.mUser, mUserSceneType);
    }

    protected void refreshData() {
        getPresenter().refresh();
    }

    protected void onRefreshHeader() {
        User user = mUserInfo.mUser;
        mSummaryView.setData(user.getDisplayName("", false, 0), user.getHeadUrl(), user.getEnglishName());
    }

    protected void onRefreshContent() {
        WwUser.UserExtras extras = mUserInfo.mUser.getInfo().extras;
        // No extras gives empty text, which hides the remark line through shouldShowExtraInfo.
        mCorpInfoView.setText(extras == null ? "" : StringUtil.bytesToString(extras.companyRemark));
        mExtraInfoView.setText(extras == null ? "" : StringUtil.bytesToString(extras.realRemark));
    }

    protected void onRefreshBottom() {
        updateActionBar();
    }

    protected void updateActionBar() {
        // The add button shows for a non-friend; the first argument is always false here.
        mOperationView.updateButtons(false, isNotFriend());
    }

    /**
     * The corp line shows for another corp's member, the remark line when there is a remark.
     */
    protected void updateExtraViews() {
        ViewUtil.setVisible(mCorpInfoView, shouldShowCorpInfo());
        ViewUtil.setVisible(mExtraInfoView, shouldShowExtraInfo());
    }

    protected boolean isNotFriend() {
        return !FriendsAddManager.isFriend(mUserInfo.mUser);
    }

    protected boolean shouldShowCorpInfo() {
        return UserUtil.isCircleCorpUser(mUserInfo.mUser);
    }

    protected boolean shouldShowExtraInfo() {
        // The text length of the remark line, so "" gives 0 and hides it, and any remark shows it.
        return mExtraInfoView.length() > 0;
    }

    protected void fillSettingParam(ContactDetailSettingActivity.Param param) {
        param.fromType = mEnterType;
    }

    protected void doMore(View view) {
        ContactDetailSettingActivity.Param param = new ContactDetailSettingActivity.Param();
        // Filled through this hook so a subclass can add to the param before it is put in the
        // intent.
        fillSettingParam(param);
        Intent intent = ContactDetailSettingActivity.createIntent(this, mConversationId, mUserInfo.mUser, mDataHolder);
        intent.putExtra("extra_key_param", param);
        // Request code 4 marks the result as coming from the settings screen.
        startActivityForResult(intent, 4);
    }

    protected void startAddFriend(User user) {
        // Hands the user and mFriendAddType to the add-friend screen.
        FriendAddVerifyActivity.start(this, user, mFriendAddType, 0, 1, 0);
    }
}
