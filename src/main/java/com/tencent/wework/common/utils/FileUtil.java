package com.tencent.wework.common.utils;

import java.io.File;

/**
 * File helpers by path.
 */
public class FileUtil {

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
