package com.tencent.tencentmap.mapsdk.map;

/**
 * Stand-in for the maker's map SDK settings: which controls the map shows.
 */
public class UiSettings {

    private boolean scaleControlsEnabled = true;

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }
}
