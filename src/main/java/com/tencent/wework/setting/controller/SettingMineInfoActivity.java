package com.tencent.wework.setting.controller;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * The user's own info.
 */
public class SettingMineInfoActivity extends TitleActivity {
}
