package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;

/**
 * Stand-in for the maker's map SDK map: it keeps the camera (centre and zoom) and its settings and
 * tells the camera listener when the camera moves. It draws no tiles.
 */
public class TencentMap {

    public interface OnMapCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    private LatLng center = new LatLng(0, 0);
    private int zoom;
    private OnMapCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setCenter(LatLng latLng) {
        center = latLng;
        onCameraMoved();
    }

    public void setZoom(int zoomLevel) {
        zoom = zoomLevel;
        onCameraMoved();
    }

    public LatLng getMapCenter() {
        return center;
    }

    public int getZoomLevel() {
        return zoom;
    }

    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /**
     * Only stored: this stub draws no markers, so the listener is never called, unlike the SDK
     * map, which calls it when a marker is tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    private void onCameraMoved() {
        if (cameraChangeListener != null) {
            CameraPosition position = new CameraPosition(center, zoom);
            cameraChangeListener.onCameraChange(position);
            cameraChangeListener.onCameraChangeFinish(position);
        }
    }
}
