package com.tencent.wework.setting.controller;

import com.tencent.wework.login.controller.LoginResetPasswordActivity;

/**
 * The name the settings give the password change, LoginResetPasswordActivity: its start(context)
 * opens that screen.
 */
public class PasswordModificationActivity extends LoginResetPasswordActivity {
}
