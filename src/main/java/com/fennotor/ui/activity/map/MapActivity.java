/*
 * Shows a destination on a Baidu map, tracks the device's own location and plans driving, transit
 * and walking routes from it to the destination. Callers start it through newInstance with the
 * destination address and coordinates as string extras, which initBasics reads before starting
 * location updates. Each location fix moves the map to the device and becomes the route start
 * node, and the first fix with a destination fires all three route searches at once. The shared
 * listener field fills the per-mode travel times in the top view; transit and walking routes are
 * drawn only after their buttons are tapped, while a non-empty driving result is always drawn.
 */
package com.fennotor.ui.activity.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.other.HisLocationBean;
import com.fennotor.ui.dialog.MapListDialog;
import com.fennotor.ui.view.MapDelegate;
import com.fennotor.utils.other.DateUtils;
import com.fennotor.view.widget.other.MapTopView;

/**
 * Binds the activity to MapDelegate, which supplies the map view, the top mode bar and the bottom
 * address panel used below.
 */
@ViewBinderRouter(viewDelegate = MapDelegate.class, dataBinder = {})
public class MapActivity extends BaseActivity<MapDelegate> implements View.OnClickListener {

    // Extra keys for the destination address, latitude and longitude; both newInstance overloads
    // write them and initBasics reads them back.
    public static final String MSG_TAG_ADD = "MapActivity.ADDRESS";
    public static final String MSG_TAG_LAT = "MapActivity.LATTUDE";
    public static final String MSG_TAG_LON = "MapActivity.LONGITUDE";
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    // Lets the automatic search of all three modes happen at most once per activity; it is never
    // reset, so restarting tracking through initLocationMap does not repeat it.
    private boolean isFirstLocation = true;
    private MapView mMapView;
    private RoutePlanSearch mRoutePlanSearch;
    // Route endpoints: stNode is rebuilt on every location fix, enNode from the destination
    // coordinates; both stay null until the first fix, which keeps the mode buttons inert.
    private PlanNode stNode, enNode;
    // Location scan interval in milliseconds, so a fix arrives about every 5 seconds.
    private final int refreshTime = 5000;
    private String address;
    private String latitude;
    private String longitude;
    // Company name from the extra "intent_01"; null when the four-argument newInstance was used.
    private String name;
    // Set to true only by a tap on the transit or walking button and never cleared; until then
    // those results only update the travel time and are not drawn.
    private boolean isFirstBus = false;
    private boolean isFirstWalk = false;

