package com.tencent.wework.setting.controller;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * How new messages are told.
 */
public class NewNoticeActivity extends TitleActivity {
}
