package com.tencent.wework.enterprisemgr.controller;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * The enterprises the user belongs to.
 */
public class EnterpriseListActivity extends TitleActivity {
}
