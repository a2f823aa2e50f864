/*
 * Composes and publishes an article made of a cover image, a title, a rich-text body of text and
 * image blocks, an optional topic and an optional landmark. initBasics starts continuous location
 * updates that keep the latitude and longitude fields current, and onDestroy stops them. The
 * bottom bar and the title view open picker activities whose results come back in
 * onActivityResult: 6001 for a topic, 7001 for a location and EventConstants.REQUEST_CODE_CHOOSE
 * for images, where upImgCount tells a cover pick from body images. Publishing checks the inputs
 * and uploads the cover followed by the body image paths through OssService. It then maps the
 * returned URLs into a resource list on the delegate's SubmitDynamicBean and posts it with
 * addSocialPost, closing the screen on success.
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
import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.community.SubmitDynamicBean;
import com.fennotor.bean.community.TopicBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.view.SubmitArticleDelegate;
import com.fennotor.utils.oss.OssService;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.view.widget.communciton.DynamicBottomBar;
import com.fennotor.view.widget.edittext.REditText;
import com.fennotor.view.widget.richEdit.RichTextEditor;
import com.github.dfqin.grantor.PermissionListener;
import com.lzy.okgo.request.base.Request;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = SubmitArticleDelegate.class)
public class SubmitArticleActivity extends BaseActivity<SubmitArticleDelegate> implements View.OnClickListener {

    private static final String TAG = "SubmitArticleActivity";

    // Serves as both the picker's selection limit and the marker of which picker is open. addImg
    // sets 9 for body images and iv_select sets 1 for the cover, and onActivityResult checks for 9
    // to decide where the paths go.
    private int upImgCount = 9;
    // Local path of the chosen cover. While it is empty, publishing is refused, and when set it is
    // always entry 0 of the upload list.
    private String articleCopyPath;
    // Passed to AddLocationActivity and read back from its MSG_FLAG, so the previous selection
    // round-trips.
    private int selectLocationFlag;
    // Held in a field only so that onDestroy can stop it.
    private LocationClient locationClient;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, SubmitArticleActivity.class);
        context.startActivity(intent);
    }

    // Starts continuous device location. The listener keeps latitude and longitude current for use
    // when no landmark is picked. The client is kept in a field and stopped in onDestroy.
    private void initLocationOption() {
        locationClient = new LocationClient(getApplicationContext());
        //声明LocationClientOption对象
        LocationClientOption locationOption = new LocationClientOption();
        //注册监听函数
        MyLocationListener myLocationListeners = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListeners);
        //设置定位模式：高精度
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //返回百度经纬度坐标
        locationOption.setCoorType("bd09ll");
        //定位请求间隔，单位ms
        locationOption.setScanSpan(1000);
        //需要地址信息
        locationOption.setIsNeedAddress(true);
        //需要地址描述
        locationOption.setIsNeedLocationDescribe(true);
        //不需要设备方向结果
        locationOption.setNeedDeviceDirect(false);
        locationOption.setLocationNotify(true);
        locationOption.setIgnoreKillProcess(true);
        locationOption.setIsNeedLocationDescribe(true);
        //需要周边POI信息
        locationOption.setIsNeedLocationPoiList(true);
        locationOption.SetIgnoreCacheException(false);
        //开启Gps定位
        locationOption.setOpenGps(true);
        //不需要海拔信息
        locationOption.setIsNeedAltitude(false);
        //打开自动回调位置模式
        locationOption.setOpenAutoNotifyMode();
        locationOption.setOpenAutoNotifyMode(3000, 1, 1);
        locationClient.setLocOption(locationOption);
        //开始定位
        locationClient.start();
    }

    // Most recent device position from the listener, 0.0 until the first callback. addSocialPost
    // sends it only when no landmark was picked.
    private double latitude;
    private double longitude;

    // Inner, non-static class so each location update can write the activity's latitude and
    // longitude fields directly.
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取纬度信息
            latitude = location.getLatitude();
            //获取经度信息
            longitude = location.getLongitude();
        }
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // iv_select is the only view routed to onClick, and it opens the picker in single-image
        // cover mode.
        getViewDelegate().setOnClickListener(this, R.id.iv_select);
        getViewDelegate().getBottomBar().setCallback(new DynamicBottomBar.onCallback() {
            @Override
            public void addImg() {
                upImgCount = 9;
                upImgDialog();
            }

            @Override
            public void addTopic() {
                Intent intent = new Intent(SubmitArticleActivity.this, AddTopicActivity.class);
                // Request code 6001 pairs with result code 6002 in onActivityResult; any other
                // result code is ignored.
                startActivityForResult(intent, 6001);
            }

            @Override
            public void addLocation() {
                Intent intent = new Intent(SubmitArticleActivity.this, AddLocationActivity.class);
                intent.putExtra("AddLocationActivity", selectLocationFlag);
                startActivityForResult(intent, 7001);
            }
        });

        getViewDelegate().setRightTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues only when isUserInfo() returns true. The checks then run in order
                // (cover, title, body), and only the first one that fails shows a toast.
                if (isUserInfo()) {
                    if (TextUtils.isEmpty(articleCopyPath)) {
                        toast("请选择文章封面");
                    } else if (TextUtils.isEmpty(getViewDelegate().getmEdtTitle().getText().toString())) {
                        toast("请输入文章标题");
                    } else if (getViewDelegate().getEditData() != null && getViewDelegate().getEditData().size() == 0) {
                        toast("请输入文章内容");
                    } else {
                        // Order matters: the cover goes first and body image paths follow in
                        // editor order, because onSuccessCallback reads the URL at index 0 as the
                        // cover.
                        List<String> photos = new ArrayList<>();
                        photos.add(articleCopyPath);
                        for (RichTextEditor.EditData editData : getViewDelegate().getEditData()) {
                            if (!TextUtils.isEmpty(editData.imagePath)) {
                                photos.add(editData.imagePath);
                            }
                        }
                        upImgOss(photos);
                    }
                }
            }
        });

        getViewDelegate().getmEdtTitle().setOnClickListener(new REditText.onEditClickListener() {
            @Override
            public void onClick(String str) {
                Intent intent = new Intent(SubmitArticleActivity.this, AddTopicActivity.class);
                // Sends the typed title text to the topic picker, which returns it as
                // "AddTopicActivityType" for setTopic.
                intent.putExtra("AddTopicActivityType", str);
                startActivityForResult(intent, 6001);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select:
                upImgCount = 1;
                upImgDialog();
                break;
        }
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        initLocationOption();
        getViewDelegate().getSubmitDynamicBean().setSocialType("ARTICLE");
    }


    // Opens the image-only Matisse picker with camera capture, once file and camera permission are
    // granted. maxSelectable reads upImgCount at the moment of the call, so callers set it first.
    public void upImgDialog() {
        PermissUtils.getPermissUtils().requestFileCamera(SubmitArticleActivity.this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                Matisse.from(SubmitArticleActivity.this).choose(MimeType.ofImage())
                        .showSingleMediaType(true)
                        .countable(true)
                        .maxSelectable(upImgCount)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.fennotor.fileprovider"))
                        .imageEngine(new GlideEngine())
                        .theme(R.style.ABLUM_STYLE)
                        .forResult(EventConstants.REQUEST_CODE_CHOOSE);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                toast("缺少必要权限，无法运行该功能");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each branch needs both its request code and its matching result code; a picker closed
        // any other way leaves the state as it was.
        if (requestCode == 6001 && resultCode == 6002) {
            if (data != null) {
                TopicBean addTopicBean = (TopicBean) data.getSerializableExtra("AddTopicActivity");
                String inputStr = data.getStringExtra("AddTopicActivityType");
                if (addTopicBean != null) {
                    getViewDelegate().setTopic(addTopicBean, inputStr);
                }
            }
        } else if (requestCode == 7001 && resultCode == 7002) {
            if (data != null) {
                PoiInfo addLocationBean = data.getParcelableExtra("AddLocationActivity");
                // The flag is stored even when no PoiInfo comes back, and it defaults to 0 when
                // the extra is absent.
                selectLocationFlag = data.getIntExtra(AddLocationActivity.MSG_FLAG, 0);
                if (addLocationBean != null) {
                    getViewDelegate().getBottomBar().setLocation(addLocationBean);
                    // The chosen POI's name and coordinates are later sent in place of the device
                    // fix.
                    getViewDelegate().getSubmitDynamicBean().setLandmark(addLocationBean.getName());
                    getViewDelegate().getSubmitDynamicBean().setLat(addLocationBean.getLocation().latitude);
                    getViewDelegate().getSubmitDynamicBean().setLng(addLocationBean.getLocation().longitude);
                }
            }
        } else if (requestCode == EventConstants.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // A value of 9 means body images, inserted into the editor. Otherwise the pick is the
            // cover, and its first path becomes articleCopyPath.
            if (upImgCount == 9) {
                getViewDelegate().insertImagesSync(Matisse.obtainPathResult(data));
            } else {
                getViewDelegate().setArticleCopy(Matisse.obtainPathResult(data));
                articleCopyPath = Matisse.obtainPathResult(data).get(0);
            }
        }
    }


    // Uploads under the "app/" prefix. Only on success does the resource list get built and the
    // post get sent.
    public void upImgOss(List<String> photos) {
        OssService.uploadOSSMultipleFile(MainApplication.getApplication(), "app/", photos, new OssService.OSSUpFileCallback() {
            @Override
            public void onSuccessCallback(List<String> list) {
                List<SubmitDynamicBean.SocialPostResourceListBean> imageResourceLists = new ArrayList<>();
                SubmitDynamicBean.SocialPostResourceListBean articleFirstSocialPost = new SubmitDynamicBean.SocialPostResourceListBean();
                // Index 0 of the returned list is the cover, matching the order in which the click
                // handler built the paths.
                articleFirstSocialPost.setResourceUrl(list.get(0));
                articleFirstSocialPost.setResourceType("COVER");
                imageResourceLists.add(articleFirstSocialPost);
                // Walks the editor blocks again in order. An image block gets every returned URL
                // after index 0 that contains its imgName, a text block becomes a TEXT resource
                // holding its body, and a block with neither is skipped. For example, blocks [text
                // "hi", image a] with URLs [cover, x] give COVER, TEXT "hi" and, if x contains a's
                // imgName, IMAGE x.
                for (RichTextEditor.EditData editData : getViewDelegate().getEditData()) {
                    SubmitDynamicBean.SocialPostResourceListBean postResourceListBean = new SubmitDynamicBean.SocialPostResourceListBean();
                    if (!TextUtils.isEmpty(editData.imagePath)) {
                        for (int i = 1; i < list.size(); i++) {
                            if (list.get(i).contains(editData.imgName)) {
                                postResourceListBean.setResourceUrl(list.get(i));
                                postResourceListBean.setResourceType("IMAGE");
                                imageResourceLists.add(postResourceListBean);
                            }
                        }
                    } else if (!TextUtils.isEmpty(editData.inputStr)) {
                        postResourceListBean.setResourceBody(editData.inputStr);
                        postResourceListBean.setResourceType("TEXT");
                        imageResourceLists.add(postResourceListBean);
                    }
                }
                getViewDelegate().getSubmitDynamicBean().setSocialPostResourceList(imageResourceLists);
                addSocialPost();
            }

            @Override
            public void onFailure(List<String> failurePaths, String msg) {
                // An upload failure only shows the message; nothing is posted, and the form stays
                // as it is.
                toast(msg);
            }

            @Override
            public void onProgressCallback(double value) {

            }
        });
    }

    // Builds the request from the delegate's SubmitDynamicBean. The title comes from the bean, not
    // read again from the title field.
    public void addSocialPost() {
        SubmitDynamicBean bean = getViewDelegate().getSubmitDynamicBean();
        RequestParams params = new RequestParams();
        params.addParams("title", getViewDelegate().getSubmitDynamicBean().getTitle());
        // With a landmark, the coordinates from the POI are sent. Without one, the latest device
        // fix is sent as strings, 0.0 if no location has arrived yet.
        if (!TextUtils.isEmpty(bean.getLandmark())) {
            params.addParams("landmark", bean.getLandmark());
            params.addParams("lng", bean.getLng());
            params.addParams("lat", bean.getLat());
        } else {
            params.addParams("lng", String.valueOf(longitude));
            params.addParams("lat", String.valueOf(latitude));
        }
        params.addParams("socialType", bean.getSocialType());
        params.addParams("socialPostResourceList", bean.getSocialPostResourceList());

        getRequest().addSocialPost(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String bean) {
                bean.toString();
                toast("发布成功");
                // Closing the activity on success means the form cannot be posted a second time.
                finish();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddDelayProcess();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the activity is destroyed before initBasics has
        // created the client.
        if (locationClient != null) locationClient.stop();
        super.onDestroy();
    }

}