    // Coordinates travel as strings and are parsed with Double.valueOf on the first fix, so a
    // non-numeric value throws NumberFormatException there, while null or empty coordinates skip
    // routing.
    public static void newInstance(Context context, String  address,String  latTude,String  longitude) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra(MapActivity.MSG_TAG_ADD, address);
        intent.putExtra(MapActivity.MSG_TAG_LAT, latTude);
        intent.putExtra(MapActivity.MSG_TAG_LON, longitude);
        context.startActivity(intent);
    }

    // Same as the other overload, but also passes a company name under "intent_01" for the bottom
    // panel.
    public static void newInstance(Context context, String companyName, String address, String latTude, String longitude) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("intent_01", companyName);
        intent.putExtra(MapActivity.MSG_TAG_ADD, address);
        intent.putExtra(MapActivity.MSG_TAG_LAT, latTude);
        intent.putExtra(MapActivity.MSG_TAG_LON, longitude);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // iv_location restarts location tracking and iv_logo opens the destination dialog; both
        // are handled in onClick.
        getViewDelegate().setOnClickListener(this,R.id.iv_location,R.id.iv_logo);
        getViewDelegate().getMapTopView().setOnClickListener(new MapTopView.OnClickListener() {
            @Override
            public void setFilter(int v) {
                switch (v) {
                    case R.id.ll_left_btn:
                        finish();
                        break;
                    //驾车
                    case R.id.lay_car:
                        // Needs destination coordinates and at least one location fix, otherwise
                        // the tap does nothing. Clearing the map first removes overlays drawn by
                        // earlier searches.
                        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && stNode != null && enNode != null) {
                            showProcess();
                            mBaiduMap.clear();
                            mRoutePlanSearch.drivingSearch(new DrivingRoutePlanOption()
                                    .from(stNode)
                                    .to(enNode));
                        }
                        break;
                    //公交
                    case R.id.lay_bus:
                        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && stNode != null && enNode != null) {
                            showProcess();
                            mBaiduMap.clear();
                            // Setting the flag before the search makes the transit callback draw
                            // its overlay; it stays true for all later results.
                            isFirstBus = true;
                            mRoutePlanSearch.transitSearch(new TransitRoutePlanOption()
                                    .from(stNode)
                                    .to(enNode)
                                    .city("上海"));
                        }
                        break;
                    //步行
                    case R.id.lay_walk:
                        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && stNode != null && enNode != null) {
                            showProcess();
                            isFirstWalk = true;
                            mBaiduMap.clear();
                            mRoutePlanSearch.walkingSearch(new WalkingRoutePlanOption()
                                    .from(stNode)
                                    .to(enNode));
                        }
                        break;
                }
            }
        });
        // Same behavior as the iv_logo button: hands the destination coordinates to MapListDialog.
        // The progress indicator is hidden as soon as show() returns.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showProcess();
                HisLocationBean hisLocationBean = new HisLocationBean();
                hisLocationBean.setLat(latitude);
                hisLocationBean.setLon(longitude);
                new MapListDialog(MapActivity.this, hisLocationBean).show();
                hiddProcess();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_location:
                initLocationMap();
                break;
            case R.id.iv_logo:
                showProcess();
                HisLocationBean hisLocationBean = new HisLocationBean();
                hisLocationBean.setLat(latitude);
                hisLocationBean.setLon(longitude);
                new MapListDialog(MapActivity.this, hisLocationBean).show();
                hiddProcess();
                break;
        }
    }


    @Override
    protected void initBasics() {
        super.initBasics();
        // Hidden again by the route callbacks, or by the first fix when no destination coordinates
        // were given.
        showProcess();
        name = getIntent().getStringExtra("intent_01");
        address = getIntent().getStringExtra(MapActivity.MSG_TAG_ADD);
        latitude = getIntent().getStringExtra(MapActivity.MSG_TAG_LAT);
        longitude = getIntent().getStringExtra(MapActivity.MSG_TAG_LON);
        mMapView = getViewDelegate().getBmapView();
        mBaiduMap = mMapView.getMap();
        mMapView.removeViewAt(1);
        // mBaiduMap must be assigned before this, since initLocationMap enables its location layer
        // and creates the route search that later callbacks and button taps use.
        initLocationMap();
        setLocationConfiguration();
        getViewDelegate().setMapBottomData(name, address);
    }

    // Also serves as the re-center action: any earlier client is stopped and any earlier search
    // destroyed before fresh ones are made, so only one client runs. Because isFirstLocation stays
    // false after the first fix, a restart only resumes tracking and does not re-run the searches.
    private void initLocationMap() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mRoutePlanSearch != null) {
            mRoutePlanSearch.destroy();
        }
        mRoutePlanSearch = RoutePlanSearch.newInstance();
        mRoutePlanSearch.setOnGetRoutePlanResultListener(listener);
        mBaiduMap.setMyLocationEnabled(true);   // 开启定位图层
        mLocationClient = new LocationClient(this);   //定位初始化
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 是否打开GPS
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(refreshTime); // 设置定位模式，小于1秒则一次定位;大于等于1秒则定时定位
        option.setIsNeedAddress(true);   // 返回的定位结果包含地址信息
        mLocationClient.setLocOption(option);
        MyLocationListener mBdLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mBdLocationListener); // 注册定位监听接口
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    private void setLocationConfiguration() {
        // FOLLOWING mode with direction enabled and no custom marker, so the map keeps following
        // the device position.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING,
                true, null);
        mBaiduMap.setMyLocationConfiguration(configuration);
    }

    // Receives each periodic fix from the client; each fix updates the location dot, re-centers
    // the map and refreshes stNode.
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Skips null fixes and fixes that arrive once the delegate no longer has a map view.
            if (location == null || getViewDelegate().getBmapView() == null) {
                return;
            }
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locationData);
            LatLng cenpt = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(cenpt);
            mBaiduMap.animateMapStatus(u);
            // Re-attaches the shared listener to whichever search instance initLocationMap created
            // last.
            mRoutePlanSearch.setOnGetRoutePlanResultListener(listener);
            stNode = PlanNode.withLocation(cenpt);
            // Example: latitude "31.2" and longitude "121.5" give an end node at that LatLng; the
            // three searches fire only on the first such fix, and later fixes only move stNode for
            // searches started by the buttons.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                enNode = PlanNode.withLocation(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)));
                if (isFirstLocation) {
                    isFirstLocation = false;
                    mRoutePlanSearch.drivingSearch(new DrivingRoutePlanOption()
                            .from(stNode)
                            .to(enNode));
                    mRoutePlanSearch.transitSearch(new TransitRoutePlanOption()
                            .from(stNode)
                            .to(enNode)
                            .city("上海"));
                    mRoutePlanSearch.walkingSearch(new WalkingRoutePlanOption()
                            .from(stNode)
                            .to(enNode));
                }
            } else {
                // Without destination coordinates no search runs, so the indicator is hidden here
                // instead of in a route callback.
                hiddProcess();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive the activity's lifecycle calls itself, here and in onPause and
        // onDestroy.
        getViewDelegate().getBmapView().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getViewDelegate().getBmapView().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tear-down order: hide the location layer, stop updates, destroy the map view, then the
        // search. mLocationClient and mRoutePlanSearch are used without null checks, so this
        // relies on initBasics having run.
        mBaiduMap.setMyLocationEnabled(false);
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        if (getViewDelegate().getBmapView() != null) {
            getViewDelegate().getBmapView().onDestroy();
        }
        mRoutePlanSearch.destroy();
    }

    // 添加路线图层监听
    public OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {

        // 获取驾车路行线路结果监听器
        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // Only the first route line is used; its duration goes through DateUtils.formatMapTime
            // into slot 1 of the top view, while transit uses slot 2 and walking slot 3.
            DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap, address);
            // A null route list returns right after the toast and hiding the loading indicator.
            if (result.getRouteLines() == null) {
                toast(getString(R.string.map_data_null));
                hiddDelayProcess();
                return;
            } else {
                // An empty list falls through to hiding the indicator without drawing. Unlike the
                // other modes, a driving route is drawn on every result, including the automatic
                // first-fix search.
                if (result.getRouteLines().size() > 0) {
                    overlay.setData(result.getRouteLines().get(0));
                    int parseDurTime = result.getRouteLines().get(0).getDuration();
                    getViewDelegate().getMapTopView().setMapTypeTime(1, DateUtils.formatMapTime(parseDurTime));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                }
            }
            hiddDelayProcess();
        }

        // 步行线路结果监听器
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            WalkingRouteOverlay overlay = new WalkingRouteOverlay(mBaiduMap, address);
            if (result.getRouteLines() == null) {
                toast(getString(R.string.map_data_null));
                hiddDelayProcess();
                return;
            } else {
                if (result.getRouteLines().size() > 0) {
                    overlay.setData(result.getRouteLines().get(0));
                    int parseDurTime = result.getRouteLines().get(0).getDuration();
                    getViewDelegate().getMapTopView().setMapTypeTime(3, DateUtils.formatMapTime(parseDurTime));
                    // The time label is always refreshed, but the overlay is drawn only after the
                    // walking button has been tapped, so the automatic first-fix search never
                    // draws a walking route over the driving one.
                    if (isFirstWalk) {
                        overlay.addToMap();
                        overlay.zoomToSpan();
                    }
                    hiddDelayProcess();
                }
            }
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {
            TransitRouteOverlay overlay = new TransitRouteOverlay(mBaiduMap, address);
            if (result.getRouteLines() == null) {
                toast(getString(R.string.map_data_null));
                hiddDelayProcess();
            } else {
                if (result.getRouteLines().size() > 0) {
                    overlay.setData(result.getRouteLines().get(0));
                    int parseDurTime = result.getRouteLines().get(0).getDuration();
                    getViewDelegate().getMapTopView().setMapTypeTime(2, DateUtils.formatMapTime(parseDurTime));
                    // Drawn only after a transit tap has set isFirstBus; the time label is
                    // refreshed regardless.
                    if (isFirstBus) {
                        overlay.addToMap();
                        overlay.zoomToSpan();
                    }
                    hiddDelayProcess();
                }
            }

        }

        // Mass transit, indoor and biking results are ignored, since only driving, transit and
        // walking searches are issued.
        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult arg0) {
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {
        }

    };
}
