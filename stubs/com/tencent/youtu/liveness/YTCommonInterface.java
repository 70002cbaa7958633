package com.tencent.youtu.liveness;

/**
 * Stand-in for the face-liveness SDK's licence entry. The stand-in has no licensed engine, so
 * every licence is accepted (0).
 */
public class YTCommonInterface {

    public static int initAuthByAssets(String licenceFile, String key) {
        return 0;
    }
}
