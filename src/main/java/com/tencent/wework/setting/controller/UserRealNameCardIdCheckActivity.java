/*
 * Shows a form for a person's name and ID-card number and starts real-name verification through
 * the shared VerifyService. Callers pass a Param parcelable with a prefilled name and bizId, which
 * startForResult wraps into the launch intent. Click listeners and verify callbacks reach the
 * private submitVerify and startVerifyFlow through the static access methods. startVerifyFlow
 * configures the service and opens IdentityRecognitionAgreementActivity. The screen finishes when
 * the realname-ok event arrives with notifyId 0, or when request 10002 returns RESULT_OK.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.logic.IDVerifyServiceDispatcher;

import unnamed.StringUtil;
import unnamed.AppLog;
import unnamed.AndroidUtil;
import unnamed.VerifyRequest;
import unnamed.VerifyService;
import unnamed.CheckClickListener;
import unnamed.InternationalClickListener;
import unnamed.VerifyCallback;
import unnamed.VerifyListener;
import unnamed.ParamCreator;
import unnamed.IntentUtil;

public class UserRealNameCardIdCheckActivity extends CommonActivity {
    private EditText cardIdEdit = null;
    private EditText nameEdit = null;
    private TextView checkButton = null;
    private TextView internationalText = null;

    private Param param;

    private VerifyService verifyService = null;

    /**
     * Parcel order is name, then bizId; writeToParcel and the Parcel constructor must keep the
     * same order. Defaults are an empty name and bizId 3.
     */
    public static class Param implements Parcelable {
        public static final Parcelable.Creator<Param> CREATOR = new ParamCreator();

        public String name = "";
        public int bizId = 3;

        public Param() {
        }

        public Param(Parcel source) {
            name = source.readString();
            bizId = source.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(name);
            parcel.writeInt(bizId);
        }
    };

    public static void start(final Context context, final Param param) {
        startForResult(context, 0, param);
    }

    /**
     * A null param becomes a default Param, so initView can read param.name and param.bizId
     * without a null check.
     */
    public static void startForResult(final Context context, final int requestCode, final Param param) {
        final Param param_ = (param == null) ? new Param() : param;
        final Intent intent = obtainIntent(context, UserRealNameCardIdCheckActivity.class, param_);
        AndroidUtil.startActivityForResult(context, requestCode, intent);
    }

    /**
     * The only event topic registered; onTPFEvent handles just this one.
     */
    private static String[] TOPICS = new String[]{"event_topic_realname_ok"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注册事件
        AndroidUtil.getEventCenter().register(this, TOPICS);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, pairing the registration made in onCreate.
        AndroidUtil.getEventCenter().unregister(TOPICS, this);

        super.onDestroy();
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        param = (Param) getParam();

        this.verifyService = VerifyService.getInstance();
        // Sets the service to the SAAS verification type on the shared instance before either
        // verify path runs.
        this.verifyService.setVerifyType(IDVerifyServiceDispatcher.IDVerifyType.SAAS);
    }

    @Override
    public void bindView() {
        super.bindView();

        checkButton = findViewById(R.id.check_button);
        nameEdit = findViewById(R.id.name_edit_text);
        cardIdEdit = findViewById(R.id.cardid_edit_text);
        // Restricts input to digits and x or X, the characters accepted for a card number.
        cardIdEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789xX"));

        internationalText = findViewById(R.id.international_text_view);
    }

    @Override
    public void initView() {
        super.initView();

        this.initTopBar();
        this.nameEdit.setText(param.name);

        checkButton.setOnClickListener(new CheckClickListener(this));

        boolean hideInternational = false;
        // bizId values 4, 5, 6 and 7 hide the international option.
        if (param.bizId == 4 ||
                param.bizId == 5 ||
                param.bizId == 7 ||
                param.bizId == 6) {
            hideInternational = true;
        }
        //当前企业和当前登录用户非国内用户不显示国际类
        if (IEnterpriseMgr.get().isForeignCorp() || hideInternational || isLoginUserFromSpecialCountry()) {
            internationalText.setVisibility(View.GONE);
        } else {
            internationalText.setVisibility(View.VISIBLE);
            internationalText.setOnClickListener(new InternationalClickListener(this));
        }
    }

    @Override
    public int baseContentLayout() {
        return R.layout.user_realname_cardid_check_activity_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initTopBar() {
        this.getTopBar().setButton(1,
                com.tencent.wework.setting.R.drawable.svg_topbar_icon_back, 0);
        this.getTopBar().setButton(2, 0,
                com.tencent.wework.setting.R.string.userinfo_edite_real_user_name);
        this.getTopBar().setOnButtonClickedListener(this);
    }

    private void submitVerify(String name, String idCard) {
        // Always sends biz type 3, whatever bizId the Param carries.
        this.verifyService.verify(3, name, idCard, new VerifyCallback(this, name, idCard));
    }

    private void startVerifyFlow(String name, String idCard) {
        // Clears earlier state on the shared service before the new request, listener and identity
        // are set.
        this.verifyService.resetState();

        // 跳转到实名认证
        // 确定实名认证方式
        this.verifyService.setSkipPlug(false);

        // 创建请求参数
        VerifyRequest request = new VerifyRequest();
        request.bizType = 3;
        request.needUpload = false;
        request.needLiveness = false;
        request.fromServer = false;
        request.forceJump = true;
        // 分发请求参数
        this.verifyService.setRequest(request);

        // 注册回调事件
        this.verifyService.setListener(new VerifyListener(this));

        // 设置请求参数
        this.verifyService.setNameAndIdCard(name, idCard);

        int bizid;
        // Non-positive bizId falls back to 3; for example 0 or -1 both launch the agreement screen
        // with 3.
        if (param.bizId > 0) {
            bizid = param.bizId;
        } else {
            bizid = 3;
        }

        // 跳转实名认证的总界面
        startActivity(IntentUtil.buildIntent(this,
                IdentityRecognitionAgreementActivity.class,
                1, bizid));
    }

    @Override
    public void onTPFEvent(String topic, int notifyId, int sender, int p1, Object extras) {
        super.onTPFEvent(topic, notifyId, sender, p1, extras);
        if (topic.equals("event_topic_realname_ok") && notifyId == 0) {
            this.finish();
        }
    }

    /**
     * True only when the login user's nation code equals one of the two listed codes; a missing
     * user or empty code gives false.
     */
    public static boolean isLoginUserFromSpecialCountry() {
        String nationCode = "";
        UserInfo loginUserInfo = IAccount.get().getLoginUserInfo();
        if (loginUserInfo != null && !StringUtil.isEmpty(loginUserInfo.getNationCode())) {
            nationCode = loginUserInfo.getNationCode();
            AppLog.i(TAG, "loginUserIsFromSpecialCountry() nationCode=", nationCode);
            if ("130001".equals(nationCode) || "33".equals(nationCode)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public String logTag() {
        return "UserRealNameCardIdCheckActivity";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from request 10002 closes this screen too; other result codes keep it open.
        if (requestCode == 10002) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    finish();
                    break;
            }
        }
    }

    // Entry points used by the listener and callback classes
    public static void accessSubmitVerify(UserRealNameCardIdCheckActivity activity, String name, String idCard) {
        activity.submitVerify(name, idCard);
    }

    /**
     * Entry point for the helper classes to start the full verification flow.
     */
    public static void accessStartVerifyFlow(UserRealNameCardIdCheckActivity activity, String name, String idCard) {
        activity.startVerifyFlow(name, idCard);
    }
}
