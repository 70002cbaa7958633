package com.tencent.youtu.liveness;

/**
 * Stand-in for the face-liveness SDK's licence entry. There is no licensed engine behind the
 * stand-in to check a licence against, so it refuses every licence (a non-zero code).
 */
public class YTCommonInterface {

    public static final int ERR_LICENCE_REFUSED = -1;

    public static int initAuthByAssets(String licenceFile, String key) {
        return ERR_LICENCE_REFUSED;
    }
}
