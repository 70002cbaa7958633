package com.tencent.youtu.sdkkitframework.framework;

/**
 * Stand-in for the face-liveness SDK's pipeline description: the stages a check goes through.
 */
public class YtSDKKitConfigHelper {

    public static String[] getPipleStateNames(YtSDKKitFramework.YtSDKKitFrameworkWorkMode workMode) {
        return new String[]{"prepare", "detect", "compare"};
    }
}
