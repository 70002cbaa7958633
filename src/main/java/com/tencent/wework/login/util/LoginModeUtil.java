package com.tencent.wework.login.util;

import com.jsnx.wechat.R;

import unnamed.AndroidUtil;
import unnamed.AppBuildConfig;

/**
 * The ways this build logs in.
 */
public class LoginModeUtil {

    /**
     * A way to log in: whether it is offered, and the hints of its fields.
     */
    public static class LoginMode {

        public boolean isSupport() {
            return true;
        }

        public CharSequence getAccountHint() {
            return AndroidUtil.getString(R.string.login_account_hint);
        }

        public CharSequence getPasswordHint() {
            return AndroidUtil.getString(R.string.login_password_hint);
        }
    }

    private static final LoginMode PASSWORD_MODE = new LoginMode();

    /**
     * The account and password login.
     */
    public static LoginMode getInstance() {
        return PASSWORD_MODE;
    }

    /**
     * Whether the login screens are this local (on-premises) build's own.
     */
    public static boolean isLocalLoginMode() {
        return AppBuildConfig.isLocalVersion;
    }
}
