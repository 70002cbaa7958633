/*
 * DataItem holds a location's name, latitude and longitude, taken once from a TencentLocation by
 * fromLocation, and has no setters.
 */
package unnamed;

import com.tencent.map.geolocation.TencentLocation;

/**
 * The location as the screens keep it.
 */
public class LocationModel {

    public static class DataItem {
        private final String name;
        private final double latitude;
        private final double longitude;

        /**
         * Private, so fromLocation is the only way to build one.
         */
        private DataItem(String name, double latitude, double longitude) {
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public static DataItem fromLocation(TencentLocation location) {
            // The values are read at this moment; later changes to the location do not reach the
            // item.
            return new DataItem(location.getName(), location.getLatitude(), location.getLongitude());
        }

        public String getName() {
            return name;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        @Override
        public String toString() {
            return "DataItem{name=" + name + ", latitude=" + latitude + ", longitude=" + longitude + "}";
        }
    }
}
