package com.tencent.wework.enterprisemgr.controller;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * Managing the enterprise.
 */
public class ManageEnterpriseActivity extends TitleActivity {
}
