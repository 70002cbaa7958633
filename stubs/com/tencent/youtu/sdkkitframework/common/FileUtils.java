package com.tencent.youtu.sdkkitframework.common;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the face-liveness SDK's file helpers. Its settings files ship with the stand-in on
 * the class path (stubs/configs/), and it has no native library to load.
 */
public class FileUtils {

    /**
     * The file's text, or null when it can't be read.
     */
    public static StringBuilder readFile(String path) {
        try {
            return new StringBuilder(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public static StringBuilder readAssetFile(Context context, String name) {
        try (InputStream in = FileUtils.class.getClassLoader().getResourceAsStream(name)) {
            return new StringBuilder(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("SDK file " + name, e);
        }
    }

    public static void loadLibrary(String name) {
    }
}
