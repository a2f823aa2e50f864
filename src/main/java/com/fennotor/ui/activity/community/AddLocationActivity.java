/*
 * Lets the user pick a place and returns it to the caller. initBasics creates the GeoCoder and
 * PoiSearch and wires the toolbar, list and refresh callbacks. It then starts a LocationClient
 * whose listener turns every fix into a reverse-geocode request, and that answer fills the list
 * with nearby POIs. Pressing Enter with text sets keywordSearched and sends a city keyword search;
 * its results replace the list and keep later location answers from overwriting it until an empty
 * search clears the flag. Tapping a row puts that PoiInfo and its position into the result intent
 * and finishes. onDestroy stops the client and destroys both search objects.
 */
package com.fennotor.ui.activity.community;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.HttpManager;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.ui.view.AddLocationDelegate;
import com.fennotor.view.widget.communciton.TopicSearchToolbar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = AddLocationDelegate.class)
public class AddLocationActivity extends BaseActivity<AddLocationDelegate> implements OnRefreshLoadMoreListener, TopicSearchToolbar.onToolbarClickListener {
    // Extra key used three ways: the incoming int flag, the incoming search text, and the PoiInfo
    // sent back.
    public static final String TAG = "AddLocationActivity";
    public static final String MSG_FLAG = "selectlocation";
    // The caller starts this screen with MSG_REQUEST_CODE, and a tapped row is always returned
    // with MSG_RESULT_CODE.
    public static final int MSG_REQUEST_CODE = 0x1B59;
    public static final int MSG_RESULT_CODE = 0x1B5A;
    private GeoCoder mGeoCoder;
    private LocationClient mLocationClient;
    // Set on each Enter press: true when the toolbar text is non-empty. While it is true,
    // reverse-geocode answers are dropped so they cannot replace keyword results.
    private boolean keywordSearched;
    private PoiSearch mPoiSearch;
    private String searchText;
    private int selectLocationFlag;

