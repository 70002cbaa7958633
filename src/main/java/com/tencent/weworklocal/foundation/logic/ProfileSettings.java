/*
 * Takes a snapshot of one member's boolean settings from the server when built and on each
 * UpdateFromServer; reads come from the snapshot.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.weworklocal.server.SettingServer;

import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in member's settings, as the server last gave them.
 */
public class ProfileSettings {

    private final long vid;
    private Map<String, Boolean> values;

    ProfileSettings(long vid) {
        this.vid = vid;
        UpdateFromServer();
    }

    public boolean getBool(String key) {
        // A missing key or a null value reads as false.
        return Boolean.TRUE.equals(values.get(key));
    }

    public void UpdateFromServer() {
        // Copied into a new map, so later reads do not follow server changes until this is called
        // again.
        values = new HashMap<>(SettingServer.get().member(vid).settings);
    }
}
