/*
 * Lets the user repost a community post, starting from either a list item or a details bean that
 * is handed to the view delegate to fill the screen. On setup it starts a Baidu location client
 * whose listener keeps the latest device coordinates in two fields. The topic and location pickers
 * are opened for a result with request codes 6001 and 7001, and their answers are written into the
 * delegate's TorwardBean. The title-bar button posts that bean through forwardSocialPost, which
 * falls back to the device coordinates when no landmark was picked, and onDestroy stops the
 * location client.
 */
package com.fennotor.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.bean.community.TopicBean;
import com.fennotor.bean.community.TorwardBean;
import com.fennotor.bean.community.TorwardDetailsBean;
import com.fennotor.ui.view.TorwardDelegate;
import com.fennotor.view.widget.communciton.DynamicBottomBar;
import com.lzy.okgo.request.base.Request;

/**
 * 描述:转发页
 */

@ViewBinderRouter(dataBinder = {}, viewDelegate = TorwardDelegate.class)
public class TorwardActivity extends BaseActivity<TorwardDelegate> {
    // Each newInstance overload puts only one of these two extras, so on a screen it opened the
    // other bean is null.
    private CommunityListBean communityBean;
    private TorwardDetailsBean torwardDetailsBean;
    // Overwritten by MyLocationListener on every fix and stay 0.0 until the first fix arrives;
    // forwardSocialPost sends them only when no landmark is set.
    private double latitude;
    private double longitude;
    // Sent to AddLocationActivity as its extra and replaced by the "selectlocation" int it
    // returns, which defaults to 0 when absent.
    private int selectLocationFlag;
    private LocationClient locationClient;

    // The bean goes in as a Serializable extra, matching the getSerializableExtra cast in
    // initBasics.
    public static void newInstance(Context context, CommunityListBean communityBean) {
        Intent intent = new Intent(context, TorwardActivity.class);
        intent.putExtra("communityBean", communityBean);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, TorwardDetailsBean torwardDetailsBean) {
        Intent intent = new Intent(context, TorwardActivity.class);
        intent.putExtra("torwardDetailsBean", torwardDetailsBean);
        context.startActivity(intent);
    }

    /**
     * 初始化定位
     */
    private void initLocationOption() {
        //声明LocationClient类实例并配置定位参数
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption locationOption = new LocationClientOption();
        //注册监听函数
        locationClient.registerLocationListener(new MyLocationListener());
        //设置定位模式：高精度
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型：百度经纬度坐标
        locationOption.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        locationOption.setScanSpan(1000);
        //需要地址信息
        locationOption.setIsNeedAddress(true);
        //需要位置描述
        locationOption.setIsNeedLocationDescribe(true);
        //不需要设备方向
        locationOption.setNeedDeviceDirect(false);
        //GPS有效时按照1S/1次频率输出GPS结果
        locationOption.setLocationNotify(true);
        //stop的时候不杀死定位进程
        locationOption.setIgnoreKillProcess(true);
        locationOption.setIsNeedLocationDescribe(true);
        //需要周边POI列表
        locationOption.setIsNeedLocationPoiList(true);
        //收集Crash信息
        locationOption.SetIgnoreCacheException(false);
        //使用gps
        locationOption.setOpenGps(true);
        //不需要海拔信息
        locationOption.setIsNeedAltitude(false);
        //开启自动回调位置模式
        locationOption.setOpenAutoNotifyMode();
        locationOption.setOpenAutoNotifyMode(3000, 1, 1);
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        locationClient.setLocOption(locationOption);
        //开始定位
        locationClient.start();
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // The location client starts before the extras are read, so fixes can arrive while the
        // screen is still being filled.
        initLocationOption();
        communityBean = (CommunityListBean) getIntent().getSerializableExtra("communityBean");
        torwardDetailsBean = (TorwardDetailsBean) getIntent().getSerializableExtra("torwardDetailsBean");
        // If both extras were present, both setData calls would run and the details bean would be
        // applied second.
        if (communityBean != null) {
            getViewDelegate().setData(communityBean);
        }
        if (torwardDetailsBean != null) {
            getViewDelegate().setData(torwardDetailsBean);
        }
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The right title button sends whatever TorwardBean the delegate holds at the moment of
        // the click, with no check on its content.
        getViewDelegate().setRightTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forwardSocialPost(getViewDelegate().getTorwardBean());
            }
        });
        getViewDelegate().getmLayoutBottom().setCallback(new DynamicBottomBar.onCallback() {
            @Override
            public void addImg() {

            }

            @Override
            public void addTopic() {
                Intent intent = new Intent(TorwardActivity.this, AddTopicActivity.class);
                // Request code 6001 must match the first branch of onActivityResult or the chosen
                // topic is dropped.
                startActivityForResult(intent, 6001);
            }

            @Override
            public void addLocation() {
                Intent intent = new Intent(TorwardActivity.this, AddLocationActivity.class);
                intent.putExtra("AddLocationActivity", selectLocationFlag);
                startActivityForResult(intent, 7001);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is used only when its request code and result code both match, 6001/6002 for a
        // topic or 7001/7002 for a location; any other result, such as a cancel, is ignored.
        if (requestCode == 6001 && resultCode == 6002) {
            if (data != null) {
                TopicBean topicBean = (TopicBean) data.getSerializableExtra("AddTopicActivity");
                if (topicBean != null) {
                    getViewDelegate().setTopic(topicBean);
                }
            }
        } else if (requestCode == 7001 && resultCode == 7002) {
            if (data != null) {
                PoiInfo location = data.getParcelableExtra("AddLocationActivity");
                // The flag is updated even when no PoiInfo came back.
                selectLocationFlag = data.getIntExtra("selectlocation", 0);
                if (location != null) {
                    getViewDelegate().getmLayoutBottom().setLocation(location);
                    // Once a landmark name is set, forwardSocialPost sends these picked
                    // coordinates instead of the device fix.
                    getViewDelegate().getTorwardBean().setLandmark(location.getName());
                    getViewDelegate().getTorwardBean().setLat(location.getLocation().latitude);
                    getViewDelegate().getTorwardBean().setLng(location.getLocation().longitude);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the client was never created.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * (转发-请求网络)
     */
    private void forwardSocialPost(TorwardBean torwardBean) {

        RequestParams requestParams = new RequestParams();
        requestParams.addParams("retweetPostId", torwardBean.getRetweetPostId());
        requestParams.addParams("socialType", torwardBean.getSocialType());
        requestParams.addParams("resourceBody", torwardBean.getResourceBody());
        // For example, with landmark "Park" the bean's lat and lng are sent; with an empty
        // landmark and no fix yet, "0.0" is sent for both.
        if (!TextUtils.isEmpty(torwardBean.getLandmark())) {
            requestParams.addParams("landmark", torwardBean.getLandmark());
            requestParams.addParams("lng", torwardBean.getLng());
            requestParams.addParams("lat", torwardBean.getLat());
        } else {
            requestParams.addParams("lng", String.valueOf(longitude));
            requestParams.addParams("lat", String.valueOf(latitude));
        }

        // The progress indicator is shown in onStart and hidden in onFinish; on success the screen
        // closes, and on error it stays open with the message so the user can send again.
        getRequest().forwardSocialPost(this, requestParams, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String result) {
                toast("转发成功");
                finish();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    // This is an inner class, so each callback writes straight into the enclosing activity's
    // coordinate fields.
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Every reported location overwrites the previous one, without any check on its type
            // or accuracy.
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }
}
