package com.tencent.mapsdk.raster.model;

/**
 * Stand-in for the maker's map SDK camera: the point the map is centred on and its zoom.
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
