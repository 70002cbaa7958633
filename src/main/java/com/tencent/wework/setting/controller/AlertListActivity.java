package com.tencent.wework.setting.controller;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * The user's reminders.
 */
public class AlertListActivity extends TitleActivity {
}
