/*
 * Tests the screen that lists apps currently using the location. Each test fills the
 * PersistenceLbsManager singleton through addApp, then starts PersistenceLbsActivity and checks
 * its layout for the item count, its response to location fixes fed through
 * TencentLocationSource.setFix, and its stopping of apps. The manager and the fix source keep
 * their state between tests, so setUp grants both location permissions, empties the manager and
 * clears the fix. Items have to be added before start, because the screen lays itself out from the
 * list it finds when it starts.
 */
package com.tencent.wework.location.persistence;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jsnx.wechat.R;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationSource;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.tencent.wework.msg.views.MapView2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.PersistenceLbsItem;
import unnamed.PersistenceLbsManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersistenceLbsActivityTest {

    /**
     * The shared singleton, so items added by one test stay until setUp removes them.
     */
    private final PersistenceLbsManager manager = PersistenceLbsManager.getInstance();

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        for (PersistenceLbsItem item : manager.getItemList()) {
            manager.removeItem(item.itemId);
        }
        // A null fix means no location is available, which is the state every test starts from.
        TencentLocationSource.setFix(null);
    }

    private PersistenceLbsItem addApp(String id, String name) {
        PersistenceLbsItem item = new PersistenceLbsItem();
        item.itemId = id;
        item.appName = name;
        // Each item gets its own MutableLiveData as locationListener.
        item.locationListener = new MutableLiveData<>();
        manager.addItem(item);
        return item;
    }

    private PersistenceLbsActivity start() {
        PersistenceLbsActivity activity = Robolectric.buildActivity(PersistenceLbsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static String text(PersistenceLbsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int drawableOf(PersistenceLbsActivity activity, int id) {
        // Reads the resource id that the ImageView's drawable was created from, so tests can tell
        // which icon is showing.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void itemCountChoosesTheView() {
        // With no apps in the manager, the screen finishes as soon as it starts.
        assertTrue(start().isFinishing());

        addApp("1", "Maps");
        PersistenceLbsActivity one = start();
        assertFalse(one.isFinishing());
        // With one app, the screen shows a single detail naming it and a cancel button instead of
        // the list.
        assertEquals(View.VISIBLE, one.findViewById(R.id.cancel_btn).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.list_view).getVisibility());
        assertEquals("Using your location: Maps", text(one, R.id.lbs_detail));

        addApp("2", "Taxi");
        // With two apps, the list replaces the cancel button. Its rows follow the order of adding,
        // so the second row is "Taxi".
        PersistenceLbsActivity several = start();
        RecyclerView list = several.findViewById(R.id.list_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, several.findViewById(R.id.cancel_btn).getVisibility());
        assertEquals(2, list.getChildCount());
        assertEquals("Taxi", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void failedFixShowsErrorAndAFixRecentresWithThePlace() {
        addApp("1", "Maps");
        PersistenceLbsActivity activity = start();
        // Before any fix, the screen shows the unavailable text, hides the detail and uses the
        // disabled marker icon.
        assertEquals("Your location is unavailable", text(activity, R.id.lbs_name));
        assertEquals(View.GONE, activity.findViewById(R.id.lbs_detail).getVisibility());
        assertEquals(R.drawable.location_icon_disable, drawableOf(activity, R.id.iv_center_marker));

        // A fix re-centres the map on its coordinates at zoom 15, shows the place name, restores
        // the detail and the normal icon, and starts the animation.
        TencentLocationSource.setFix(new TencentLocation(22.54, 113.93, "Science Park", null));
        shadowOf(getMainLooper()).idle();
        TencentMap map = ((MapView2) activity.findViewById(R.id.mapview)).getMap();
        assertEquals(22.54, map.getMapCenter().getLatitude(), 1e-9);
        assertEquals(113.93, map.getMapCenter().getLongitude(), 1e-9);
        assertEquals(15, map.getZoomLevel());
        assertEquals("Science Park", text(activity, R.id.lbs_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lbs_detail).getVisibility());
        assertEquals(R.drawable.location_icon, drawableOf(activity, R.id.iv_center_marker));
        assertNotNull(activity.findViewById(R.id.animation).getAnimation());

        // Clearing the fix brings back the error state and removes the animation.
        TencentLocationSource.setFix(null);
        shadowOf(getMainLooper()).idle();
        assertEquals("Your location is unavailable", text(activity, R.id.lbs_name));
        assertEquals(R.drawable.location_icon_disable, drawableOf(activity, R.id.iv_center_marker));
        assertNull(activity.findViewById(R.id.animation).getAnimation());
    }

    @Test
    public void rowStopRemovesTheAppAndBackCloses() {
        addApp("1", "Maps");
        addApp("2", "Taxi");
        PersistenceLbsActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.list_view);
        // Stopping a row opens a dialog titled with that app's name, and its first item confirms
        // the stop.
        list.getChildAt(0).findViewById(R.id.lbs_item_stop).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Maps", shadowOf(dialog).getTitle().toString());
        shadowOf(dialog).clickOnItem(0);
        shadowOf(getMainLooper()).idle();

        // Only the other app remains, both in the manager and as the single list row.
        assertEquals(1, manager.getItemList().size());
        assertEquals("Taxi", manager.getItemList().get(0).appName);
        assertEquals(1, list.getChildCount());
        assertEquals("Taxi", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        activity.findViewById(R.id.left_ret).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopButtonStopsTheOnlyAppAndCloses() {
        addApp("1", "Maps");
        PersistenceLbsActivity activity = start();
        // With one app, the cancel button stops it and closes the screen.
        activity.findViewById(R.id.cancel_btn).performClick();
        assertTrue(manager.getItemList().isEmpty());
        assertTrue(activity.isFinishing());
    }
}
