package com.tencent.wework.setting.controller;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * What third-party apps may see of encrypted messages.
 */
public class SettingThirdPartAuthTipActivity extends TitleActivity {
}