    @Override
    protected void initBasics() {
        super.initBasics();
        // Defaults to 0 when the caller sent no int under TAG. The adapter's index is set to this
        // value and the list is redrawn.
        selectLocationFlag = getIntent().getIntExtra(TAG, 0);
        // Only one page of results is requested, so loading more is switched off and onLoadMore
        // just ends its animation.
        getViewDelegate().getmRefresh().setEnableLoadMore(false);
        getViewDelegate().getAdapter().index = selectLocationFlag;
        getViewDelegate().getAdapter().notifyDataSetChanged();
        mGeoCoder = GeoCoder.newInstance();
        mPoiSearch = PoiSearch.newInstance();
        searchText = getIntent().getStringExtra(TAG);
        getViewDelegate().getmToolBar().setOnToolbarClickListener(this);
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getmToolBar().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter searches, so one press sends one search.
                // Returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchText = getViewDelegate().getmToolBar().getEditSearchText();
                    // An empty box clears the flag, and searchInCity then sends nothing, so the
                    // list goes back to location results on the next fix.
                    keywordSearched = !TextUtils.isEmpty(searchText);
                    searchInCity(1);
                    return true;
                }
                return false;
            }
        });

        getViewDelegate().getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both result listeners fill the adapter with PoiInfo lists, so the cast holds for
                // every row.
                PoiInfo item = (PoiInfo) adapter.getData().get(position);
                getViewDelegate().getAdapter().index = position;
                // The first row is returned with an empty name. setName also changes the object
                // held in the adapter's data, because item was taken from it.
                if (0 == position) {
                    item.setName("");
                }
                Intent intent = new Intent();
                intent.putExtra(TAG, item);
                intent.putExtra(MSG_FLAG, position);
                // The result is set before finish so the caller receives it. MSG_FLAG carries the
                // row position.
                setResult(MSG_RESULT_CODE, intent);
                finish();
            }
        });

        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            // Unless a keyword search is shown, every reverse-geocode answer replaces the whole
            // list with the POIs around that point.
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                //获取地理位置编码结果
                if (keywordSearched) {
                    return;
                }
                getViewDelegate().setData(result.getPoiList());
            }
        };
        mGeoCoder.setOnGetGeoCodeResultListener(listener);

        // 定位初始化
        initLocationOption();

        // Keyword search answers. A null result or RESULT_NOT_FOUND shows a toast and keeps the
        // current list.
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            public void onGetPoiResult(PoiResult result) {
                //获取POI检索结果
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    //未找到相关结果
                    toast(getString(R.string.community_location_search_result_no));
                    return;
                }
                // Other error codes fall through without a toast and leave the list unchanged. On
                // success, all POIs of the page, up to 100, replace the list.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> allPoi = result.getAllPoi();
                    getViewDelegate().setData(allPoi);
                }
            }

            public void onGetPoiDetailResult(PoiDetailResult result) {
                //获取Place详情页检索结果

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

        };
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
    }


    private void initLocationOption() {
        // Kept in a field so onDestroy can stop it.
        LocationClient locationClient = new LocationClient(getApplicationContext());
        mLocationClient = locationClient;
        //声明LocationClient类实例并配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式为高精度
        locationOption.setCoorType("bd09ll");
        //设置返回经纬度坐标类型为百度经纬度坐标
        locationOption.setScanSpan(1000);
        //设置发起定位请求的间隔，单位ms
        locationOption.setIsNeedAddress(true);
        //设置需要地址信息
        locationOption.setIsNeedLocationDescribe(true);
        //设置需要位置语义化结果
        locationOption.setNeedDeviceDirect(false);
        //设置不需要设备方向结果
        locationOption.setLocationNotify(true);
        //设置当GPS有效时按照1S/1次频率输出GPS结果

        locationOption.setIgnoreKillProcess(true);
        //设置stop的时候不杀死定位进程
        locationOption.setIsNeedLocationDescribe(true);
        //设置需要地址描述
        locationOption.setIsNeedLocationPoiList(true);
        //设置需要POI列表
        locationOption.SetIgnoreCacheException(false);
        //设置是否收集CRASH信息
        locationOption.setOpenGps(true);
        //设置开启Gps定位
        locationOption.setIsNeedAltitude(false);
        //设置定位时不需要海拔信息

        locationOption.setOpenAutoNotifyMode();
        //设置开启自动回调定位结果模式
        locationOption.setOpenAutoNotifyMode(3000, 1, 1);
        //开启自动回调定位模式，需要设置对应的监听函数才会生效

        locationClient.setLocOption(locationOption);
        // Fixes keep arriving at the configured span, so the reverse geocode reruns and the list
        // refreshes repeatedly while the screen is open and no keyword search is shown.
        locationClient.start();
    }


    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Each fix's latitude and longitude go to the reverse geocoder. The answer arrives in the
         * listener that initBasics set on mGeoCoder before the client was started.
         */
        public void onReceiveLocation(BDLocation location) {
            //获取定位结果
            double latitude = location.getLatitude();
            //获取纬度信息
            double longitude = location.getLongitude();
            //获取经度信息
            float radius = location.getRadius();
            //获取定位精度
            String coorType = location.getCoorType();
            //获取经纬度坐标类型
            int errorCode = location.getLocType();
            //获取定位类型、定位错误返回码
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
            reverseGeoCodeOption.location(new LatLng(latitude, longitude));
            mGeoCoder.reverseGeoCode(reverseGeoCodeOption);
        }
    }


    /**
     * 同一个城市内进行检索
     */
    private void searchInCity(int page) {
        // Without text nothing is sent, so a pull-to-refresh before any keyword search changes
        // nothing.
        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        // Searches one fixed city for the keyword, asking for up to 100 POIs on the given page.
        // The answer goes to onGetPoiResult.
        mPoiSearch.searchInCity((new PoiCitySearchOption())
                .city("上海市")
                .keyword(searchText)
                .pageCapacity(100)
                .pageNum(page));
    }

    // Keyword search within 5000 metres of the coordinates held in HttpManager, answered through
    // the same POI listener as the city search.
    private void nearbySearch(int page) {
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.location(new LatLng(Double.valueOf(HttpManager.lat), Double.valueOf(HttpManager.lng)));
        option.keyword(searchText);
        option.radius(5000);
        option.pageNum(page);
        mPoiSearch.searchNearby(option);
    }


    @Override
    public void onFinish() {
        // The toolbar close action ends the screen without setting a result.
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getViewDelegate().getmRefresh().finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reruns the first page of the keyword search and ends the refresh animation at once,
        // without waiting for the answer.
        searchInCity(1);
        getViewDelegate().getmRefresh().finishRefresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client and search instances created in initBasics.
        if (mLocationClient != null) {
            // mLocationClient is assigned only in initLocationOption, hence the null check.
            mLocationClient.stop();
        }
        mGeoCoder.destroy();
        mPoiSearch.destroy();
    }


}
