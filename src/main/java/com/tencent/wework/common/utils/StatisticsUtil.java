package com.tencent.wework.common.utils;

import unnamed.AppLog;

/**
 * The app's usage reports: an id, a key and a value, written to the log.
 */
public class StatisticsUtil {

    public enum EmCountReportItem {
        BBS_WORKBENCH_ENTRY_CLICK
    }

    public static void reportIdKey(int id, String key, int value) {
        AppLog.i("StatisticsUtil", id, key, value);
    }

    public static void report(int id, String key, int value) {
        reportIdKey(id, key, value);
    }

    public static void reportEvent(int id, String key) {
        reportIdKey(id, key, 1);
    }

    public static void reportCountItem(EmCountReportItem item, int count) {
        reportIdKey(0, item.name(), count);
    }
}
