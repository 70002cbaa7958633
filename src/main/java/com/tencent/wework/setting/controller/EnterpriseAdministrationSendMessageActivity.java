package com.tencent.wework.setting.controller;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * Sending a message to the enterprise's administrators.
 */
public class EnterpriseAdministrationSendMessageActivity extends TitleActivity {
}
