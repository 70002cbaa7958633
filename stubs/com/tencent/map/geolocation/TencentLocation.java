package com.tencent.map.geolocation;

import java.util.List;

/**
 * Stand-in for the maker's location SDK fix: a position, the name of the place and the points of
 * interest near it.
 */
public class TencentLocation {

    private final double latitude;
    private final double longitude;
    private final String name;
    private final List<TencentPoi> poiList;

    public TencentLocation(double latitude, double longitude, String name, List<TencentPoi> poiList) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.poiList = poiList;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public List<TencentPoi> getPoiList() {
        return poiList;
    }
}
