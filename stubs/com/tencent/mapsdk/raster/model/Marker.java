package com.tencent.mapsdk.raster.model;

/**
 * Stand-in for the maker's map SDK marker: a pin at a point on the map.
 */
public class Marker {

    public final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }
}
