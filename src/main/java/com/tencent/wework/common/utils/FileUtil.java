package com.tencent.wework.common.utils;

import java.io.File;

import unnamed.AndroidUtil;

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

    // Members the debug screen calls.

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * The path of the app's folder of that name.
     */
    public static String getDirPath(String name) {
        return new File(AndroidUtil.appContext.getFilesDir(), name).getPath();
    }
}
