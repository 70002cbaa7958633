/*
 * Shows a full-screen map page for the apps that keep using location through
 * PersistenceLbsManager, and lets the user stop them. loadItems copies the manager's items into
 * adapter rows and attaches this activity as observer to the first item that carries a
 * locationListener. Each non-null location update centres the map, records the position and first
 * POI, reloads the rows and redraws through updateView. updateView picks a single-item or list
 * layout, finishes the page once nothing remains, and sets the marker and pulse animation from the
 * manager's status. Stop actions come back through the static access* methods, which the listener
 * classes call, and end in removeLbsItem.
 */
package com.tencent.wework.location.persistence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.msg.views.MapView2;
import com.tenpay.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionUtil;
import unnamed.DialogUtil;
import unnamed.ViewUtil;
import unnamed.AppLog;
import unnamed.AndroidUtil;
import unnamed.PersistenceLbsManager;
import unnamed.PersistenceLbsItem;
import unnamed.PersistenceLbsAdapter;
import unnamed.BackClickListener;
import unnamed.StopButtonClickListener;
import unnamed.LbsListLayoutManager;
import unnamed.ItemStopClickListener;
import unnamed.StopDialogItemListener;
import unnamed.LocationPermissionCallback;
import unnamed.MarkerClickListener;
import unnamed.LocationModel;
import unnamed.ListDividerDecoration;

