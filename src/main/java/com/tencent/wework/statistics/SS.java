/*
 * Writes each report to the app log under the tag "SS", with its id, key and count; nothing is
 * summed.
 */
package com.tencent.wework.statistics;

import unnamed.AppLog;

/**
 * Usage counters: each report adds to a named counter of a report id. Kept in the log here.
 */
public class SS {

    public static void report(int id, String key, int count) {
        AppLog.i("SS", "report", id, key, count);
    }
}
