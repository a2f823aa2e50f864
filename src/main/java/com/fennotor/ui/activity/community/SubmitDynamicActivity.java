/*
 * Lets the user compose a community post of text, images or a single video, with an optional topic
 * and location, and publishes it to the server. Pressing the title-bar action starts the
 * publishing chain. Images are uploaded to OSS first. For a video, a thumbnail is uploaded as the
 * cover, then an upload ticket is fetched and the file goes through the VOD client. Each branch
 * builds a resource list on the delegate's SubmitDynamicBean and ends in addSocialPost. The
 * delegate's bean and media list, the cover key in videoCopyNet and the coordinates written by the
 * location listener are shared across these asynchronous callbacks.
 */
package com.fennotor.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.fennotor.R;
import com.fennotor.adapter.GridImageAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.community.AblumBean;
import com.fennotor.bean.community.SubmitDynamicBean;
import com.fennotor.bean.community.TopicBean;
import com.fennotor.bean.community.UpVideoBean;
import com.fennotor.ui.view.SubmitDynamicDelegate;
import com.fennotor.utils.oss.OssService;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.view.widget.communciton.DynamicBottomBar;
import com.fennotor.view.widget.edittext.REditText;
import com.github.dfqin.grantor.PermissionListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.request.base.Request;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The view delegate owns the editor text, the selected media list and the SubmitDynamicBean that
 * is filled in before publishing; this activity only drives uploads and requests against that
 * shared state.
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = SubmitDynamicDelegate.class)
public class SubmitDynamicActivity extends BaseActivity<SubmitDynamicDelegate> implements View.OnClickListener, GridImageAdapter.onAddPicClickListener {

    private AblumBean ablumBean;

    private static final String TAG = "SubmitDynamicActivity";
    private int selectLocationFlag;


    private Matisse matisse;

    // Maximum number of items handed to the picker on every open; it is never changed here, so the
    // limit stays at 9.
    private int upImgCount = 9;

