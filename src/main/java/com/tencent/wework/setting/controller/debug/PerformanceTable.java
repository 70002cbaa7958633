/*
 * Builds the "performance" section of the debug screen. The owning activity supplies almost every
 * row: its shared performanceItem, a run of factory methods, and one flag row for jank monitoring.
 */
package com.tencent.wework.setting.controller.debug;

import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.DebugTable;

import unnamed.FeatureFlags;

class PerformanceTable extends DebugTable {
    final DebugFlagSettingActivity2 outer;

    PerformanceTable(DebugFlagSettingActivity2 parent, String title) {
        super(title);
        outer = parent;
    }

    @Override
    public DebugItem[] getItems() {
        // The rows are listed in array order. performanceItem is the same instance on every call,
        // while each create method is called again every time getItems runs.
        return new DebugItem[]{outer.performanceItem, outer.createMonitorItem(),
                outer.createCrashItem(), outer.createTraceItem(),
                outer.createMemoryItem(), outer.createCpuItem(),
                outer.createFpsItem(),
                DebugFlagSettingActivity2.createFlagItem(outer, "打开卡顿监控", FeatureFlags.jankMonitor),
                outer.createStartupItem(), outer.createCacheItem(), outer.createNetItem(),
                outer.createWebItem(), outer.createSceneItem()};
    }
}
