/*
 * Process-wide singleton. startLocation turns updates on or off from the permission answer. Each
 * fix arrives in onLocationChanged, which records whether it was non-null and passes it to the
 * items that follow the location. Removing the last item stops updates, but adding one never
 * starts them; only startLocation does.
 */
package unnamed;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the list of apps that use the location, and hands each fix to the apps that follow it.
 * The location is OK while the permission is granted and the last fix succeeded.
 */
public class PersistenceLbsManager implements TencentLocationSource.Listener {

    private static final String TAG = "PersistenceLbsManager";
    private static final PersistenceLbsManager INSTANCE = new PersistenceLbsManager();

    private final List<PersistenceLbsItem> itemList = new ArrayList<>();
    private boolean locationOk;
    private boolean permissionRefused;

    public static PersistenceLbsManager getInstance() {
        return INSTANCE;
    }

    public List<PersistenceLbsItem> getItemList() {
        // Returns a copy, so callers and the fan-out loop can iterate while items are added or
        // removed.
        return new ArrayList<>(itemList);
    }

    public void addItem(PersistenceLbsItem item) {
        itemList.add(item);
    }

    /**
     * The app stops using the location; with no app left, location updates stop.
     */
    public void removeItem(String itemId) {
        Iterator<PersistenceLbsItem> iterator = itemList.iterator();
        while (iterator.hasNext()) {
            // Removes every item with this id, not only the first.
            if (iterator.next().itemId.equals(itemId)) {
                iterator.remove();
            }
        }
        if (itemList.isEmpty()) {
            TencentLocationSource.removeUpdates(this);
        }
    }

    /**
     * Starts location updates once the user granted the permission.
     */
    public void startLocation(boolean granted) {
        // Remembered for isOnlyOneRefusedApp.
        permissionRefused = !granted;
        if (granted) {
            TencentLocationSource.requestLocationUpdates(this);
        } else {
            // A refusal clears locationOk at once instead of waiting for a fix.
            locationOk = false;
            TencentLocationSource.removeUpdates(this);
        }
    }

    public boolean isLocationOk() {
        return locationOk;
    }

    /**
     * A single app uses the location and the user refused it the permission.
     */
    public boolean isOnlyOneRefusedApp() {
        return permissionRefused && itemList.size() == 1;
    }

    public void report(String itemId, int itemType, int action) {
        AppLog.i(TAG, "report", itemId, itemType, action);
    }

    @Override
    public void onLocationChanged(TencentLocation location) {
        // A null fix marks the location as failed, but it is still passed on to the listeners.
        locationOk = location != null;
        for (PersistenceLbsItem item : getItemList()) {
            if (item.locationListener != null) {
                // MutableLiveData.setValue must run on the main thread, so fixes have to arrive
                // there.
                item.locationListener.setValue(new PersistenceLbsItem.LocationChangeData(location));
            }
        }
    }
}
