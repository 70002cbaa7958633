/*
 * Screen for setting a new password, reached in one of three modes read from the intent. The modes
 * are: after a forgotten password (with a ticket and account), as a first change of an initial
 * password, or as a change driven by the st flag. The static factories store the original password
 * and mode flags, and initData reads them back along with an optional serialized UserInfo.
 * initView picks titles from the mode and any server tip. A button click validates the two inputs
 * and calls the matching LocalLoginHelper method. The activity itself receives onLogin, which on
 * success opens the enterprise info screen with request code 100 and forwards its OK result.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.views.ClearableTextInputEditText;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WWIconButton;
import com.tencent.wework.enterprisemgr.controller.LocalNormalEnterpriseInfoActivity;
import com.tencent.wework.enterprisemgr.model.EnterpriseService;
import com.tencent.wework.login.R;
import com.tencent.wework.login.views.BigTitleView;
import com.tencent.weworklocal.foundation.callback.ICommonLoginWithUserInfoCallback;
import com.tencent.weworklocal.foundation.model.pb.Common;

import unnamed.ConfigFactory;
import unnamed.DialogUtil;
import unnamed.StringUtil;
import unnamed.ViewUtil;
import unnamed.AppLog;
import unnamed.AndroidUtil;
import unnamed.LocalLoginHelper;
import unnamed.ForgetPasswordModifyCallback;
import unnamed.PasswordTextWatcher;
import unnamed.AccountInfoProvider;

public class LocalLoginPasswordInitializationActivity extends SuperWxAuthActivity implements View.OnClickListener, ICommonLoginWithUserInfoCallback {
    private ClearableTextInputEditText newPasswordInput;
    private ClearableTextInputEditText confirmPasswordInput;
    private WWIconButton mIconButton;
    private TopBarView mTopBarView;
    private BigTitleView mBigTitleView;
    /**
     * True when the screen is opened from the forgotten-password flow. In that case ticket and
     * forgetPasswordAccount are what the modify call sends, and this mode takes priority over
     * sidMode and stChangeMode in onNext.
     */
    private boolean fromForgetPassword;
    private byte[] ticket;
    private String forgetPasswordAccount;
    private String wxAvatarUrl;
    private boolean sidMode;
    private boolean stChangeMode;
    /**
     * Optional user info decoded from EXTRA_COMMON_USER_INFO. It stays null when the extra is
     * missing or cannot be parsed, and it is the fallback user passed to error handling in
     * onLogin.
     */
    private Common.UserInfo userInfo = null;

    private TextWatcher textWatcher = new PasswordTextWatcher(this);

    public static WWIconButton iconButton(LocalLoginPasswordInitializationActivity activity) {
        return activity.mIconButton;
    }

    public static String forgetPasswordAccount(LocalLoginPasswordInitializationActivity activity) {
        return activity.forgetPasswordAccount;
    }

    public static boolean hasValidInput(LocalLoginPasswordInitializationActivity activity) {
        return activity.hasValidInput();
    }

    /**
     * The original password is stored through StringUtil.convert, and getOriginalPassword applies
     * the same conversion when reading it back, so both sides must keep using that helper.
     */
    public static Intent createIntent(final Context context, String orignPassword) {
        Intent i = new Intent(context, LocalLoginPasswordInitializationActivity.class);
        i.putExtra("extra_key_original_password", StringUtil.convert(orignPassword));
        return i;
    }

    public static Intent createSidModeIntent(final Context context, String orignPassword, boolean sidMode) {
        final Intent i = new Intent(context, LocalLoginPasswordInitializationActivity.class);
        i.putExtra("extra_key_original_password", StringUtil.convert(orignPassword));
        i.putExtra("extra_is_sid_mode", sidMode);
        return i;
    }

    public static Intent createStChangePasswordIntent(final Context context, final String orignPassword, boolean stChangeMode) {
        final Intent i = new Intent(context, LocalLoginPasswordInitializationActivity.class);
        i.putExtra("extra_key_original_password", StringUtil.convert(orignPassword));
        i.putExtra("extra_is_get_st_change_password", stChangeMode);
        return i;
    }

    /**
     * Builds on the st-change intent and adds the UserInfo as protobuf nano bytes only when it is
     * non-null; initData decodes them with Common.UserInfo.parseFrom.
     */
    public static Intent createIntentWithUserInfo(final Context context, final String orignPassword, final boolean stChangeMode, final Common.UserInfo userInfo) {
        final Intent intent = createStChangePasswordIntent(context, orignPassword, stChangeMode);
        if (userInfo != null) {
            intent.putExtra("EXTRA_COMMON_USER_INFO", MessageNano.toByteArray(userInfo));
        }
        return intent;
    }

    public static void startForResult(Context context, Intent intent, int requestCode) {
        if (null == context) {
            context = AndroidUtil.appContext;
        }
        AndroidUtil.startActivityForResult(context, requestCode, intent);
    }

    /**
     * Checks the network, then validates the pair of passwords; an empty or null error message
     * from validatePasswords means they are acceptable.
     */
    private void onNext() {
        if (!NetworkUtil.isNetworkConnected()) {
            DialogUtil.showAlert(this,
                    getString(R.string.common_tips),
                    AndroidUtil.getString(R.string.wording_no_network_text),
                    AndroidUtil.getString(R.string.common_ok),
                    null
            );
        } else {
            String newPassword = newPasswordInput.getText().toString();
            String confirmPassword = confirmPasswordInput.getText().toString();
            // 检查两次输入的密码是否正确
            String errorMsg = LocalLoginHelper.validatePasswords(newPassword, confirmPassword);
            if (TextUtils.isEmpty(errorMsg)) {
                // Disabled before the request so repeated taps cannot send it twice; onLogin
                // re-enables it when the initial or st change reports back.
                ViewUtil.setViewEnabled(mIconButton, false);
                // Dispatch order: the forgotten-password flag wins, then stChangeMode chooses
                // between the st change and the initial change. For example, fromForgetPassword
                // true with stChangeMode true still takes this first branch.
                if (fromForgetPassword) {
                    LocalLoginHelper.loginForgetPasswordModifyPassword(ticket, newPassword, forgetPasswordAccount, ConfigFactory.getLoginConfig(), new ForgetPasswordModifyCallback(this));
                } else {
                    // Both calls pass this activity as the callback, so their results arrive in
                    // onLogin below.
                    if (!stChangeMode) {
                        LocalLoginHelper.changeInitialPassword(this, getOriginalPassword(),
                                newPassword,
                                sidMode,
                                this);
                    } else {
                        LocalLoginHelper.changePasswordWithSt(this, getOriginalPassword(),
                                newPassword,
                                this);
                    }
                }
            } else {
                // A validation failure only shows the message; the button is not touched on this
                // path.
                DialogUtil.showAlert(this,
                        getString(R.string.common_tips),
                        errorMsg,
                        AndroidUtil.getString(R.string.common_ok),
                        null
                );
            }
        }
    }

    private String getOriginalPassword() {
        return StringUtil.convert(getIntent().getStringExtra("extra_key_original_password"));
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(com.jsnx.wechat.R.layout.local_login_password_reset_layout);
        return null;
    }

    @Override
    public void bindView() {
        super.bindView();
        mTopBarView = findViewById(R.id.top_bar_view);
        mBigTitleView = findViewById(R.id.login_title_view);
        mIconButton = findViewById(com.jsnx.wechat.R.id.login_password_modification_button);
        newPasswordInput = findViewById(com.jsnx.wechat.R.id.local_login_input_password_first);
        confirmPasswordInput = findViewById(com.jsnx.wechat.R.id.local_login_input_password_confirm);
    }

    @Override
    public void initData(Context ctx, AttributeSet attrs) {
        super.initData(ctx, attrs);
        fromForgetPassword = getIntent().getBooleanExtra("extra_from_forget_password", false);
        ticket = getIntent().getByteArrayExtra("extra_forget_password_ticket");
        forgetPasswordAccount = getIntent().getStringExtra("extra_forget_password_account");
        wxAvatarUrl = getIntent().getStringExtra("extra_wx_bind_account_wx_avatar_url");
        sidMode = getIntent().getBooleanExtra("extra_is_sid_mode", false);
        stChangeMode = getIntent().getBooleanExtra("extra_is_get_st_change_password", false);
        // The extra is checked for null first. A parse exception is printed and leaves userInfo
        // null instead of stopping the screen.
        final byte[] data = getIntent().getByteArrayExtra("EXTRA_COMMON_USER_INFO");
        if (data != null) {
            try {
                userInfo = Common.UserInfo.parseFrom(getIntent().getByteArrayExtra("EXTRA_COMMON_USER_INFO"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();

        initTopBar();

        // The title starts as a mode-specific string and is replaced by the server's
        // changePwdTipsMsg when that is present and not blank.
        String mainTitle = fromForgetPassword ? getString(R.string.login_forget_password_set_new_pwd)
                : getString(R.string.login_password_first_modification);
        if (userInfo != null && !StringUtil.isBlank(StringUtil.bytesToString(userInfo.changePwdTipsMsg))) {
            mainTitle = StringUtil.bytesToString(userInfo.changePwdTipsMsg);
        }

        mBigTitleView.setMainTitle(mainTitle);
        // The subtitle wording depends on whether the new password rule is active. In forget mode
        // it is overwritten with a format that inserts forgetPasswordAccount and is allowed to
        // span several lines.
        mBigTitleView.setSubTitle(AndroidUtil.getString(isNewPasswordRule() ? R.string.login_password_modification_for_first_time_new_rule : R.string.login_password_modification_for_first_time));
        if (fromForgetPassword) {
            mBigTitleView.setSubTitle(String.format(getString(isNewPasswordRule() ? R.string.login_password_modification_tips_new_rule : R.string.login_password_modification_tips), forgetPasswordAccount));
            mBigTitleView.setSubTitleMutiLine();
        }

        newPasswordInput.setHint(AndroidUtil.getString(R.string.setting_detail_password_modification_new_password));
        confirmPasswordInput.setHint(AndroidUtil.getString(R.string.setting_detail_password_modification_confirm_password));
        mIconButton.setOnClickListener(this);

        // The button starts disabled before any text is typed; both inputs then share one watcher.
        ViewUtil.setViewEnabled(mIconButton, false);

        newPasswordInput.addTextChangedListener(textWatcher);
        confirmPasswordInput.addTextChangedListener(textWatcher);
    }

    private boolean isNewPasswordRule() {
        return AndroidUtil.loginSettings.isNewPasswordRule();
    }

    private void initTopBar() {
        mTopBarView.setDefaultWhiteStyle("");
        mTopBarView.setBackgroundResource(R.color.white);
        // Position 1 holds the back arrow. Its click goes through onBackClick, which also logs out
        // the current profile.
        mTopBarView.setButton(1, R.drawable.top_bar_back_black, -1);
        mTopBarView.getButtonView(1).setBackgroundResource(0);
        mTopBarView.setOnButtonClickedListener((View button, int position) -> {
            onTopBarButtonClick(button, position);
        });
    }

    private void onTopBarButtonClick(View v, int buttonPosition) {
        if (buttonPosition == 1) {
            onBackClick();
        }
    }

    @Override
    public int getTopBarBackgroundColor() {
        return AndroidUtil.getColor(R.color.white);
    }

    @Override
    public void onPause() {
        super.onPause();
        AndroidUtil.hideSoftInput(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.jsnx.wechat.R.id.login_password_modification_button) {
            onNext();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the keyboard on the new-password field each time the screen resumes, which pairs
        // with hiding it in onPause.
        AndroidUtil.showSoftInput(newPasswordInput);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the request used when onLogin starts the enterprise info screen. RESULT_OK
        // is forwarded to this screen's caller; any other result just finishes.
        if (requestCode == 100) {
            if (resultCode != RESULT_OK) {
                finish();
            } else {
                setResult(resultCode);
                finish();
            }
        }
    }

    @Override
    public void onLogin(int errCode, int errType, int autologin, String account, Common.UserInfo user) {
        AppLog.log(Log.INFO,
                "LocalLoginPasswordInitializationActivity",
                "LocalLoginPasswordInitializationActivity onLogin serverCode:" + errCode + ",localCode:" + errType);

        ViewUtil.setViewEnabled(mIconButton, true);
        if (errCode == 0) {
            if (!StringUtil.isEmpty(wxAvatarUrl)) {
                ConfigFactory.setAvatarUrl(AccountInfoProvider.getVid(), wxAvatarUrl);
            }
            LocalNormalEnterpriseInfoActivity.start(this, 100);
        } else {
            handleLoginErrorCode(errCode, errType, autologin, account, user == null ? userInfo : user, "", "");
        }
    }

    private boolean hasValidInput() {
        // Only emptiness is checked here; whether the two passwords match and meet the rules is
        // left to validatePasswords in onNext.
        if (newPasswordInput.getText().toString().length() <= 0) {
            return false;
        }
        if (confirmPasswordInput.getText().toString().length() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * The base back handling runs first, then the current profile is logged out through
     * EnterpriseService.
     */
    @Override
    public void onBackClick() {
        super.onBackClick();
        EnterpriseService.getInstance().logoutCurrentProfile();
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }
}
