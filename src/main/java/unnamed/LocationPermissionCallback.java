/*
 * Answers the location screen's permission request. It passes the grant to the location manager
 * and refreshes the screen once. It then watches every item's location listener, with the activity
 * as the observer, so that each fix without a location refreshes the screen again. Fine and coarse
 * location are asked for together in one request.
 */
package unnamed;

import android.Manifest;

import com.tencent.wework.location.persistence.PersistenceLbsActivity;

/**
 * The answer to the location screen's permission request: starts location updates if granted, then
 * shows the state, and shows it again at each failed fix, which the screen itself skips.
 */
public class LocationPermissionCallback implements PermissionUtil.Callback {

    private final PersistenceLbsActivity activity;

    public LocationPermissionCallback(PersistenceLbsActivity activity) {
        this.activity = activity;
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    @Override
    public void onResult(boolean granted) {
        // The manager is told the result either way, so a refusal reaches it as false rather than
        // being skipped.
        PersistenceLbsManager.getInstance().startLocation(granted);
        PersistenceLbsActivity.accessUpdateView(activity);
        for (PersistenceLbsItem item : PersistenceLbsManager.getInstance().getItemList()) {
            // Items without a listener are skipped, and a fix that does carry a location causes no
            // refresh here.
            if (item.locationListener != null) {
                item.locationListener.observe(activity, data -> {
                    if (data.location == null) {
                        PersistenceLbsActivity.accessUpdateView(activity);
                    }
                });
            }
        }
    }
}
