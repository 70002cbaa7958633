/*
 * Consumes every marker tap on the location map by returning true, which marks the tap as handled,
 * so the map does not react to it itself.
 */
package unnamed;

import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.tencent.wework.location.persistence.PersistenceLbsActivity;

/**
 * Marker taps on the location screen's map are taken, so the map stays on the current fix.
 */
public class MarkerClickListener implements TencentMap.OnMarkerClickListener {

    private final PersistenceLbsActivity activity;

    public MarkerClickListener(PersistenceLbsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }
}
