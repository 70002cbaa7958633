package com.tencent.wework.statistics;

import unnamed.AppLog;

/**
 * The app's usage statistics: each report is written to the log.
 */
public class SS {

    public static void report(int id, String key, int count) {
        AppLog.i("SS", id, key, count);
    }
}
