package com.tencent.wework.setting.controller;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * The settings details; its rows come with the next issue.
 */
public class SettingDetailActivity extends TitleActivity {
}
