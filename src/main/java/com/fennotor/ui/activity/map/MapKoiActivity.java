/*
 * Shows the stores tied to one activity package on a Baidu map, together with the user's live
 * position. Setup in initBasics configures the map, starts location updates and requests the store
 * list. The response draws one marker per store with usable coordinates and fills the delegate's
 * list. Every marker carries its store bean in a Bundle under MSG_MAP_BEAN, so list taps and
 * marker taps both reach the same info window and detail view. The LocationClient built by
 * initLocationMap is kept in a field so it can be stopped on re-location and on destroy, and the
 * MapView follows the activity's resume, pause and destroy.
 */
package com.fennotor.ui.activity.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.koi.KoiMapBean;
import com.fennotor.bean.other.HisLocationBean;
import com.fennotor.ui.dialog.MapListDialog;
import com.fennotor.ui.view.MapKoiDelegate;
import com.lzy.okgo.request.base.Request;

import java.util.List;

/**
 * 锦鲤活动的
 */
@ViewBinderRouter(dataBinder = {},
        viewDelegate = MapKoiDelegate.class)
public class MapKoiActivity extends BaseActivity<MapKoiDelegate> implements View.OnClickListener {

    // Bundle key under which each marker stores its store bean; it is written when markers are
    // added and read back in the marker click handler and in setCustomeMarkPioint.
    private static final String MSG_MAP_BEAN = "map_bean";

    // Starts the screen for one package id. A negative id starts nothing; zero or above is passed
    // under "intent_01", the same key initBasics reads with a default of 0.
    public static void newInstance(Context context, long packListId) {

        if (packListId < 0) {
            return;
        }
        Intent intent = new Intent(context, MapKoiActivity.class);
        intent.putExtra("intent_01", packListId);
        context.startActivity(intent);
    }


    private MapView mMapView;

    // 百度地图的相机
    private BaiduMap mBaiduMap;

    // Package id from the launching intent, sent as the packListId parameter of the store-list
    // request.
    private long packListId;

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Both the re-locate button and the panel toggle are routed to onClick.
        getViewDelegate().setOnClickListener(this, R.id.iv_location, R.id.iv_up_down);
        getViewDelegate().getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // 周边门店
                KoiMapBean.ActivityPackageBusinessListDtosBean mapBean = (KoiMapBean.ActivityPackageBusinessListDtosBean) adapter.getData().get(position);
                // The panel is collapsed before the coordinate check, so tapping a store without
                // coordinates still collapses it but adds nothing to the map.
                getViewDelegate().downBusiness();

