package com.tencent.wework.setting.controller;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * The account and its security, for a cloud account.
 */
public class SettingAccountActivity extends TitleActivity {
}
