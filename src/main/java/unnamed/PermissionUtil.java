/*
 * Routes a permission answer back to the callback that asked. If every permission is already held,
 * the callback hears true at once. Otherwise the callback is parked under a fresh request code and
 * the system dialog is shown. The screen must pass its result to onRequestPermissionsResult here,
 * which finds the callback by code, removes it and reports the combined result.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

/**
 * Runtime permissions. The callback names the permissions it needs and hears whether all were
 * granted; a screen hands the system's answer back through onRequestPermissionsResult.
 */
public class PermissionUtil {

    public interface Callback {
        String[] getPermissions();

        void onResult(boolean granted);
    }

    /**
     * Callbacks that wait for a system answer, keyed by request code. The map is static, so it is
     * shared by every screen.
     */
    private static final SparseArray<Callback> PENDING = new SparseArray<>();
    /**
     * Counts up from 0x4000, one step for each request that reaches the system.
     */
    private static int nextRequestCode = 0x4000;

    public static void requestPermission(Activity activity, Callback callback) {
        requestPermission(activity, callback, callback.getPermissions());
    }

    public static void requestLocationPermission(Activity activity, Callback callback) {
        requestPermission(activity, callback, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    private static void requestPermission(Activity activity, Callback callback, String[] permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onResult(true);
            return;
        }
        int requestCode = nextRequestCode++;
        PENDING.put(requestCode, callback);
        activity.requestPermissions(permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        Callback callback = PENDING.get(requestCode);
        if (callback == null) {
            return;
        }
        // Removed before reporting, so each code answers at most once.
        PENDING.remove(requestCode);
        // An empty results array counts as refused, because the loop alone would leave it true.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(granted);
    }
}
