/*
 * Screen that sends one add request for the user and add type carried in its intent. start and
 * createIntent pack the user and FriendAddType into the intent, and initData unpacks them.
 * initView shows the prompt and wires the send button. send reports the server's code back as the
 * activity result and then finishes. Subclasses call createIntent with their own class, so they
 * share this whole flow.
 */
package com.tencent.wework.friends.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.controller.CustomerServiceContactDetailCommonActivity;
import com.tencent.wework.friends.model.FriendsAddManager;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.AndroidUtil;
import unnamed.ToastUtil;

/**
 * Sends an add request to the user. Result 2 when it is sent, 3 when the server refuses it.
 */
public class FriendAddVerifyActivity extends SuperActivity {

    private User mUser;
    private FriendsAddManager.FriendAddType mAddType;

    public static void start(Context context, User user, FriendsAddManager.FriendAddType addType, int searchType,
                             int requestCode, int verifyType) {
        AndroidUtil.startActivityForResult(context, requestCode,
                createIntent(context, FriendAddVerifyActivity.class, user, addType));
    }

    /**
     * Taking the class lets a subclass build an intent for itself with the same extras;
     * FriendAddType travels as a Serializable extra.
     */
    protected static Intent createIntent(Context context, Class<?> cls, User user, FriendsAddManager.FriendAddType addType) {
        Intent intent = new Intent(context, cls);
        CustomerServiceContactDetailCommonActivity.putUserToIntent(intent, user);
        intent.putExtra("extra_key_add_friend_type", addType);
        return intent;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mUser = CustomerServiceContactDetailCommonActivity.getUserFromIntent(getIntent());
        // The cast relies on createIntent having put this extra; an intent without it yields null
        // here.
        mAddType = (FriendsAddManager.FriendAddType) getIntent().getSerializableExtra("extra_key_add_friend_type");
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.friend_add_verify_layout, null);
    }

    @Override
    public void initView() {
        TopBarView topBar = getTopBar();
        topBar.setButton(1, R.drawable.svg_topbar_icon_back, null);
        topBar.setButton(2, 0, R.string.friend_add_verify_title);
        topBar.setOnButtonClickedListener((view, slot) -> {
            // Only slot 1, the back button set above, reacts; clicks on the title slot do nothing.
            if (slot == 1) {
                onBackClick();
            }
        });
        ((TextView) findViewById(R.id.friend_add_verify_desc)).setText(
                AndroidUtil.getString(R.string.friend_add_verify_desc, mUser.getDisplayName("", false, 0)));
        findViewById(R.id.friend_add_verify_send).setOnClickListener(v -> send());
    }

    private void send() {
        FriendsAddManager.sendAddRequest(mUser, mAddType, errorCode -> {
            // A zero code is success, and only then is the toast shown. The result is set either
            // way, 2 on zero and 3 on any other code, and the screen always closes.
            if (errorCode == 0) {
                ToastUtil.show(R.string.friend_add_verify_sent);
            }
            setResult(errorCode == 0 ? 2 : 3);
            finish();
        });
    }
}
