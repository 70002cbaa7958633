package com.tencent.map.geolocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's location service (there is no positioning device here). It hands the
 * fix it is given to its listeners: by a test through setFix, or at start through the system
 * property "location" as "latitude,longitude[,place name]". No fix, or null, is a failed one.
 */
public class TencentLocationSource {

    public interface Listener {
        void onLocationChanged(TencentLocation location);
    }

    private static final List<Listener> LISTENERS = new ArrayList<>();
    private static TencentLocation fix = parse(System.getProperty("location"));

    /**
     * Adds the listener and answers it at once with the current fix.
     */
    public static void requestLocationUpdates(Listener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
        listener.onLocationChanged(fix);
    }

    public static void removeUpdates(Listener listener) {
        LISTENERS.remove(listener);
    }

    public static void setFix(TencentLocation location) {
        fix = location;
        for (Listener listener : new ArrayList<>(LISTENERS)) {
            listener.onLocationChanged(location);
        }
    }

    private static TencentLocation parse(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        String[] parts = value.split(",", 3);
        return new TencentLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                parts.length > 2 ? parts[2].trim() : null, null);
    }
}
