/*
 * Opens the detail screen for an external contact and adapts the shared contact-detail activity to
 * it. start() checks the user, an optional cross-corp permission and connectivity, then builds the
 * intent. It also parks a second user in a static slot that the new instance's initData() takes
 * and clears. The screen hides corp and extra info and never treats the contact as a non-friend.
 * Its "more" action opens the matching settings screen, and the add-friend verify result becomes a
 * dialog or a toast.
 */
package com.tencent.wework.contact.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.jsnx.wechat.R;
import com.tencent.pb.common.system.ConnectReceiver;
import com.tencent.wework.contact.model.UserSceneType;
import com.tencent.wework.friends.controller.WechatFriendAddVerifyActivity;
import com.tencent.wework.friends.model.FriendsAddManager;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.ContactDetailPresenter;
import unnamed.DialogUtil;
import unnamed.ExternalWechatContactDetailPresenter;
import unnamed.AppLog;
import unnamed.AndroidUtil;
import unnamed.ToastUtil;
import unnamed.TimeoutTimer;
import unnamed.CorpInfoHelper;

public class ExternalWechatContactDetailActivity extends CustomerServiceContactDetailCommonActivity {
    /**
     * Static handoff between start() and the next instance's initData(). It holds one user, so a
     * second start() before the first screen initializes replaces the first value.
     */
    private static User pendingUser = null;

    private TimeoutTimer timeoutTimer;
    private User cachedUser;

    public static void start(
            Context context,
            User user,
            User pendingUser,
            int friendType,
            int requestCode,
            UserSceneType sceneType) {
        // A null user launches nothing.
        if (user == null) {
            return;
        }

        // Without a context the app context is used, and the corp check is skipped because it only
        // runs for Activity contexts. For a user from another corp, checkCanOpenDetail can stop
        // the launch.
        if (context == null) {
            context = AndroidUtil.appContext;
        } else if (context instanceof Activity) {
            if (null != user.getInfo() && !CorpInfoHelper.isCurrentCorp(user.getInfo().corpid)) {
                if (!FriendsAddManager.checkCanOpenDetail(context, user, null)) {
                    return;
                }
            }
        }

        // When offline, the helper shows the lookup-contact tip and the launch is dropped.
        if (ConnectReceiver.isOfflineWithTip(context, R.string.offline_lookup_contact)) {
            return;
        }

        Intent intent = new Intent(context, ExternalWechatContactDetailActivity.class);
        AppLog.d("ExternalWechatContactDetailActivity", "startByFriendType class name", intent.getComponent().getClassName());
        putUserToIntent(intent, user);
        // Set before launching so the slot is filled by the time the new instance runs initData().
        setPendingUser(pendingUser);
        intent.putExtra("extra_key_add_friend_type", new FriendsAddManager.FriendAddType(friendType));
        intent.putExtra("extra_scheme_jump_host", sceneType);
        AndroidUtil.startActivityForResult(context, requestCode, intent);
    }

    public static void setPendingUser(User pendingUser) {
        ExternalWechatContactDetailActivity.pendingUser = pendingUser;
    }

    // Returns the user handed over by start() and clears it.
    public static User takePendingUser() {
        User pendingUser = ExternalWechatContactDetailActivity.pendingUser;
        ExternalWechatContactDetailActivity.pendingUser = null;
        return pendingUser;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        this.timeoutTimer = new TimeoutTimer(1200);
        // The slot is taken rather than read, so a later instance does not receive the same user
        // again.
        this.cachedUser = ExternalWechatContactDetailActivity.takePendingUser();
    }

    @Override
    protected ContactDetailPresenter getPresenter() {
        // Created on first call and reused afterwards.
        if (null == mPresenter) {
            mPresenter = new ExternalWechatContactDetailPresenter(this, getPresenterParam());
        }
        return mPresenter;
    }

    /**
     * Each of the three refresh hooks runs the base refresh first and then updateExtraViews(), so
     * the extra views follow the freshly drawn section.
     */
    @Override
    protected void onRefreshBottom() {
        super.onRefreshBottom();
        updateExtraViews();
    }

    @Override
    protected void onRefreshHeader() {
        super.onRefreshHeader();
        updateExtraViews();
    }

    @Override
    protected void onRefreshContent() {
        super.onRefreshContent();
        updateExtraViews();
    }

    @Override
    protected void doMore(View view) {
        ContactDetailSettingActivity.Param param = new ContactDetailSettingActivity.Param();
        fillSettingParam(param);
        // fromType is 1 only when mEnterType equals 100; any other entry type gives 2. The
        // settings screen is started with request code 4.
        if (mEnterType != 100) {
            param.fromType = 2;
        } else {
            param.fromType = 1;
        }
        ExternalWechatContactDetailSettingActivity.start(this, mConversationId, mUserInfo.mUser, mDataHolder, 4, mUserSceneType, param);
    }

    @Override
    protected void startAddFriend(User user) {
        // The literal 1 equals the requestCode that onActivityResult() handles. The next argument
        // is 2 when verification is needed and 0 otherwise.
        WechatFriendAddVerifyActivity.start(
                this,
                user,
                mFriendAddType,
                mSearchType,
                1,
                mNeedVerify ? 2 : 0,
                mFromConvID);
    }

    @Override
    protected void updateActionBar() {
        super.updateActionBar();
        // The base bar is always updated, but the buttons are only updated once mUserInfo exists.
        // The second flag is true only for user type 2.
        if (mUserInfo == null) {
            return;
        }
        mOperationView.updateButtons(false, 2 == mUserInfo.mUserType);
    }

    /**
     * These three overrides return fixed values: the contact is never treated as a non-friend, and
     * the corp and extra info sections never show.
     */
    @Override
    protected boolean isNotFriend() {
        return false;
    }

    @Override
    protected boolean shouldShowCorpInfo() {
        return false;
    }

    @Override
    protected boolean shouldShowExtraInfo() {
        return false;
    }

    @Override
    protected void refreshData() {
        super.refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                // Only result code 3 for request 1 is handled. Friend add types 101 and 103 each
                // get a privacy-rejection dialog, and any other type gets a send-failed toast.
                // Other result codes are ignored.
                if (3 == resultCode) {
                    if (101 == mFriendAddType.mType) {
                        DialogUtil.showMessageDialog(this, AndroidUtil.getString(R.string.add_wx_contact_reject_for_privacy_card), null, AndroidUtil.getString(R.string.common_sure), null);
                    } else if (103 == mFriendAddType.mType) {
                        DialogUtil.showMessageDialog(this, AndroidUtil.getString(R.string.add_wx_contact_reject_for_privacy_sweep), null, AndroidUtil.getString(R.string.common_sure), null);
                    } else {
                        ToastUtil.show(AndroidUtil.getString(R.string.send_failed), com.tencent.R.drawable.icon_fail);
                    }
                }
                break;

            default:
                break;
        }
    }
}
