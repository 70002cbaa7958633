/*
 * Describes each way to log in as a LoginMode whose isSupport reads the current server or local
 * settings on every call. getLoginTypes lists the ways that are offered. It pairs the three modes
 * with the LoginType constants by position, so the enum's order is part of that mapping.
 */
package com.tencent.wework.login.util;

import com.jsnx.wechat.R;
import com.tencent.weworklocal.server.EnterpriseServer;
import com.tencent.weworklocal.server.SettingServer;

import java.util.ArrayList;
import java.util.List;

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

    private static final LoginMode PASSWORD_MODE = new LoginMode() {
        @Override
        public boolean isSupport() {
            // Read from the enterprise server's corp data on each call, so a change there shows
            // without rebuilding the mode.
            return EnterpriseServer.get().corp().passwordLogin;
        }
    };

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

    // The ways the settings tell apart: by password, by a Wx user, through the enterprise's
    // domain directory (external).

    public enum LoginType {
        /**
         * Order matters: getLoginTypes maps mode i to values()[i + 1], so TYPE_UNKNOWN must stay
         * first and the rest must follow the order of the modes.
         */
        TYPE_UNKNOWN, TYPE_PASSWORD, TYPE_WECHAT, TYPE_EXTERNAL
    }

    private static final LoginMode WECHAT_MODE = new LoginMode() {
        @Override
        public boolean isSupport() {
            return SettingServer.get().corp.wxLogin;
        }
    };

    private static final LoginMode EXTERNAL_MODE = new LoginMode() {
        @Override
        public boolean isSupport() {
            // Any auth type above 0 offers this way; 0 or less does not.
            return AndroidUtil.loginSettings.getAuthType() > 0;
        }
    };

    public static LoginMode getPasswordLoginMode() {
        return getInstance();
    }

    public static LoginMode getWechatLoginMode() {
        return WECHAT_MODE;
    }

    public static LoginMode getExternalLoginMode() {
        return EXTERNAL_MODE;
    }

    /**
     * The ways offered, of the type asked (TYPE_UNKNOWN for every type).
     */
    public static List<LoginType> getLoginTypes(LoginType type) {
        // Same order as the LoginType constants after TYPE_UNKNOWN.
        LoginMode[] modes = {getPasswordLoginMode(), getWechatLoginMode(), getExternalLoginMode()};
        List<LoginType> types = new ArrayList<>();
        for (int i = 0; i < modes.length; i++) {
            // Example: i = 1 gives values()[2], TYPE_WECHAT, paired with the Wx mode.
            LoginType offered = LoginType.values()[i + 1];
            // isSupport runs for every mode, even one not asked for. Example: with the password
            // and Wx ways on, asking for TYPE_WECHAT gives [TYPE_WECHAT] and TYPE_UNKNOWN gives
            // [TYPE_PASSWORD, TYPE_WECHAT]. Asking for a type that is not supported gives an empty
            // list.
            if (modes[i].isSupport() && (type == LoginType.TYPE_UNKNOWN || type == offered)) {
                types.add(offered);
            }
        }
        return types;
    }
}
