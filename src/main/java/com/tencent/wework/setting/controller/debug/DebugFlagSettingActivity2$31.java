package com.tencent.wework.setting.controller.debug;

import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.DebugTable;

import unnamed.FeatureFlags;

class DebugFlagSettingActivity2$31 extends DebugTable {
    final DebugFlagSettingActivity2 outer;

    DebugFlagSettingActivity2$31(DebugFlagSettingActivity2 debugFlagSettingActivity2, String
            str) {
        super(str);
        outer = debugFlagSettingActivity2;
    }

    @Override
    public DebugItem[] getItems() {
        return new DebugItem[]{outer.performanceItem, outer.createMonitorItem(),
                outer.createCrashItem(), outer.createTraceItem(),
                outer.createMemoryItem(), outer.createCpuItem(),
                outer.createFpsItem(),
                DebugFlagSettingActivity2.createFlagItem(outer, "打开卡顿监控", FeatureFlags.jankMonitor),
                outer.createStartupItem(), outer.createCacheItem(), outer.createNetItem(),
                outer.createWebItem(), outer.createSceneItem()};
    }
}
