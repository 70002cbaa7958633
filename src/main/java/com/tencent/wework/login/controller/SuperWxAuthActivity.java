/*
 * Every login screen registers itself in a static stack while it lives, so FRONT can hand a login
 * result to the newest screen still open. handleOnLogin enters the app on code 0. Otherwise it
 * passes the code, the current login account and the corporation name to handleLoginErrorCode,
 * which either starts the screen for the server's next step or shows an alert. Subclasses pass
 * loginCallback to LoginManager calls and may override the public hooks.
 */
package com.tencent.wework.login.controller;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.weworklocal.foundation.callback.ICommonLoginWithUserInfoCallback;
import com.tencent.weworklocal.foundation.model.pb.Common;
import com.tencent.weworklocal.server.EnterpriseServer;

import java.util.ArrayList;
import java.util.List;

import unnamed.AndroidUtil;
import unnamed.CorpInfoHelper;
import unnamed.DialogUtil;
import unnamed.LoginHelper;
import unnamed.LoginManager;
import unnamed.StringUtil;

/**
 * The base of the login screens. handleOnLogin takes the answer to a login: on success it enters
 * the app, otherwise it leads to the step the server asks for (verifying a new device, a first
 * password, confirming the mobile) or tells why the login failed. A login that a later screen
 * completes (the entry of an SMS code) is answered by the login screen in front (FRONT).
 */
public abstract class SuperWxAuthActivity extends SuperActivity {

    /**
     * Holds the screens in creation order, so the last element is the newest screen not yet
     * destroyed. The references are strong, so each screen must reach onDestroy to leave the list.
     */
    private static final List<SuperWxAuthActivity> sScreens = new ArrayList<>();

    /**
     * With no login screen alive the result is dropped. Example: if screens A and then B are
     * created and B is destroyed, the result goes to A.
     */
    public static final ICommonLoginWithUserInfoCallback FRONT = (errCode, appDataCode, localDataCode, account, user) -> {
        if (!sScreens.isEmpty()) {
            sScreens.get(sScreens.size() - 1).handleOnLogin(errCode, appDataCode, localDataCode, account, user);
        }
    };

    /**
     * Bound to this instance, so a result reaches the screen that made the call even when another
     * screen is in front.
     */
    public final ICommonLoginWithUserInfoCallback loginCallback = this::handleOnLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so the screen is already a FRONT target while its base
        // class sets up.
        sScreens.add(this);
        super.onCreate(savedInstanceState);
        // Boolean.TRUE.equals treats a null from an override as false; only true switches the
        // status bar icons to dark.
        if (Boolean.TRUE.equals(isStatusBarLightColor())) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onDestroy() {
        sScreens.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    /**
     * Whether the status bar's icons are dark, for a light screen.
     */
    public Boolean isStatusBarLightColor() {
        return false;
    }

    /**
     * Whether a new device that passed verification enters the enterprise at once.
     */
    public boolean isSupportWw240BAuthIDCode() {
        return true;
    }

    /**
     * The kind of mobile binding a verification code asks for: 1 to bind a new mobile (152: none
     * is bound), 0 to confirm the one the account has.
     */
    public int getBindType(int serverCode) {
        // Example: 152 gives 1, while 150 or 0 gives 0.
        return serverCode == 152 ? 1 : 0;
    }

    public boolean handleOnLogin(int errCode, int appDataCode, int localDataCode, String stStatisticInfo, Common.UserInfo info) {
        if (errCode == 0) {
            LoginHelper.enterApp(this);
            return true;
        }
        // A null info gives an empty corporation name. The account comes from LoginManager, not
        // from the result.
        return handleLoginErrorCode(errCode, appDataCode, localDataCode, stStatisticInfo, info, LoginManager.getLoginAccount(),
                info == null ? "" : CorpInfoHelper.getCorpName(info.corpid));
    }

    /**
     * Leads to the step the server asks for and returns true, or tells why the login failed.
     */
    public boolean handleLoginErrorCode(int errCode, int appDataCode, int localDataCode, String stStatisticInfo,
                                        Common.UserInfo info, String accountName, String corpName) {
        switch (errCode) {
            case EnterpriseServer.NEED_DEVICE_VERIFY:
                // Hands the verify screen the country code, mobile and email from info as strings,
                // along with the error code and the stored login password.
                startActivity(LoginSafeVerifyInfoActivity.createVerifyIntent(this, LoginSafeVerifyInfoActivity.SafeVerifyType.TYPE_START.ordinal(),
                        AndroidUtil.accountManager.isMobileBound(), StringUtil.bytesToString(info.internationCode),
                        StringUtil.bytesToString(info.mobile), StringUtil.bytesToString(info.emailaddr), accountName,
                        errCode, LoginManager.getLoginPassword()));
                return true;
            case EnterpriseServer.ERR_ACCOUNT_LOCKED:
                startActivity(LoginSafeVerifyInfoActivity.createErrorIntent(this, LoginSafeVerifyInfoActivity.SafeVerifyType.TYPE_FAIL.ordinal(),
                        LoginHelper.getErrorMessage(errCode), accountName));
                return true;
            case EnterpriseServer.NEED_INIT_PASSWORD:
                startActivity(LocalLoginPasswordInitializationActivity.createIntent(this, LoginManager.getLoginPassword()));
                return true;
            case EnterpriseServer.NEED_BIND_MOBILE:
                // Mobile binding takes the same path as a finished device verification, filling
                // the bind screen from info.
                onLoginSafeVerifyAuthUserIDCodeSuccess(info);
                return true;
            default:
                // Any other code only shows an alert and returns false; the screen stays as it is.
                DialogUtil.showAlert(this, null, LoginHelper.getErrorMessage(errCode), AndroidUtil.getString(R.string.common_ok), null);
                return false;
        }
    }

    /**
     * The device passed verification by a code sent to a mobile the account has not confirmed:
     * opens the screen that binds it.
     */
    public void onLoginSafeVerifyAuthUserIDCodeSuccess(Common.UserInfo userInfo) {
        LoginBindPhoneAuthActivity.Companion.Param param = new LoginBindPhoneAuthActivity.Companion.Param();
        param.setCountryCode(StringUtil.bytesToString(userInfo.internationCode));
        param.setPhone(StringUtil.bytesToString(userInfo.mobile));
        startActivity(LoginBindPhoneActivity.createIntent(this, param));
    }

    /**
     * Asks for a mobile to verify with; yes opens its entry.
     */
    public void showPhoneInputDialog(String tips) {
        DialogUtil.showAlert(this, null, tips, AndroidUtil.getString(R.string.common_ok), AndroidUtil.getString(R.string.common_cancel),
                (DialogInterface dialog, int which) -> {
                    // Only the positive button opens the mobile entry; cancel does nothing here.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        startActivity(LoginSafeVerifyMobileInputActivity.createIntent(this, false,
                                LoginSafeVerifyMobileInputActivity.MOBILE_INPUT_TYPE.TYPE_NONE.ordinal()));
                    }
                });
    }
}
