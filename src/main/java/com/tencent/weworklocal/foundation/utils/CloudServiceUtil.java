/*
 * Reports cloud service as on exactly when the build is not the local version, so in this build it
 * always returns false.
 */
package com.tencent.weworklocal.foundation.utils;

import unnamed.AppBuildConfig;

/**
 * Whether the app is served from the cloud; a local build is not.
 */
public class CloudServiceUtil {

    public static boolean isCouldServiceOpen() {
        return !AppBuildConfig.isLocalVersion;
    }
}
