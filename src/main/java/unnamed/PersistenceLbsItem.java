/*
 * Plain record of one app that uses the location. PersistenceLbsManager keeps these records and,
 * on each fix, posts a LocationChangeData to every item whose locationListener is not null.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.tencent.map.geolocation.TencentLocation;

/**
 * An app that keeps using the location. locationListener carries the fixes to an app that follows
 * the live location; it is null for one that does not.
 */
public class PersistenceLbsItem {

    public String itemId;
    public String iconUrl;
    public String appName;
    public int itemType;
    public int itemSubType;
    public MutableLiveData<LocationChangeData> locationListener;

    public static class LocationChangeData {
        /**
         * May be null, because the manager wraps whatever fix it receives.
         */
        public TencentLocation location;

        public LocationChangeData(TencentLocation location) {
            this.location = location;
        }
    }
}
