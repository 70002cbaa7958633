/*
 * Holds one map object for its whole lifetime and exposes it and its UI settings. Touches on the
 * view reach the listener as the start and end of a move. The lifecycle methods exist so screens
 * can forward their calls to them, and they do nothing.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.tencent.tencentmap.mapsdk.map.UiSettings;

/**
 * The app's map view: a plain view over the map SDK's map. It takes the screen's lifecycle calls
 * and tells its listener when the user starts and ends moving the map.
 */
public class MapView2 extends FrameLayout {

    public interface OnMapChangedListener {
        void onMapMoveStart();

        void onMapMoveEnd();

        void onMapZoomChanged(float zoom);
    }

    /**
     * Created with the view and final, so getMap always returns the same object.
     */
    private final TencentMap map = new TencentMap();
    private OnMapChangedListener mapChangedListener;
    private int mapMode;

    public MapView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TencentMap getMap() {
        return map;
    }

    public UiSettings getUiSettings() {
        return map.getUiSettings();
    }

    /**
     * The map starts at the given zoom.
     */
    public void setOnMapChangedListener(OnMapChangedListener listener, int zoom) {
        mapChangedListener = listener;
        // Setting the listener also sets the map's zoom.
        map.setZoom(zoom);
    }

    public void setMapMode(int mode) {
        mapMode = mode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only DOWN and UP reach the listener, so MOVE and CANCEL send nothing. A null listener
        // skips both.
        if (mapChangedListener != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mapChangedListener.onMapMoveStart();
        } else if (mapChangedListener != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            mapChangedListener.onMapMoveEnd();
        }
        // Returning true for every event keeps the rest of each gesture coming to this view after
        // ACTION_DOWN.
        return true;
    }

    // The stand-in map holds nothing that follows the screen's lifecycle.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
