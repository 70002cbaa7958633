package com.tencent.wework.setting.controller.debug;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * The debug settings.
 */
public class DebugFlagSettingActivity2 extends TitleActivity {
}
