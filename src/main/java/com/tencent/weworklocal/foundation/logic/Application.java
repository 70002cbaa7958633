/*
 * Holds one process-wide instance that owns the ProfileManager, plus static helpers that describe
 * this device from Build fields and from an installation id kept in the settings.
 */
package com.tencent.weworklocal.foundation.logic;

import android.os.Build;

import java.util.UUID;

import unnamed.ConfigFactory;

/**
 * The app's core: the profile manager, and what the server is told about this device.
 */
public class Application {

    /**
     * Created when the class loads, so every getInstance call returns the same object with the
     * same profile manager.
     */
    private static final Application INSTANCE = new Application();

    private final ProfileManager profileManager = new ProfileManager();

    public static Application getInstance() {
        return INSTANCE;
    }

    public ProfileManager GetProfileManager() {
        return profileManager;
    }

    public static String getDevice() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * An id made once for this installation and kept in the app's settings.
     */
    public static String getDeviceId() {
        ConfigFactory.Config config = ConfigFactory.getInstance().getPreferences();
        // The first call finds null, makes a random UUID and stores it; later calls read the
        // stored id, so it changes only if the settings are cleared.
        String id = config.getString("key_device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            config.setString("key_device_id", id);
        }
        return id;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOs() {
        return "Android " + Build.VERSION.RELEASE;
    }
}
