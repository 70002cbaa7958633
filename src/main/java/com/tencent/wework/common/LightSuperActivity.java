package com.tencent.wework.common;

import com.tencent.wework.common.controller.SuperActivity;

/**
 * A plain screen without the common top-bar frame: it sets its own content, in initLayout or
 * after onCreate.
 */
public abstract class LightSuperActivity extends SuperActivity {
}