    // Object key of the uploaded video cover, set in upImgOss once the thumbnail upload succeeds
    // and read later in upOssVideo; it stays null until a video cover has been uploaded.
    private String videoCopyNet;
    private LocationClient locationClient;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, SubmitDynamicActivity.class);
        context.startActivity(intent);
    }

    // The AblumBean is stored under the TAG key, which is the same key initBasics reads back, so a
    // post can open with one image or video preselected.
    public static void newInstance(Context context, AblumBean ablumBean) {
        Intent intent = new Intent(context, SubmitDynamicActivity.class);
        intent.putExtra(TAG, ablumBean);
        context.startActivity(intent);
    }

    private Set<MimeType> mimeTypes = MimeType.ofAll();

    /**
     * 百度地图定位
     */
    private void initLocationOption() {
        // The client is kept in a field so that onDestroy can stop it; its listener keeps
        // overwriting latitude and longitude, which addSocialPost uses when no landmark was
        // chosen.
        locationClient = new LocationClient(getApplicationContext());
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        //注册监听函数
        locationClient.registerLocationListener(new MyLocationListener());
        //高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //返回百度经纬度坐标
        option.setCoorType("bd09ll");
        //发起定位请求的间隔，单位ms
        option.setScanSpan(1000);
        //需要地址信息
        option.setIsNeedAddress(true);
        //需要位置描述信息
        option.setIsNeedLocationDescribe(true);
        //不需要设备方向结果
        option.setNeedDeviceDirect(false);
        //GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //stop的时候不杀死定位进程
        option.setIgnoreKillProcess(true);
        // Repeats the location-description setting made a few lines above; the second call sets
        // the same value.
        option.setIsNeedLocationDescribe(true);
        //需要POI列表
        option.setIsNeedLocationPoiList(true);
        //收集Crash信息
        option.SetIgnoreCacheException(false);
        //使用gps
        option.setOpenGps(true);
        //不需要海拔信息
        option.setIsNeedAltitude(false);
        //位置变化时自动回调
        option.setOpenAutoNotifyMode();
        // Follows the no-argument auto-notify call, so these explicit parameters are the settings
        // applied before setLocOption.
        option.setOpenAutoNotifyMode(3000, 1, 1);
        locationClient.setLocOption(option);
        //发起定位请求
        locationClient.start();
    }

    @Override
    public void onAddPicClick() {
        upImgDialog();
    }

    /**
     * 绑定事件监听
     */
    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The grid's add cell, the bottom bar's image button and the rel_ablum_add view all lead
        // to upImgDialog, so the picker opens one way everywhere.
        getViewDelegate().getGridImageAdapter().setAddPicClickListener(this);
        getViewDelegate().setRightTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens unless isUserInfo passes; a post needs either title text or at
                // least one media item, otherwise only a toast is shown.
                if (isUserInfo()) {
                    //上传视频或者图片
                    if (TextUtils.isEmpty(getViewDelegate().getSubmitDynamicBean().getTitle()) && getViewDelegate().getList().size() == 0) {
                        toast("请输入内容或选择资源文件");
                    } else {
                        // Text-only posts skip uploading entirely: a single TEXT resource holding
                        // the title is sent straight to addSocialPost.
                        if (getViewDelegate().getList().size() == 0) {
                            List<SubmitDynamicBean.SocialPostResourceListBean> socialPostResourceList = new ArrayList<>();
                            SubmitDynamicBean.SocialPostResourceListBean socialPostResourceListBean = new SubmitDynamicBean.SocialPostResourceListBean();
                            socialPostResourceListBean.setResourceBody(getViewDelegate().getSubmitDynamicBean().getTitle());
                            socialPostResourceListBean.setResourceType("TEXT");
                            socialPostResourceList.add(socialPostResourceListBean);
                            getViewDelegate().getSubmitDynamicBean().setSocialPostResourceList(socialPostResourceList);
                            addSocialPost();
                        } else {
                            List<LocalMedia> getList = getViewDelegate().getList();
                            // Only the first item's type is checked, so the list is treated as one
                            // video or as all images; for a video only that first item's path is
                            // used.
                            if (getList.get(0).getPictureType().startsWith("video")) {// 视频
                                List<String> paths = new ArrayList<>();
                                // A frame of the video is saved as a local bitmap file, and that
                                // file is what upImgOss uploads; the video path is passed along so
                                // the success callback takes the video branch.
                                Bitmap videoThumb = AppUtils.getVideoThumb(getList.get(0).getPath());
                                String path = FileUtils.saveBitmapToLocal(videoThumb);
                                paths.add(path);
                                upImgOss(paths, getList.get(0).getPath());
                            } else {// 图片
                                List<String> paths = new ArrayList<>();
                                for (LocalMedia item : getViewDelegate().getList()) {
                                    // Image posts upload the compressed path of each item, not the
                                    // original, so every LocalMedia is expected to carry a
                                    // compress path.
                                    paths.add(item.getCompressPath());
                                }
                                upImgOss(paths, null);
                            }
                        }
                    }
                }

            }
        });

        getViewDelegate().getmLayoutBottom().setCallback(new DynamicBottomBar.onCallback() {
            @Override
            public void addImg() {
                upImgDialog();
            }

            @Override
            public void addTopic() {
                Intent intent = new Intent(SubmitDynamicActivity.this, AddTopicActivity.class);
                // Request code 6001 pairs with result code 6002 in onActivityResult, where the
                // chosen TopicBean is applied.
                startActivityForResult(intent, 6001);
            }

            @Override
            public void addLocation() {
                Intent intent = new Intent(SubmitDynamicActivity.this, AddLocationActivity.class);
                // The flag returned from the previous location pick is sent back so the location
                // screen can restore its earlier selection; it starts at 0.
                intent.putExtra("AddLocationActivity", selectLocationFlag);
                startActivityForResult(intent, 7001);
            }
        });

        // Typing the topic trigger in the editor opens the same topic screen, passing the editor's
        // string as AddTopicActivityType so that it comes back with the result.
        getViewDelegate().getmEdtDynamic().setOnClickListener(new REditText.onEditClickListener() {
            @Override
            public void onClick(String string) {
                Intent intent = new Intent(SubmitDynamicActivity.this, AddTopicActivity.class);
                intent.putExtra("AddTopicActivityType", string);
                startActivityForResult(intent, 6001);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_ablum_add:
                //相册
                upImgDialog();
                break;
        }
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        initLocationOption();
        // A local variable shadows the ablumBean field, so the field keeps its default null. Type
        // 1 becomes an image whose compress path equals its original path, because the image
        // upload branch reads compress paths; any other type becomes a video.
        AblumBean ablumBean = (AblumBean) getIntent().getSerializableExtra(TAG);
        if (ablumBean != null) {
            LocalMedia localMedia = new LocalMedia();
            if (ablumBean.getType() == 1) {
                localMedia.setPath(ablumBean.getPath());
                localMedia.setCompressPath(ablumBean.getPath());
                localMedia.setPictureType("image");
            } else {
                localMedia.setPath(ablumBean.getPath());
                localMedia.setPictureType("video");
            }
            getViewDelegate().setLocalMedia(localMedia);
        }
        // Must run after super.initBasics so the activity is ready when Matisse binds to it.
        matisse = Matisse.from(this);
    }

    // An inner class so it can write the activity's latitude and longitude fields directly; each
    // fix replaces the previous values.
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取纬度信息
            latitude = location.getLatitude();
            //获取经度信息
            longitude = location.getLongitude();
        }
    }


    /**
     * 纬度
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;

    /**
     * 从相册获取
     */
    public void upImgDialog() {
        PermissUtils.getPermissUtils().requestFileCamera(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                // Request code 579 is matched in onActivityResult. Passing the current list
                // preselects the items already chosen, and the result then replaces the list.
                ImageUtils.pictureMultiplePhoto(SubmitDynamicActivity.this, 579, upImgCount, getViewDelegate().getList());
            }

            @Override
            public void permissionDenied(String[] permission) {
                toast("缺少必要权限，无法运行该功能");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Topic results are only applied when AddTopicActivity returns 6002 with a non-null
        // TopicBean; other result codes and null data are ignored.
        if (requestCode == 6001 && resultCode == 6002) {
            if (data != null) {
                TopicBean addTopicActivity = (TopicBean) data.getSerializableExtra("AddTopicActivity");
                String addTopicActivityType = data.getStringExtra("AddTopicActivityType");
                if (addTopicActivity != null) {
                    getViewDelegate().setTopic(addTopicActivity, addTopicActivityType);
                }
            }

        } else if (requestCode == 7001 && resultCode == 7002) {
            if (data != null) {
                PoiInfo poiInfo = data.getParcelableExtra("AddLocationActivity");
                // The location flag is saved even when no PoiInfo came back, so the next launch of
                // AddLocationActivity still receives it.
                selectLocationFlag = data.getIntExtra("selectlocation", 0);
                if (poiInfo != null) {
                    getViewDelegate().getmLayoutBottom().setLocation(poiInfo);
                    // Setting a landmark here switches addSocialPost from the device coordinates
                    // to this POI's name, latitude and longitude.
                    getViewDelegate().getSubmitDynamicBean().setLandmark(poiInfo.getName());
                    getViewDelegate().getSubmitDynamicBean().setLat(poiInfo.getLocation().latitude);
                    getViewDelegate().getSubmitDynamicBean().setLng(poiInfo.getLocation().longitude);
                }
            }
        } else if (requestCode == 579 && resultCode == RESULT_OK) {
            // The picker result replaces the whole media list rather than appending, which is why
            // the current list is passed into the picker.
            getViewDelegate().setList(PictureSelector.obtainMultipleResult(data));
        }
    }

    /**
     * 1是图片,2是其他文件
     *
     * @param fileUrl
     * @return
     */
    private int getFileType(String fileUrl) {
        // Decides by substring over the whole path, not by extension: "photo.png" gives 1 and
        // "clip.mp4" gives 2.
        if (!fileUrl.contains("jpg") && !fileUrl.contains("jpeg") && !fileUrl.contains("png") && !fileUrl.contains("gif")
                && !fileUrl.contains("bmp") && !fileUrl.contains("webp")) {
            return 2;
        }
        return 1;
    }

    // mImages holds local file paths. videoPath is null for image posts; for a video post it is
    // the video file, and mImages then holds only the cover thumbnail.
    public void upImgOss(List<String> mImages, String videoPath) {
        OssService.uploadOSSMultipleFile(MainApplication.getApplication(), "app/", mImages, new OssService.OSSUpFileCallback() {
            @Override
            public void onProgressCallback(double progress) {

            }

            @Override
            public void onSuccessCallback(List<String> objKeyList) {
                // Image branch: an optional TEXT resource comes first, followed by one IMAGE
                // resource per returned object key, in the order objKeyList gives.
                if (TextUtils.isEmpty(videoPath)) {
                    List<SubmitDynamicBean.SocialPostResourceListBean> socialPostResourceList = new ArrayList<>();
                    if (!TextUtils.isEmpty(getViewDelegate().getSubmitDynamicBean().getTitle())) {
                        SubmitDynamicBean.SocialPostResourceListBean socialPostResourceListBean = new SubmitDynamicBean.SocialPostResourceListBean();
                        socialPostResourceListBean.setResourceBody(getViewDelegate().getSubmitDynamicBean().getTitle());
                        socialPostResourceListBean.setResourceType("TEXT");
                        socialPostResourceList.add(socialPostResourceListBean);
                    }
                    for (int i = 0; i < objKeyList.size(); i++) {
                        SubmitDynamicBean.SocialPostResourceListBean socialPostResourceListBean = new SubmitDynamicBean.SocialPostResourceListBean();
                        socialPostResourceListBean.setResourceUrl(objKeyList.get(i));
                        socialPostResourceListBean.setResourceType("IMAGE");
                        socialPostResourceList.add(socialPostResourceListBean);
                    }
                    getViewDelegate().getSubmitDynamicBean().setSocialPostResourceList(socialPostResourceList);
                    addSocialPost();
                } else {
                    // 视频封面地址
                    videoCopyNet = objKeyList.get(0);

                    // The cover key must be stored before the ticket request, because upOssVideo
                    // reads videoCopyNet only when the upload later succeeds.
                    getTicket(videoPath);
                }

            }

            @Override
            public void onFailure(List<String> failurFile, String fileMessage) {
                // On failure the chain stops here with a toast of the message; nothing is posted.
                toast(fileMessage);
            }
        });
    }


    // Asks the server for VOD upload credentials for this file. The title is the file name without
    // its last extension, so "clip.mp4" gives the title "clip".
    private void getTicket(String videoPath) {
        RequestParams requestParams = new RequestParams();
        String fileName = FileUtils.getFileName(videoPath);
        String title = fileName.substring(0, fileName.lastIndexOf("."));
        requestParams.addParams("title", title);
        requestParams.addParams("fileName", fileName);
        getRequest().getTicket(this, requestParams, new ResponseCallback<UpVideoBean>() {
            @Override
            public void onSuccess(UpVideoBean result) {
                upOssVideo(result, videoPath);
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }
        });
    }

    // Asks the server for fresh credentials for the same videoId, then restarts the upload through
    // upOssVideo with the new ticket.
    private void refreshTicket(UpVideoBean upVideoBean, String videoPath) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("videoId", upVideoBean.getVideoId());
        getRequest().refreshTicket(this, requestParams, new ResponseCallback<UpVideoBean>() {
            @Override
            public void onSuccess(UpVideoBean result) {
                upOssVideo(result, videoPath);
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }
        });

    }

    // Each call builds a new uploader for a single file. Authorization is not supplied until
    // onUploadStarted, where the ticket's auth and address are attached to the file being
    // uploaded.
    private void upOssVideo(UpVideoBean upVideoBean, String videoPath) {
        VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.addFile(videoPath, new VodInfo());//本地文件的绝对路径
        uploader.init(new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                List<SubmitDynamicBean.SocialPostResourceListBean> socialPostResourceList = new ArrayList<>();

                // Result order is TEXT when a title exists, then COVER, then VIDEO. COVER and
                // VIDEO are only added when a cover key was stored, so without one only the text
                // is posted.
                if (!TextUtils.isEmpty(getViewDelegate().getSubmitDynamicBean().getTitle())) {
                    SubmitDynamicBean.SocialPostResourceListBean socialPostResourceListBean = new SubmitDynamicBean.SocialPostResourceListBean();
                    socialPostResourceListBean.setResourceBody(getViewDelegate().getSubmitDynamicBean().getTitle());
                    socialPostResourceListBean.setResourceType("TEXT");
                    socialPostResourceList.add(socialPostResourceListBean);
                }

                if (!TextUtils.isEmpty(videoCopyNet)) {
                    SubmitDynamicBean.SocialPostResourceListBean socialPostResourceListBean = new SubmitDynamicBean.SocialPostResourceListBean();
                    socialPostResourceListBean.setResourceUrl(videoCopyNet);
                    socialPostResourceListBean.setResourceType("COVER");
                    socialPostResourceList.add(socialPostResourceListBean);

                    SubmitDynamicBean.SocialPostResourceListBean socialPostResourceListBeanVideo = new SubmitDynamicBean.SocialPostResourceListBean();
                    socialPostResourceListBeanVideo.setResourceUrl(getVideoUrl(info));
                    socialPostResourceListBeanVideo.setResourceType("VIDEO");
                    socialPostResourceList.add(socialPostResourceListBeanVideo);
                }
                getViewDelegate().getSubmitDynamicBean().setSocialPostResourceList(socialPostResourceList);
                addSocialPost();
            }


            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                toast(message);
                // Hides the progress shown in onUploadStarted; the post is not submitted.
                hiddDelayProcess();
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {


            }

            @Override
            public void onUploadTokenExpired() {
                // 视频上传过程中Token过期，调用刷新方法
                refreshTicket(upVideoBean, videoPath);
                // The refresh is asynchronous, so the progress indicator is hidden now and shown
                // again when the new upload starts.
                hiddDelayProcess();
            }

            @Override
            public void onUploadRetry(String code, String message) {
                // 上传重试开始的回调
            }

            @Override
            public void onUploadRetryResume() {
                // 上传重试成功的回调
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                // 上传开始的回调
                showProcess();
                // 设置视频上传地址和上传授权
                OSSLog.logError("onUploadStarted ------------- ");
                // This is where the uploader receives its credentials; the values come from the
                // UpVideoBean this upOssVideo call was given, either the first ticket or a
                // refreshed one.
                uploader.setUploadAuthAndAddress(uploadFileInfo, upVideoBean.getUploadAuth(), upVideoBean.getUploadAddress());
            }
        });
        // Starts the queued file only after init has registered the callback, so every event above
        // is delivered.
        uploader.start();

    }

    private String getVideoUrl(UploadFileInfo info) {
        return new StringBuffer().append("https://").append(info.getBucket()).append(".").append(info.getEndpoint().replace("https://", "")).append("/").append(info.getObject()).toString();
    }

    private void addSocialPost() {
        SubmitDynamicBean submitDynamicBean = getViewDelegate().getSubmitDynamicBean();
        RequestParams requestParams = new RequestParams();

        // A chosen landmark sends its own coordinates. Otherwise the latest device fix is sent as
        // strings, which are "0.0" when no fix has arrived yet, since the fields keep their
        // default values.
        if (!TextUtils.isEmpty(submitDynamicBean.getLandmark())) {
            requestParams.addParams("landmark", submitDynamicBean.getLandmark());
            requestParams.addParams("lng", submitDynamicBean.getLng());
            requestParams.addParams("lat", submitDynamicBean.getLat());
        } else {
            requestParams.addParams("lng", String.valueOf(longitude));
            requestParams.addParams("lat", String.valueOf(latitude));
        }

        if (!TextUtils.isEmpty(submitDynamicBean.getVideoId())) {
            requestParams.addParams("videoId", submitDynamicBean.getVideoId());
        }
        // socialType is VIDEO only when the first selected item is a video; text-only and image
        // posts are both sent as DYNAMICS.
        if (getViewDelegate().getList().size() > 0) {
            if (getViewDelegate().getList().get(0).getPictureType().startsWith("video")) {
                requestParams.addParams("socialType", "VIDEO");
            } else {
                requestParams.addParams("socialType", "DYNAMICS");
            }
        } else {
            requestParams.addParams("socialType", "DYNAMICS");
        }

        // Sends whatever resource list the calling branch set last on the shared bean, so each
        // caller has to set it immediately before calling this method.
        requestParams.addParams("socialPostResourceList", submitDynamicBean.getSocialPostResourceList());
        getRequest().addSocialPost(this, requestParams, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String result) {
                result.toString();
                toast("发布成功");
                // Progress is hidden here and again in onFinish. Calling finish closes the editor
                // only on success, so on an error the user keeps the draft.
                hiddDelayProcess();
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
        // Clears the picker's cache files and the delegate's images before the activity goes away,
        // and stops location updates so the listener no longer writes to this activity.
        PictureFileUtils.deleteCacheDirFile(this);
        ImageUtils.delteViewImg(getViewDelegate().getRootView());
        if (locationClient != null) locationClient.stop();
        super.onDestroy();
    }

}
