/*
 * Shows one contact as two rows. Row 1 is built from the contactInfoWx record in the cached user's
 * SaaS extras, and row 2 from the cached user itself. createIntent() parks the user in User's
 * static cache and parcels Params, and initData() reads both back and registers for
 * "has_changed_remark". Each row shows either an add action with a friend-state label or, after a
 * network search, an arrow. Tapping a row opens a profile or a detail screen, and tapping add
 * starts a verify flow; results for request 2 relabel row 1 and for request 1 relabel row 2. A
 * remark-change event reloads the user and rebinds both rows.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.qmui.R;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.model.BusinessCardItem;
import com.tencent.wework.contact.model.UserSceneType;
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.friends.controller.FriendAddVerifyActivity;
import com.tencent.wework.friends.model.FriendsAddManager;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.TrtcLog;
import unnamed.StringUtil;
import unnamed.AndroidUtil;
import unnamed.ItemUserCallback;
import unnamed.WechatProfileCallback;
import unnamed.ParamsCreator;
import unnamed.UserService;
import unnamed.UserUtil;

public class FriendAddMultiIdentityActivity extends SuperActivity implements View.OnClickListener, TopBarView.OnButtonClickedListener {

    private TopBarView mTopBarView;

    /**
     * Read from User's static cache in initData() and replaced on each remark-change event.
     */
    private User cachedUser = null;

    /**
     * Source for row 1. It stays null when the path through the SaaS user's extras is missing.
     */
    private WwUser.User wxContactInfo = null;

    private PhotoImageView item1Avatar;
    private PhotoImageView item2Avatar;

    private View item1Warp;
    private View item2Warp;

    private TextView item1Title;
    private TextView item1Subtitle;
    private TextView item2Title;
    private TextView item2Subtitle;

    private TextView item1ActionAdd;
    private TextView item2ActionAdd;

    private View item1Arrow;
    private View item2Arrow;
    /**
     * Non-null default so the fields have values before initData() replaces it.
     */
    private Params params = new Params();

    /**
     * Filled from the company remark the first time row 1's name is built, then kept.
     */
    private String corpName = null;

    /**
     * These static accessors give outside code access to the private cachedUser and params.
     * setCachedUser returns the user it stores.
     */
    public static User getCachedUser(FriendAddMultiIdentityActivity activity) {
        return activity.cachedUser;
    }

    public static User setCachedUser(FriendAddMultiIdentityActivity activity, User cachedUser) {
        activity.cachedUser = cachedUser;
        return cachedUser;
    }

    public static Params getParams(FriendAddMultiIdentityActivity activity) {
        return activity.params;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in initData(), so events stop reaching a destroyed
        // screen.
        AndroidUtil.getEventCenter().removeEventListener(new String[]{"has_changed_remark"}, this);
    }

    @Override
    public void bindView() {
        mTopBarView = findViewById(R.id.top_bar_view);

        item1Avatar = findViewById(com.jsnx.wechat.R.id.deps_item_1_avatar);
        item2Avatar = findViewById(com.jsnx.wechat.R.id.deps_item_2_avatar);

        item1Warp = findViewById(com.jsnx.wechat.R.id.deps_item_1_warp);
        item2Warp = findViewById(com.jsnx.wechat.R.id.deps_item_2_warp);

        item1Title = findViewById(com.jsnx.wechat.R.id.deps_item_1_content_title);
        item1Subtitle = findViewById(com.jsnx.wechat.R.id.deps_item_1_content_sub_title);

        item2Title = findViewById(com.jsnx.wechat.R.id.deps_item_2_content_title);
        item2Subtitle = findViewById(com.jsnx.wechat.R.id.deps_item_2_content_sub_title);

        item1ActionAdd = findViewById(com.jsnx.wechat.R.id.deps_item_1_right_action_add);
        item2ActionAdd = findViewById(com.jsnx.wechat.R.id.deps_item_2_right_action_add);

        item1Arrow = findViewById(com.jsnx.wechat.R.id.deps_item_1_right_action_arrow);
        item2Arrow = findViewById(com.jsnx.wechat.R.id.deps_item_2_right_action_arrow);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(com.jsnx.wechat.R.layout.activity_friend_add_multi_identity_layout);
        return null;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        if (null != getIntent()) {
            // A missing extra leaves params null, and the next check replaces it with defaults.
            params = getIntent().getParcelableExtra("extra_key_intent_data_params");
        }
        if (null == params) {
            params = new Params();
        }

        // Reads the user that createIntent() placed in User's static cache.
        cachedUser = User.getCacheUser();
        if (null == cachedUser) {
            finish();
        }

        // The whole chain is guarded. Any null link or exception is logged and leaves
        // wxContactInfo null, and the check below then calls finish().
        try {
            wxContactInfo = cachedUser.getSaasUser().getInfo().extras.contactInfoWx;
        } catch (Exception e) {
            TrtcLog.e("FriendAddMultiIdentityActivity", e);
        }

        if (null == wxContactInfo) {
            finish();
        }
        // Paired with the removal in onDestroy().
        AndroidUtil.getEventCenter().addEventListener(this, new String[]{"has_changed_remark"});
    }

    @Override
    public void initView() {
        // Also called from onTPFEvent() to rebind both rows after a remark change.
        initTopBarView();
        bindItem1();
        bindItem2();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Row 1's add goes through sendAddRequest() and row 2's through openAddVerify();
            // whole-row taps open a profile or a detail screen. The add views only get this
            // listener in the plain add state.
            case com.jsnx.wechat.R.id.deps_item_1_right_action_add:
                sendAddRequest();
                break;
            case com.jsnx.wechat.R.id.deps_item_2_right_action_add:
                openAddVerify();
                break;
            case com.jsnx.wechat.R.id.deps_item_1_warp:
                onItem1Click();
                break;
            case com.jsnx.wechat.R.id.deps_item_2_warp:
                onItem2Click();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonType) {
        switch (buttonType) {
            case 1:
                onBackClick();
                break;
            default:
                break;
        }
    }

    public static Intent createIntent(Context context, Params params, User user) {
        Intent intent = new Intent(context, FriendAddMultiIdentityActivity.class);
        intent.putExtra("extra_key_intent_data_params", params);
        // The user is not put in the intent. It goes into User's static cache, which initData()
        // reads.
        User.setCacheUser(user);
        return intent;
    }

    /**
     * Redraws only row 2's title from the current cachedUser.
     */
    public static void refreshDisplayName(FriendAddMultiIdentityActivity activity) {
        activity.bindItem2Name();
    }

    private void initTopBarView() {
        // Button 1 is back and button 2 carries the title text; onTopBarViewButtonClicked() checks
        // these types.
        mTopBarView.setButton(1, com.jsnx.wechat.R.drawable.svg_topbar_icon_back, null);
        mTopBarView.setButton(2, 0, com.jsnx.wechat.R.string.contact_detail_title);
        mTopBarView.setOnButtonClickedListener(this);
    }

    private void bindItem1() {
        if (null == cachedUser) {
            TrtcLog.e("FriendAddMultiIdentityActivity", "initDesp1ItemView mCachedUser == null");
            return;
        }

        if (null != wxContactInfo) {
            item1Avatar.setContact(wxContactInfo.avatorUrl);
        }

        bindItem1Name();

        // Row 1 never shows a subtitle.
        item1Subtitle.setVisibility(View.GONE);

        if (params.isNetWorkSearch) {
            // 搜索来的时候
            item1ActionAdd.setVisibility(View.GONE);
            item1Arrow.setVisibility(View.VISIBLE);
        } else {
            item1ActionAdd.setVisibility(View.VISIBLE);
            item1Arrow.setVisibility(View.GONE);

            // Three states. A friend by the extra wechat remote id shows "added", attribute 6
            // shows "invite sent", and anything else shows a clickable add button.
            if (UserInfo.isFriend(cachedUser.getExtraWechatRemoteId())) {
                item1ActionAdd.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.friends_attribute_added));
                styleAddedText(item1ActionAdd);
            } else if (6 == cachedUser.getExtraWechatAttribute()) {
                item1ActionAdd.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.friends_attribute_has_been_send_invite));
                styleAddedText(item1ActionAdd);
            } else {
                item1ActionAdd.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.friends_attribute_add));
                styleAddButton(item1ActionAdd);
                item1ActionAdd.setOnClickListener(this);
            }
        }

        // The row itself is clickable in every state and opens the wx profile.
        item1Warp.setOnClickListener(this);
    }

    private void bindItem2() {
        if (null == cachedUser) {
            // Without a user the second row is hidden entirely.
            item2Warp.setVisibility(View.GONE);
            return;
        }

        item2Avatar.setContact(cachedUser.getHeadUrl());

        bindItem2Name();

        if (params.isNetWorkSearch) {
            // 搜索来的时候
            item2ActionAdd.setVisibility(View.GONE);
            item2Arrow.setVisibility(View.VISIBLE);
            // In search mode the subtitle is hidden only for a friend; otherwise it keeps its
            // layout visibility.
            if (UserInfo.isFriend(cachedUser.getRemoteId())) {
                item2Subtitle.setVisibility(View.GONE);
            }
        } else {
            item2ActionAdd.setVisibility(View.VISIBLE);
            item2Arrow.setVisibility(View.GONE);

            // Same three label states as row 1, but keyed on the user's own remote id and
            // getExtraAttribute(). A friend also loses the subtitle.
            if (UserInfo.isFriend(cachedUser.getRemoteId())) {
                item2ActionAdd.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.friends_attribute_added));
                styleAddedText(item2ActionAdd);
                item2Subtitle.setVisibility(View.GONE);
            } else if (6 == cachedUser.getExtraAttribute()) {
                item2ActionAdd.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.friends_attribute_has_been_send_invite));
                styleAddedText(item2ActionAdd);
            } else {
                item2ActionAdd.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.friends_attribute_add));
                styleAddButton(item2ActionAdd);
                item2ActionAdd.setOnClickListener(this);
            }
        }

        item2Warp.setOnClickListener(this);

        // Circle corp users are reloaded by id with scene 26 for a group corp friend and 21
        // otherwise. ItemUserCallback receives the result.
        if (UserUtil.isCircleCorpUser(cachedUser)) {
            UserSceneType userSceneType = new UserSceneType(cachedUser.isGroupCorpFriend() ? 26 : 21, 0L);
            UserService.getUserByIdWithScene(new long[]{cachedUser.getRemoteId()}, userSceneType, new ItemUserCallback(this));
        }
    }


    private void bindItem1Name() {
        if (null == wxContactInfo) {
            return;
        }

        // Example: name "Ann", realRemark "Boss" and companyRemark "Shop" give "Boss", then the
        // separator string, then "Shop", as the title.
        String name = wxContactInfo.name;
        String realRemark = "";
        String companyRemark = "";
        // companyRemark is only read when realRemark is present; otherwise both stay "".
        if (wxContactInfo.extras != null && wxContactInfo.extras.realRemark != null) {
            realRemark = StringUtil.bytesToString(wxContactInfo.extras.realRemark);
            companyRemark = StringUtil.bytesToString(wxContactInfo.extras.companyRemark);
        }
        // An empty name becomes the literal text "null".
        if (StringUtil.isEmpty(name)) {
            name = "null";
        }
        // Only the first build sets corpName, so later rebinds after a remark change keep it. An
        // empty first remark stays "" and is never appended.
        if (corpName == null) {
            corpName = companyRemark;
        }
        if (!StringUtil.isEmpty(realRemark)) {
            name = realRemark;
        }
        // The company part is appended only when corpName has non-blank text.
        if (!StringUtil.isBlank(corpName)) {
            name = StringUtil.asString(
                    TextUtils.concat(
                            name,
                            AndroidUtil.getString(com.jsnx.wechat.R.string.common_sbc_line),
                            corpName));
        }
        item1Title.setText(name);
    }

    private void bindItem2Name() {
        // Fallback title from getDisplayName(), used when no preferred name is found below.
        String gExternalName = cachedUser.getDisplayName("", false, com.jsnx.wechat.R.string.contact_concate_name);
        String gFinalName = "";
        // Priority order is a non-empty realRemark, then the English name when the nick is
        // available, then the English name for a circle corp user in English-name mode. If none
        // applies, gFinalName stays "".
        if (cachedUser.getInfo() != null && cachedUser.getInfo().extras != null && cachedUser.getInfo().extras.realRemark != null && cachedUser.getInfo().extras.realRemark.length > 0) {
            gFinalName = StringUtil.bytesToString(cachedUser.getInfo().extras.realRemark);
        } else if (cachedUser.isNickAvailable()) {
            gFinalName = cachedUser.getEnglishName();
        } else {
            if (UserUtil.isCircleCorpUser(cachedUser)) {
                if (cachedUser.isCircleCorpUserEngNameMode()) {
                    gFinalName = cachedUser.getEnglishName();
                }
            }
        }

        // An empty fallback becomes "null". A non-friend outside circle corp gets the stranger
        // formatting instead.
        if (StringUtil.isEmpty(gExternalName)) {
            gExternalName = "null";
        } else if (isNotFriend() && !UserUtil.isCircleCorpUser(cachedUser)) {
            gExternalName = AndroidUtil.formatStrangerName(gExternalName);
        }
        item2Title.setText(!StringUtil.isEmpty(gFinalName) ? gFinalName : gExternalName);
    }

    private void openWechatProfile() {
        // For an existing friend, the profile is loaded by id with scene 6 and handed to
        // WechatProfileCallback. Otherwise a stat is reported and the info screen opens with
        // params copied field by field.
        if (UserInfo.isFriend(cachedUser.getExtraWechatRemoteId())) {
            UserSceneType userSceneType = new UserSceneType(6, 0L);
            UserService.getUserByIdWithScene(new long[]{cachedUser.getExtraWechatRemoteId()}, userSceneType, new WechatProfileCallback(this));
        } else {
            SS.report(79503252, "new_contacts_profile", 1);
            WechatContactInfoActivity.Params params = new WechatContactInfoActivity.Params();
            params.isFromWxList = this.params.isFromWxList;
            params.mFriendType = this.params.mFriendType;
            params.mSourceType = this.params.mSourceType;
            params.mResommendReason = this.params.mResommendReason;
            params.isNetWorkSearch = this.params.isNetWorkSearch;
            params.searchKey = this.params.searchKey;
            params.showCardInfo = this.params.showCardInfo;
            params.cardItem = this.params.cardItem;
            this.startActivity(WechatContactInfoActivity.createIntent(this, params, this.cachedUser));
        }
    }

    private void openContactDetail() {
        // showCardInfo wins and gives 126; otherwise a network search gives 4; otherwise the
        // parceled mFriendType is kept, such as the default 105.
        int mFriendType = params.mFriendType;
        if (params.showCardInfo) {
            mFriendType = 126;
        } else if (params.isNetWorkSearch) {
            mFriendType = 4;
        }

        // This local shadows the field; this.params below still means the screen's own Params.
        ContactDetailActivity.Params params = new ContactDetailActivity.Params();
        params.isFromWechatRecommemdation = false;
        params.fromPage = 1;
        // Card info is forwarded only for a non-friend.
        if (!UserInfo.isFriend(cachedUser.getRemoteId())) {
            params.showCardInfo = this.params.showCardInfo;
            params.cardItem = this.params.cardItem;
        }

        ContactDetailActivity.start(
                this,
                cachedUser,
                new FriendsAddManager.FriendAddType(mFriendType, this.params.mSourceType, this.params.mResommendReason),
                -1,
                ContactDetailActivity.class,
                new UserSceneType(11, 0L),
                params,
                this.params.searchKey);
    }

    private void onItem1Click() {
        openWechatProfile();
    }

    private void onItem2Click() {
        openContactDetail();
    }

    private void sendAddRequest() {
        // Two gates. The corp must allow outside friends, or a tip is shown. Then checkWechatBind
        // must pass, or the method stops.
        if (!IEnterpriseMgr.get().isCorpAllowOutFriend()) {
            FriendsAddManager.showNotAllowOutFriendTip(this);
            return;
        }

        if (!IEnterpriseMgr.get().checkWechatBind(this, AndroidUtil.getString(com.jsnx.wechat.R.string.bind_wechat_for_add_friend))) {
            return;
        }

        SS.report(79503252, "new_contacts_add", 1);

        // Same override as openContactDetail(): 126 for card info, 4 for a network search, and
        // otherwise the parceled mSourceType.
        int mSourceType = params.mSourceType;

        if (params.showCardInfo) {
            mSourceType = 126;
        } else if (params.isNetWorkSearch) {
            mSourceType = 4;
        }

        WechatContactSendVerifyActivity.Params params = new WechatContactSendVerifyActivity.Params();
        params.isSendWechatC2CInvite = this.params.isFromWxList;
        params.isNetWorkSearch = this.params.isNetWorkSearch;
        params.sourceType = mSourceType;
        params.recommendReason = this.params.mResommendReason;
        // Request code 2 brings the result back to onActivityResult(), which relabels row 1.
        startActivityForResult(WechatContactSendVerifyActivity.createIntent(this, params, cachedUser), 2);
    }

    private void openAddVerify() {
        // When the corp disallows outside friends, this method returns without the tip that
        // sendAddRequest() shows.
        if (!IEnterpriseMgr.get().isCorpAllowOutFriend()) {
            return;
        }

        FriendAddVerifyActivity.start(
                this,
                cachedUser,
                new FriendsAddManager.FriendAddType(params.mFriendType, params.mSourceType, params.mResommendReason),
                0,
                1,
                0);
    }

    /**
     * Look for the non-clickable "added" and "invite sent" labels.
     */
    public void styleAddedText(TextView text) {
        text.setTextColor(AndroidUtil.getColor(com.jsnx.wechat.R.color.red_envelope_hint_wish_text_color));
        text.setBackgroundDrawable(AndroidUtil.getDrawable(com.jsnx.wechat.R.drawable.transparent));
        text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    /**
     * Look for the clickable add state.
     */
    public void styleAddButton(TextView text) {
        text.setBackgroundDrawable(AndroidUtil.getDrawable(com.jsnx.wechat.R.drawable.friends_add_btn_bg));
        text.setTextColor(AndroidUtil.getColor(com.jsnx.wechat.R.color.friens_add_text_color));
        text.setGravity(Gravity.CENTER);
    }

    /**
     * Friendship here is keyed on the user's own remote id, not the extra wechat id.
     */
    private boolean isNotFriend() {
        return !UserInfo.isFriend(cachedUser.getRemoteId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Result 2 switches the row's label to "invite sent" unless the contact is already
                // a friend. Request 1 updates row 2 and request 2 updates row 1.
                if (2 == resultCode) {
                    if (!UserInfo.isFriend(cachedUser.getRemoteId())) {
                        item2ActionAdd.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.friends_attribute_has_been_send_invite));
                        styleAddedText(item2ActionAdd);
                    }
                }
                break;
            case 2:
                if (2 == resultCode) {
                    if (!UserInfo.isFriend(cachedUser.getExtraWechatRemoteId())) {
                        item1ActionAdd.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.friends_attribute_has_been_send_invite));
                        styleAddedText(item1ActionAdd);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onTPFEvent(String key, int type, int errCode, int flag, Object data) {
        super.onTPFEvent(key, type, errCode, flag, data);
        TrtcLog.i("FriendAddMultiIdentityActivity", "onTPFEvent", key);
        // Any other key is only logged.
        if (TextUtils.equals("has_changed_remark", key)) {
            if (cachedUser != null) {
                // Reloads the extra info and re-reads contactInfoWx through the same guarded
                // chain. initView() then rebinds both rows and issues the circle corp lookup
                // again.
                cachedUser = ContactService.getService().RefreshExtraUserInfo(cachedUser);
                try {
                    wxContactInfo = cachedUser.getSaasUser().getInfo().extras.contactInfoWx;
                } catch (Exception e) {
                    TrtcLog.e("FriendAddMultiIdentityActivity", e);
                }
                initView();
            }
        }
    }

    /**
     * Launch options parceled into the intent; the defaults apply when the extra is missing.
     */
    public static class Params implements Parcelable {

        public boolean isNetWorkSearch = false;
        public boolean isFromWxList = false;
        /**
         * Both types default to 105; the card and search flags override them to 126 or 4 when
         * other screens are opened.
         */
        public int mFriendType = 105;
        public int mSourceType = 105;
        public int mResommendReason = 0;
        public String searchKey;
        public boolean showCardInfo = false;
        public BusinessCardItem cardItem;

        public Params() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel() writes them. Changing one side
         * without the other misreads every later field.
         */
        public Params(Parcel source) {
            isNetWorkSearch = source.readByte() != 0;
            isFromWxList = source.readByte() != 0;
            mFriendType = source.readInt();
            mSourceType = source.readInt();
            mResommendReason = source.readInt();
            searchKey = source.readString();
            cardItem = source.readParcelable(BusinessCardItem.class.getClassLoader());
            showCardInfo = source.readByte() != 0;
        }

        /**
         * Android builds instances from a parcel through this CREATOR.
         */
        public static final Creator<Params> CREATOR = new ParamsCreator();

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boolean travels as one byte, 1 for true. showCardInfo is written last, after
            // cardItem.
            dest.writeByte((byte) (isNetWorkSearch ? 1 : 0));
            dest.writeByte((byte) (isFromWxList ? 1 : 0));
            dest.writeInt(mFriendType);
            dest.writeInt(mSourceType);
            dest.writeInt(mResommendReason);
            dest.writeString(searchKey);
            dest.writeParcelable(cardItem, flags);
            dest.writeByte((byte) (showCardInfo ? 1 : 0));
        }
    }
}