                if (TextUtils.isEmpty(mapBean.getLat()) || TextUtils.isEmpty(mapBean.getLng())) {
                    return;
                }
                LatLng point = new LatLng(Double.valueOf(mapBean.getLat()), Double.valueOf(mapBean.getLng()));
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_default);
                MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
                // Each tap adds a new marker at the store's position and attaches the bean the
                // same way initMorePoint does, so the info window and later marker taps can read
                // it back.
                Marker marker = (Marker) mBaiduMap.addOverlay(option);

                Bundle b = new Bundle();
                b.putSerializable(MSG_MAP_BEAN, mapBean);
                marker.setExtraInfo(b);

                // 设置默认标注信息
                setCustomeMarkPioint(marker);

                // 设置详情
                getViewDelegate().setFristDataByLocation(mapBean);

            }
        });


        // 地图标注
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                                               @Override
                                               public boolean onMarkerClick(Marker marker) {
                                                   // 设置标注信息
                                                   setCustomeMarkPioint(marker);

                                                   // The bean is read back from the Bundle attached
                                                   // when the marker was added; both places in this
                                                   // class that add markers attach one.
                                                   KoiMapBean.ActivityPackageBusinessListDtosBean mapBean = (KoiMapBean.ActivityPackageBusinessListDtosBean) marker.getExtraInfo().getSerializable(MSG_MAP_BEAN);
                                                   //设置详情
                                                   getViewDelegate().setFristDataByLocation(mapBean);

                                                   // Returning false leaves the click not consumed by
                                                   // this listener.
                                                   return false;
                                               }
                                           }

        );
    }

    @Override
    protected void initBasics() {
        super.initBasics();

        // The progress indicator shows from the start of setup; the request's onFinish hides it.
        showProcess();
        packListId = getIntent().getLongExtra("intent_01", 0);
        //初始化地图
        mMapView = getViewDelegate().getBmapView();
        // Everything below uses mBaiduMap, so it must be assigned before the map is configured or
        // location starts.
        mBaiduMap = mMapView.getMap();
        // 设置指南针不可见
        mBaiduMap.setCompassEnable(false);
        // 删除百度地图logo
        mMapView.removeViewAt(1);

        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 11 is the starting level; location fixes later move only the map centre, not the
        // zoom.
        builder.zoom(11);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        //定位,定位到用户当前的位置
        initLocationMap();
        //定位模式
        setLocationConfiguration();

        // The store list is requested once here; markers are drawn when the response arrives.
        getActivityFishPackageBusinessList();


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {


            case R.id.iv_location:
                // Re-locating rebuilds the location client from scratch instead of asking the
                // running one for a fix.
                initLocationMap();
                break;

            case R.id.iv_up_down:
                getViewDelegate().clickMoreBusiness();
                break;

        }

    }


    // 获取渔获包相关商家 列表
    private void getActivityFishPackageBusinessList() {


        RequestParams params = new RequestParams();
        params.addParams("packListId", packListId);

        // The response feeds initMorePoint for the markers first, then the delegate for the list.
        URLRequest.getUrlRequest().getActivityFishPackageBusinessList(this, params, new ResponseCallback<KoiMapBean>() {
            @Override
            public void onStart(Request<KoiMapBean, ? extends Request> request) {
                super.onStart(request);

                showProcess();
            }

            @Override
            public void onSuccess(KoiMapBean bean) {
                // A null body leaves the map and list empty; onFinish still hides the progress.
                if (bean == null) {
                    return;
                }

                initMorePoint(bean.getActivityPackageBusinessListDtos());
                getViewDelegate().initData(bean);

            }

            @Override
            public void onError(ApiException e) {
                // A failure only shows its message; no retry is made.
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();

                hiddDelayProcess();
            }
        });
    }


    //-------------------------------以下是地图定位，绘制--------------------------------

    /**
     * 初始化地图位置
     */
    private void initLocationMap() {
        // The my-location layer must be on for setMyLocationData to draw the user's position.
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(this);
        // 通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        // bd09ll is Baidu's latitude/longitude system, the same one the map draws in.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // With a 5000 ms scan span the client keeps reporting fixes every five seconds instead of
        // once.
        option.setScanSpan(refreshTime);
        // 设置是否打开定位取地址
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);

        // 注册定位监听
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        // 开启定位
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }


    private LocationClient mLocationClient;
    // Set to 5000 in the instance initializer below, which runs at construction, so the value is
    // ready before initLocationMap reads it.
    private final int refreshTime;// 更新的时间

    {
        refreshTime = 5000;

    }


    /**
     * 定位的监听者
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // Fixes that arrive with no location or while the map view is missing are dropped.
            if (location == null || getViewDelegate().getBmapView() == null) {
                return;
            }

            // The fix's accuracy radius sizes the accuracy circle drawn around the position dot.
            MyLocationData ld = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(ld);


            // Every fix also pans the map to the user, so with the scan span above the view
            // recentres about every five seconds.
            MapStatusUpdate mapstatus = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));

            mBaiduMap.animateMapStatus(mapstatus);
        }

    }


    /**
     * 定位模式
     */
    private void setLocationConfiguration() {

        // FOLLOWING mode with direction enabled and a null icon, so the SDK's default location
        // marker is used.
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
        mBaiduMap.setMyLocationConfiguration(configuration);
    }


    //绘制周围的点
    private void initMorePoint(List<KoiMapBean.ActivityPackageBusinessListDtosBean> datas) {

        // A response without a store list draws no markers.
        if (datas == null) {
            return;
        }

        for (int i = 0; i < datas.size(); i++) {

            // 周边门店
            KoiMapBean.ActivityPackageBusinessListDtosBean mapBean = datas.get(i);

            // Null or empty coordinates are skipped here.
            if (TextUtils.isEmpty(mapBean.getLat()) || TextUtils.isEmpty(mapBean.getLng())) {
                continue;
            }

            // Markers are only drawn here; no window or detail is shown until a marker or list
            // item is tapped.
            LatLng point = new LatLng(Double.valueOf(mapBean.getLat()), Double.valueOf(mapBean.getLng()));
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_default);
            MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
            Marker marker = (Marker) mBaiduMap.addOverlay(option);

            Bundle b = new Bundle();
            b.putSerializable(MSG_MAP_BEAN, mapBean);
            // The bean travels with the marker, so the click listener finds its store without a
            // separate lookup.
            marker.setExtraInfo(b);


        }

    }

    /**
     * 设置marker的window
     *
     * @param marker
     */
    private void setCustomeMarkPioint(Marker marker) {
        LatLng latlng = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);


        // The window content is inflated with the application context and converted to a bitmap
        // below, so it is drawn as a static image rather than a live view.
        View lay = LayoutInflater.from(MainApplication.getApplication()).inflate(R.layout.lay_map_mark_view, null);
        TextView tv_address = (TextView) lay.findViewById(R.id.tv_address);
        tv_address.setTextSize(15);
        tv_address.setTextColor(getRes().getResources().getColor(R.color.color_333333));

        // A marker whose Bundle lacks the bean gets an empty title.
        final KoiMapBean.ActivityPackageBusinessListDtosBean koiBean = (KoiMapBean.ActivityPackageBusinessListDtosBean) marker.getExtraInfo().get(MSG_MAP_BEAN);

        tv_address.setText(koiBean != null ? koiBean.getName() : "");

        final BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(lay);
        // Tapping the window opens MapListDialog with the store's latitude and longitude copied
        // into a HisLocationBean.
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            public void onInfoWindowClick() {

                showProcess();

                HisLocationBean locationBean = new HisLocationBean();
                locationBean.setLat(koiBean.getLat());
                locationBean.setLon(koiBean.getLng());
                new MapListDialog(MapKoiActivity.this, locationBean).show();
                hiddProcess();

            }
        };

        // -100 is the vertical offset of the window relative to the marker's position.
        InfoWindow mInfoWindow = new InfoWindow(bitmap, latlng, -100, listener);
        mBaiduMap.showInfoWindow(mInfoWindow);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // MapView has to follow the activity lifecycle, so resume and pause are forwarded to it.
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

        // The location layer is switched off and the client stopped before the map view itself is
        // destroyed.
        mBaiduMap.setMyLocationEnabled(false);
        // 退出时销毁定位
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        if (getViewDelegate().getBmapView() != null) {
            getViewDelegate().getBmapView().onDestroy();
        }


    }
}