public class PersistenceLbsActivity extends SuperActivity implements Observer<PersistenceLbsItem.LocationChangeData>,
        TencentMap.OnMapCameraChangeListener, MapView2.OnMapChangedListener {

    public static final String TAG = "PersistenceLbsActivity";

    @BindView(com.jsnx.wechat.R.id.left_ret)
    ImageView mRetView;

    @BindView(com.jsnx.wechat.R.id.mapview)
    MapView2 mMapView;

    @BindView(com.jsnx.wechat.R.id.iv_center_marker)
    ImageView mCenterMarker;

    @BindView(com.jsnx.wechat.R.id.animation)
    ImageView mCenterAnimationView;

    @BindView(com.jsnx.wechat.R.id.lbs_detail)
    TextView mDetailName;

    @BindView(com.jsnx.wechat.R.id.lbs_name)
    TextView mLbsName;

    @BindView(com.jsnx.wechat.R.id.list_view_top_divider)
    View mRecyclerViewTopDevider;

    @BindView(com.jsnx.wechat.R.id.list_view)
    RecyclerView mRecyclerView;

    /**
     * Bound through com.tenpay.R, unlike the other views; updateView shows it in single-item
     * layouts and relabels it as close when the only app is refused.
     */
    @BindView(R.id.cancel_btn)
    Button mButton;

    private TencentMap mTencentMap = null;
    /**
     * Adapter rows rebuilt by loadItems from the manager; when it becomes empty updateView
     * finishes the activity.
     */
    private List<PersistenceLbsAdapter.ItemData> items = new ArrayList<>();
    private PersistenceLbsAdapter adapter;

    /**
     * Manager item whose locationListener this activity currently observes, or null when no listed
     * item has a listener.
     */
    private PersistenceLbsItem locationItem;
    /**
     * Latest position and first POI, read only by getLocationName; selfPoi keeps an earlier value
     * when a later update has no POIs.
     */
    private LocationModel.DataItem selfLocationData;
    private TencentPoi selfPoi;
    /**
     * Guards updateAnimation so repeated updateView calls while location is OK do not restart the
     * pulse from its start.
     */
    private boolean isAnimating = false;
    /**
     * Set once in initView: if the page opened with two items and one is removed, size is 1 but
     * this stays true, so the list layout is kept instead of switching to the single-item layout.
     */
    private boolean hasMultipleItems = false;

    // Accessors used by the listener classes
    public static List accessItems(PersistenceLbsActivity activity) {
        // Returns the activity's own list, so changes made by a caller are seen by the activity
        // and the adapter.
        return activity.items;
    }

    public static void accessRemoveLbsItem(PersistenceLbsActivity activity, PersistenceLbsAdapter.ItemData item) {
        activity.removeLbsItem(item);
    }

    public static void accessUpdateView(PersistenceLbsActivity activity) {
        activity.updateView();
    }

    public static void accessShowStopDialog(PersistenceLbsActivity activity, PersistenceLbsAdapter.ItemData item) {
        activity.showStopDialog(item);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onChanged(@Nullable PersistenceLbsItem.LocationChangeData locationChangeData) {
        // Observer callback for the observed item's locationListener; the checks live in
        // onLocationChanged.
        onLocationChanged(locationChangeData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-up entry paired with the slide-down exit set in finish.
        overridePendingTransition(com.jsnx.wechat.R.anim.common_slide_bottom_in, com.jsnx.wechat.R.anim.persistent);
        initMap(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this exit transition replaces the default one.
        overridePendingTransition(com.jsnx.wechat.R.anim.persistent, com.jsnx.wechat.R.anim.common_slide_bottom_out);
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        // The layout is set directly with setContentView, so no view is returned to the caller.
        setContentView(com.jsnx.wechat.R.layout.persistence_lbs_layout);
        AndroidUtil.setStatusBarColor(getWindow(), getTopBarBackgroundColor());
        return null;
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // Fills items and attaches the location observer from the manager's current list.
        loadItems();
    }

    @Override
    public int getTopBarBackgroundColor() {
        return AndroidUtil.getColor(com.tencent.R.color.white);
    }

    private void loadItems() {
        // Cleared first because loadItems runs again after every location update and removal;
        // without it rows would be appended twice.
        items.clear();
        List<PersistenceLbsItem> itemList = PersistenceLbsManager.getInstance().getItemList();
        for (PersistenceLbsItem item : itemList) {
            items.add(toItem(item));
        }
        AppLog.d(TAG, "updateListData mItemList=" + items.toString());

        //更新定位的监听
        updateLocationListener(itemList);
    }

    /**
     * Keeps the current observer while the manager still lists that item (contains uses equals);
     * otherwise detaches it and observes the first item with a non-null listener, leaving
     * locationItem null if there is none.
     */
    private void updateLocationListener(List<PersistenceLbsItem> itemList) {
        //如果还是存在的，啥也不干
        if (itemList.contains(locationItem)) {
            AppLog.d(TAG, "updateLocationListener item还存在，不更新监听");
            return;
        }

        if (locationItem != null && locationItem.locationListener != null) {
            // Removed before switching so updates from a dropped item no longer reach onChanged.
            locationItem.locationListener.removeObserver(this);
            locationItem = null;
        }

        //取第一个带定位监听的item
        for (PersistenceLbsItem item : itemList) {
            if (item != null && item.locationListener != null) {
                locationItem = item;
                break;
            }
        }

        if (locationItem != null && locationItem.locationListener != null) {
            AppLog.d(TAG, "updateLocationListener 更新监听为item=" + locationItem);
            // This activity is passed both as lifecycle owner and as observer.
            locationItem.locationListener.observe(this, this);
        }
    }

    @Override
    public void initView() {
        //多个Item
        hasMultipleItems = items.size() > 1;

        mRetView.setOnClickListener(new BackClickListener(this));

        //停止
        mButton.setOnClickListener(new StopButtonClickListener(this));

        mRecyclerView.setLayoutManager(new LbsListLayoutManager(this, this));
        ListDividerDecoration mDividerItemDecoration = new ListDividerDecoration(this, DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(getResources().getDrawable(com.jsnx.wechat.R.drawable.lbs_recycler_view_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        adapter = new PersistenceLbsAdapter();
        mRecyclerView.setAdapter(adapter);

        //停止图标
        adapter.setOnStopClickListener(new ItemStopClickListener(this));

        //开启定位
        startLocation();
    }

    /**
     * One-option list dialog titled with the app name; the chosen option is handled by
     * StopDialogItemListener with this row.
     */
    private void showStopDialog(PersistenceLbsAdapter.ItemData item) {
        //停止按钮
        ArrayList<String> options = new ArrayList<>();
        options.add(AndroidUtil.getString(com.jsnx.wechat.R.string.persistence_lbs_stop));
        DialogUtil.showListDialog(this, item.title, options, new StopDialogItemListener(this, item));
    }

    /**
     * Sets the layout by row count, then the status by isLocationOk, then applies the
     * refused-single-app case last so it overrides both. Example: one row, isOk true,
     * isOnlyOneRefusedApp true: the detail is shown then hidden, the pulse started then stopped,
     * the marker is disabled and the button reads close.
     */
    private void updateView() {
        boolean isOk = PersistenceLbsManager.getInstance().isLocationOk();
        boolean isOnlyOneRefusedApp = PersistenceLbsManager.getInstance().isOnlyOneRefusedApp();
        AppLog.d(TAG, "updateView isOk=" + isOk + ",item size=" + items.size() + ",isOnlyOneRefusedApp=" + isOnlyOneRefusedApp);

        if (items.size() <= 0) {
            // Reached after the last row is removed or when the manager lists nothing.
            this.finish();
        } else if (items.size() == 1 && !hasMultipleItems) {
            ViewUtil.hideView(mRecyclerView);
            ViewUtil.hideView(mRecyclerViewTopDevider);
            ViewUtil.showView(mButton);
            //show subtitle
            PersistenceLbsAdapter.ItemData item = items.get(0);
            if (item != null) {
                mDetailName.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.persistence_lbs_sub_desc, item.title));
            }
        } else {
            showListView();
            // The multi-app text is inserted as the argument of the same sub-description format
            // used for a single title.
            mDetailName.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.persistence_lbs_sub_desc, AndroidUtil.getString(com.jsnx.wechat.R.string.persistence_lbs_sub_desc_multi)));
        }

        if (isOk) {
            ViewUtil.showView(mDetailName);
            mCenterMarker.setImageResource(com.jsnx.wechat.R.drawable.location_icon);
            mLbsName.setText(getLocationName());
            //开启动画
            updateAnimation(true);
        } else {
            ViewUtil.hideView(mDetailName);
            mCenterMarker.setImageResource(com.jsnx.wechat.R.drawable.location_icon_disable);
            mLbsName.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.persistence_activity_sub_desc_err));
            updateAnimation(false);
        }

        // Runs after the isOk branch so its marker, text and animation win.
        if (isOnlyOneRefusedApp && items.size() == 1) {
            ViewUtil.hideView(mRecyclerView);
            ViewUtil.hideView(mRecyclerViewTopDevider);
            ViewUtil.hideView(mDetailName);
            ViewUtil.showView(mButton);
            mButton.setText(com.jsnx.wechat.R.string.common_close);

            PersistenceLbsAdapter.ItemData item = items.get(0);
            if (item != null) {
                mLbsName.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.persistence_lbs_sub_desc_stop, item.title));
            }

            mCenterMarker.setImageResource(com.jsnx.wechat.R.drawable.location_icon_disable);
            updateAnimation(false);
        }
    }

    /**
     * Fallback chain: location name, then POI name, then POI address, then coordinates, then fixed
     * unknown-place text. Example: empty location name and no POI gives the longitude/latitude
     * text built from selfLocationData; with no location data at all the fixed text is returned.
     */
    private String getLocationName() {
        String result = "";
        if (selfLocationData != null) {
            result = selfLocationData.getName();
        }

        if (TextUtils.isEmpty(result) && selfPoi != null) {
            //尝试获取名称
            result = selfPoi.getName();
        }

        if (TextUtils.isEmpty(result) && selfPoi != null) {
            result = selfPoi.getAddress();
        }

        if (TextUtils.isEmpty(result) && selfLocationData != null) {
            result = "经度：" + selfLocationData.getLongitude() + "，纬度：" + selfLocationData.getLatitude();
        }

        if (TextUtils.isEmpty(result)) {
            result = "未知位置";
        }

        return result;
    }

    private void updateAnimation(boolean isStart) {
        AppLog.d(TAG, "updateAnimate", "start", isStart, "mIsInAnim", isAnimating);
        if (isStart) {
            if (!isAnimating) {
                mCenterAnimationView.clearAnimation();
                mCenterAnimationView.setImageResource(com.jsnx.wechat.R.color.lbs_center_anin_blue);
                // Scales 1.0 to 1.57 around the view's centre for 2 s, then reverses, repeating
                // forever, which makes the pulse.
                ScaleAnimation animation = new ScaleAnimation(1.0f, 1.57f, 1.0f, 1.57f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(2*1000);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                mCenterAnimationView.startAnimation(animation);
                isAnimating = true;
            }
        } else {
            // Runs even when no pulse is active, so the view is reset to the gray color in any
            // case.
            mCenterAnimationView.clearAnimation();
            mCenterAnimationView.setImageResource(com.jsnx.wechat.R.color.lbs_center_anin_gray);
            isAnimating = false;
        }
    }

    private void showListView() {
        //show list
        ViewUtil.showView(mRecyclerView);
        ViewUtil.showView(mRecyclerViewTopDevider);
        ViewUtil.hideView(mButton);
        // The adapter gets the same list object, then a full refresh is requested.
        adapter.setData(items);
        adapter.notifyDataSetChanged();
    }

    private void startLocation() {
        PermissionUtil.requestLocationPermission(this, new LocationPermissionCallback(this));
    }

    /**
     * The adapter title is the item's appName; itemId and itemType are what removeLbsItem and
     * onDestroy later use.
     */
    private PersistenceLbsAdapter.ItemData toItem(PersistenceLbsItem item) {
        PersistenceLbsAdapter.ItemData itemData = new PersistenceLbsAdapter.ItemData();
        itemData.itemId = item.itemId;
        itemData.iconUrl = item.iconUrl;
        itemData.title = item.appName;
        itemData.itemType = item.itemType;
        itemData.itemSubType = item.itemSubType;
        return itemData;
    }

    /**
     * Removes by itemId in the manager, reloads the rows (which rebinds the observer if the
     * removed item was observed), then redraws, which may finish the page.
     */
    private void removeLbsItem(@NonNull PersistenceLbsAdapter.ItemData item) {
        AppLog.d(TAG, "removeLbsItem item=" + item);
        PersistenceLbsManager.getInstance().removeItem(item.itemId);
        loadItems();
        updateView();
    }

    /**
     * Ignores a null payload or a payload without location, logging a warning, so handleLocation
     * always gets a location.
     */
    public void onLocationChanged(@Nullable PersistenceLbsItem.LocationChangeData locationChangeData) {
        if (locationChangeData == null) {
            AppLog.w(TAG, "onChanged locationChangeData == null");
            return;
        }

        TencentLocation location = locationChangeData.location;
        if (location == null) {
            AppLog.w(TAG, "onChanged location == null");
            return;
        }

        handleLocation(location);
    }

    /**
     * Centres the map on the new position at a fixed zoom, then reloads the rows, since the
     * manager's list may have changed, before redrawing with the new name.
     */
    private void handleLocation(TencentLocation tencentLocation) {
        LatLng latLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
        mTencentMap.setCenter(latLng);
        mTencentMap.setZoom(15);
        this.selfLocationData = LocationModel.DataItem.fromLocation(tencentLocation);

        List<TencentPoi> poiList = tencentLocation.getPoiList();
        // selfPoi is replaced only when the update has POIs.
        if (poiList != null && !poiList.isEmpty()) {
            selfPoi = poiList.get(0);
        }

        AppLog.i(TAG, "handleLocation mSelfLocationDataItem=" + selfLocationData.toString());
        //更新列表数据
        loadItems();
        updateView();
    }

    /**
     * Empty because the implemented map interfaces require these callbacks; map movement does not
     * change this page.
     */
    @Override
    public void onMapMoveStart() {

    }

    @Override
    public void onMapMoveEnd() {

    }

    @Override
    public void onMapZoomChanged(float zoom) {

    }

    private void initMap(Bundle savedInstanceState) {
        mMapView.getUiSettings().setScaleControlsEnabled(false);
        // The map view must receive onCreate with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);
        mTencentMap = mMapView.getMap();
        // Markers, camera changes and map-change notices are all routed to handlers set here.
        mTencentMap.setOnMarkerClickListener(new MarkerClickListener(this));

        // 为地图添加事件监听
        mTencentMap.setOnMapCameraChangeListener(this);

        mMapView.setOnMapChangedListener(this, 15);

        mMapView.setMapMode(3);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Reports each row still listed, with its type and a fixed code 3, when the page is
        // destroyed.
        for (PersistenceLbsAdapter.ItemData itemData : items) {
            PersistenceLbsManager.getInstance().report(itemData.itemId, itemData.itemType, 3);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lifecycle callbacks are forwarded to the map view, which needs them to start, pause and
        // stop its rendering.
        mMapView.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    public static Intent obtainIntent(Context context) {
        // Explicit intent targeting this activity.
        Intent intent = new Intent();
        intent.setClass(context, PersistenceLbsActivity.class);
        return intent;
    }
}
