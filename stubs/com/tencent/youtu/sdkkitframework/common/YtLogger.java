package com.tencent.youtu.sdkkitframework.common;

/**
 * Stand-in for the face-liveness SDK's log switch.
 */
public class YtLogger {

    static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
