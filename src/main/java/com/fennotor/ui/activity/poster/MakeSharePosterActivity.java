/*
 * Asks the server to build a share poster for share types 1 to 11, then offers it for sharing to
 * the WEIXIN and WEIXIN_CIRCLE targets. initBasics reads the ShareImgCommonBean and copies the
 * sub-bean for its type into a field. It then calls one request method, which fills RequestParams
 * from that sub-bean and sharePicUrl and posts them through URLRequest. On a non-null
 * KoiShareBean, the request method stores it and hands it, a caption and the type to the
 * delegate's buttonListener. The progress indicator is shown when a request starts and hidden in
 * onError and onFinish, and the two share clicks send whatever URL the delegate reports as
 * selected.
 */
package com.fennotor.ui.activity.poster;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.courselist.LightCourseDetailsBean;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.fennotor.bean.koi.KoiShareBean;
import com.fennotor.bean.my.MakeMoneyCourseBean;
import com.fennotor.bean.my.MakeMoneyKoiBean;
import com.fennotor.bean.other.CommonDisplayBean;
import com.fennotor.bean.other.SharePositionBean;
import com.fennotor.bean.share.ShareGroupImgBean;
import com.fennotor.bean.share.ShareImgCommonBean;
import com.fennotor.bean.train.CourseCouponShareBean;
import com.fennotor.ui.view.MakeSharePosterDelegate;
import com.fennotor.utils.other.ShareUtil;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.bean.SHARE_MEDIA;

@ViewBinderRouter(dataBinder = {}, viewDelegate = MakeSharePosterDelegate.class)
public class MakeSharePosterActivity extends BaseActivity<MakeSharePosterDelegate> implements View.OnClickListener{

    // Holds the latest non-null poster response from whichever request ran; each request method
    // assigns it in onSuccess.
    private KoiShareBean koiShareBean;
    // Filled for types 3, 10 and 11, and read by createShareIcon outside its type 8 and 9 branch.
    private KoiDetailsBean koiDetailsBean;
    // Read from the Intent in initBasics; its type chooses the request, and when
    // MakeShareImgActivity sent it, sharePicUrl is the picture chosen there.
    private ShareImgCommonBean shareImgCommonBean;
    private CommonDisplayBean commonDisplayBean; //课程详情数据
    private MakeMoneyCourseBean makeMoneyCourseBean;
    private MakeMoneyKoiBean makeMoneyKoiBean;
    private ShareGroupImgBean shareGroupImgBean;
    private CourseCouponShareBean courseCouponShareBean;
    // Filled only for types 8 and 9, the only types for which createShareIcon reads it.
    private LightCourseDetailsBean courseDetailsBean; //轻课信息
    // Filled for type 7; its shareType decides which parameters and which fallback caption
    // createShareIconPosition uses.
    private SharePositionBean sharePositionBean;

    // Uses the same "intent_01" key that initBasics reads, so callers only need to build the bean.
    public static void newInstance(Context context, ShareImgCommonBean shareImgCommonBean){
        Intent intent = new Intent(context, MakeSharePosterActivity.class);
        intent.putExtra("intent_01", shareImgCommonBean);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        shareImgCommonBean = (ShareImgCommonBean) getIntent().getSerializableExtra("intent_01");
        // Each case fills only the sub-bean its request method reads, leaving the other bean
        // fields null. A type outside 1 to 11 starts no request.
        switch (shareImgCommonBean.type){
            case 1:
                commonDisplayBean = shareImgCommonBean.commonDisplayBean;
                //分享课程icon
                createShareCourseIcon();
                break;
            case 2:
                makeMoneyCourseBean = shareImgCommonBean.makeMoneyCourseBean;
                //赚钱推广--分享即赚--课程列表
                getPopularizePhoto();
                break;
            case 3:
                koiDetailsBean = shareImgCommonBean.koiDetailsBean;
                //普通订单和拼课分享
                createShareIcon();
                break;
            case 4:
                makeMoneyKoiBean = shareImgCommonBean.makeMoneyKoiBean;
                //赚钱推广--分享即赚--活动列表
                createKoiShareIcon();
                break;
            case 5:
                shareGroupImgBean = shareImgCommonBean.shareGroupImgBean;
                //创建课程合卡海报
                createShareGroupIcon();
                break;
            case 6:
                courseCouponShareBean = shareImgCommonBean.courseCouponShareBean;
                //优惠券课程列表分享
                getCourseCouponPopularizePhoto();
                break;
            case 7:
                sharePositionBean = shareImgCommonBean.sharePositionBean;
                //首页推荐位分享
                createShareIconPosition();
                break;
            case 8:
            // Types 8 and 9, like 10 and 11 below, share createShareIcon with type 3; that method
            // checks the type again to choose its parameters.
            case 9:
                courseDetailsBean = shareImgCommonBean.lightCourseDetailsBean;
                //轻课分享
                createShareIcon();
                break;
            case 10:
            case 11:
                //拼团分享
                koiDetailsBean = shareImgCommonBean.koiDetailsBean;
                createShareIcon();
                break;
        }
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Both share buttons route to onClick, which tells them apart by view id.
        getViewDelegate().setOnClickListener(this,
                R.id.lay_share_wx, //分享微信
                R.id.lay_share_wx_circle //分享微信圈
           );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_share_wx:
                    // Both cases share the delegate's selected URL and differ only in the
                    // SHARE_MEDIA target.
                    ShareUtil.getInstance(MakeSharePosterActivity.this).shareImg(MakeSharePosterActivity.this, SHARE_MEDIA.WEIXIN, getViewDelegate().getSelectUrl());
                break;
            case R.id.lay_share_wx_circle:
                    ShareUtil.getInstance(MakeSharePosterActivity.this).shareImg(MakeSharePosterActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, getViewDelegate().getSelectUrl());
                break;
        }
    }

    /**
     * 课程详情分享
     * */
    private void createShareCourseIcon() {
        // Type 1 sends the course id and the chosen picture URL; on success the caption passed to
        // the delegate is empty.
        RequestParams params = new RequestParams();
        params.addParams("courseId", commonDisplayBean.getCourseId());
        params.addParams("sharePicUrl", shareImgCommonBean.sharePicUrl);
        URLRequest.getUrlRequest().createShareCourseIcon(this, params,
                new ResponseCallback<KoiShareBean>() {
                    @Override
                    public void onStart(Request<KoiShareBean, ? extends Request> request) {
                        super.onStart(request);
                        // The indicator stays visible until onError or onFinish hides it.
                        showProcess();
                    }

                    @Override
                    public void onSuccess(KoiShareBean baseBean) {
                        // A null body is ignored, so koiShareBean keeps its previous value and the
                        // delegate is not updated.
                        if (baseBean != null) {
                            koiShareBean = baseBean;
                            getViewDelegate().buttonListener(baseBean, "", shareImgCommonBean.type);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getMessage());
                        // The indicator is hidden in both onError and onFinish, so either callback
                        // alone clears it.
                        hiddProcess();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hiddProcess();
                    }
                });
    }

    //赚钱推广--分享即赚--课程列表
    private void getPopularizePhoto() {
        // Type 2 takes title, description and cover picture from the course bean and adds the
        // fixed constants JUMP_COURSE_LIST and CHANNELSHARE.
        RequestParams params = new RequestParams();
        params.addParams("title", makeMoneyCourseBean.getTotalName());
        params.addParams("description", makeMoneyCourseBean.getDesc());
        params.addParams("picUrl", makeMoneyCourseBean.getCoverPic());
        params.addParams("sharePicUrl", shareImgCommonBean.sharePicUrl);
        params.addParams("jumpType", "JUMP_COURSE_LIST");
        params.addParams("shareType", "CHANNELSHARE");
        URLRequest.getUrlRequest().getPopularizePhoto(this, params, new ResponseCallback<KoiShareBean>() {
            @Override
            public void onStart(Request<KoiShareBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiShareBean baseBean) {
                if(baseBean != null){
                    koiShareBean = baseBean;
                    // The caption is always the course's total name; the server copy text in the
                    // response is not checked here.
                    getViewDelegate().buttonListener(baseBean, makeMoneyCourseBean.getTotalName(), shareImgCommonBean.type);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    //普通订单和拼课分享
    private void createShareIcon() {
        // Serves types 3, 8, 9, 10 and 11 and branches on type to choose between lesson fields and
        // activity fields.
        RequestParams params = new RequestParams();
        // The lesson branch sends the lesson's own image as sharePicUrl instead of the bean's
        // sharePicUrl. posterType is 18 for type 8 and 19 for type 9.
        if (shareImgCommonBean.type == 8 || shareImgCommonBean.type == 9) {   //轻课分享
            params.addParams("activityId", courseDetailsBean.getLightLessonId());
            params.addParams("activityName", courseDetailsBean.getLessonName());
            params.addParams("title", courseDetailsBean.getShareTitle());
            params.addParams("desc", courseDetailsBean.getShareSubTitle());
            params.addParams("iconUrl", courseDetailsBean.getLessonIcon());
            params.addParams("sharePicUrl", courseDetailsBean.getLessonImageUrl());
            if (shareImgCommonBean.type == 8) {
                params.addParams("posterType", 18);
            } else {
                params.addParams("posterType", 19);
            }
        } else {   //普通活动订单分享
            // The share value is added only when shareString is non-empty, so a null or blank
            // string sends no share parameter.
            if (!TextUtils.isEmpty(koiDetailsBean.shareString))
                params.addParams("share", koiDetailsBean.shareString);
            params.addParams("sharePicUrl",  shareImgCommonBean.sharePicUrl);
            params.addParams("activityId", koiDetailsBean.getActivityId());
            params.addParams("activityName", koiDetailsBean.getActivityName());
            // The group value depends on type. Type 10 sends 1 and type 11 sends 2. Type 3 sends 2
            // when getDetailSub() is non-null and 0 otherwise; for example, a type 3 order with a
            // detailSub sends group 2.
            if(shareImgCommonBean.type == 10){
                params.addParams("group", 1);
            }else if(shareImgCommonBean.type == 11){
                params.addParams("group", 2);
            }else{
                if (koiDetailsBean.getDetailSub() != null) {
                    params.addParams("group", 2);
                } else {
                    params.addParams("group", 0);
                }
            }
        }
        URLRequest.getUrlRequest().createShareIcon(this, params,
                new ResponseCallback<KoiShareBean>() {
                    @Override
                    public void onStart(Request<KoiShareBean, ? extends Request> request) {
                        super.onStart(request);
                        showProcess();
                    }

                    @Override
                    public void onSuccess(KoiShareBean baseBean) {
                        if (baseBean != null) {
                            koiShareBean = baseBean;
                            // Server copy text wins. The activity or lesson name is only a fallback
                            // when it is empty.
                            if (!TextUtils.isEmpty(baseBean.getShareCopyWriter())) {
                                getViewDelegate().buttonListener(baseBean, baseBean.getShareCopyWriter(), shareImgCommonBean.type);
                            } else {
                                // The fallback is the lesson name for types 8 and 9 and the
                                // activity name for types 3, 10 and 11, matching the bean that
                                // initBasics filled.
                                getViewDelegate().buttonListener(baseBean, (shareImgCommonBean.type == 8 || shareImgCommonBean.type == 9) ? courseDetailsBean.getLessonName() : koiDetailsBean.getActivityName(), shareImgCommonBean.type);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getMessage());
                        hiddProcess();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hiddProcess();
                    }
                });
    }

    //赚钱推广--分享即赚--活动列表
    private void createKoiShareIcon() {
        // Type 4 posts to the same createShareIcon endpoint as createShareIcon but with
        // channel-share fields. The total id is sent as activityId, and neither posterType nor
        // group is sent.
        RequestParams params = new RequestParams();
        params.addParams("activityId", makeMoneyKoiBean.getTotalId());
        params.addParams("title", makeMoneyKoiBean.getTotalName());
        params.addParams("description", makeMoneyKoiBean.getDesc());
        params.addParams("picUrl", makeMoneyKoiBean.getCoverPic());
        params.addParams("sharePicUrl", shareImgCommonBean.sharePicUrl);
        params.addParams("shareType", "CHANNELSHARE");
        URLRequest.getUrlRequest().createShareIcon(this, params, new ResponseCallback<KoiShareBean>() {
            @Override
            public void onStart(Request<KoiShareBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiShareBean baseBean) {
                if(baseBean != null){
                    koiShareBean = baseBean;
                    if (!TextUtils.isEmpty(baseBean.getShareCopyWriter())) {
                        getViewDelegate().buttonListener(baseBean, baseBean.getShareCopyWriter(), shareImgCommonBean.type);
                    } else {
                        // Without server copy text, the caption falls back to the activity list
                        // item's total name.
                        getViewDelegate().buttonListener(baseBean, makeMoneyKoiBean.getTotalName(), shareImgCommonBean.type);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }


    //创建课程合卡海报图片
    private void createShareGroupIcon() {
        // Type 5 sends the group bean's ids with the chosen picture and reaches URLRequest through
        // its urlRequest field rather than getUrlRequest().
        RequestParams params = new RequestParams();
        params.addParams("ids", shareGroupImgBean.ids);
        params.addParams("sharePicUrl", shareImgCommonBean.sharePicUrl);
        params.addParams("shareType", "CHANNELSHARE");
        URLRequest.urlRequest.createShareGroupIcon(this, params,
                new ResponseCallback<KoiShareBean>() {
                    @Override
                    public void onStart(Request<KoiShareBean, ? extends Request> request) {
                        super.onStart(request);
                        showProcess();
                    }

                    @Override
                    public void onSuccess(KoiShareBean baseBean) {
                        if (baseBean != null) {
                            koiShareBean = baseBean;
                            // As with type 1, the caption here is empty.
                            getViewDelegate().buttonListener(baseBean, "", shareImgCommonBean.type);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getMessage());
                        hiddProcess();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hiddProcess();
                    }
                });
    }

    //优惠券课程列表分享
    private void getCourseCouponPopularizePhoto() {
        // Type 6 uses the same endpoint and the same fixed jumpType and shareType as
        // getPopularizePhoto, but takes its fields from the coupon bean.
        RequestParams params = new RequestParams();
        params.addParams("title", courseCouponShareBean.getTotalName());
        params.addParams("description", courseCouponShareBean.getDesc());
        params.addParams("picUrl", courseCouponShareBean.getCoverPic());
        params.addParams("sharePicUrl", shareImgCommonBean.sharePicUrl);
        params.addParams("jumpType", "JUMP_COURSE_LIST");
        params.addParams("shareType", "CHANNELSHARE");
        URLRequest.getUrlRequest().getPopularizePhoto(this, params, new ResponseCallback<KoiShareBean>() {
            @Override
            public void onStart(Request<KoiShareBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiShareBean baseBean) {
                if(baseBean != null){
                    koiShareBean = baseBean;
                    // The caption is the coupon bean's total name, without checking server copy
                    // text.
                    getViewDelegate().buttonListener(baseBean, courseCouponShareBean.getTotalName(), shareImgCommonBean.type);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    // Type 7 branches on shareType. When it is 1, the request sends the shelf title and subtitle,
    // a fixed icon URL, posterType 16 and homeShelfId as activityId, with no sharePicUrl. Any
    // other shareType sends the bean's title, subtitle, icon and its own posterType, plus the
    // chosen sharePicUrl.
    private void createShareIconPosition() {
        RequestParams params = new RequestParams();
        if(sharePositionBean.shareType == 1){
            params.addParams("title", sharePositionBean.shelfTitle);
            params.addParams("desc", sharePositionBean.shelfSubTitle);
            params.addParams("iconUrl", "https://images.example/H5/Icon/ic_app_logo.png");
            params.addParams("posterType", 16);
            params.addParams("activityId", sharePositionBean.homeShelfId);
        }else{
            params.addParams("title", sharePositionBean.getTitle());
            params.addParams("desc", sharePositionBean.getSubTitle());
            params.addParams("sharePicUrl",  shareImgCommonBean.sharePicUrl);
            params.addParams("iconUrl", sharePositionBean.getIconUrl());
            params.addParams("posterType", sharePositionBean.getPosterType());
        }
        URLRequest.getUrlRequest().createShareIcon(this, params,
                new ResponseCallback<KoiShareBean>() {
                    @Override
                    public void onStart(Request<KoiShareBean, ? extends Request> request) {
                        super.onStart(request);
                        showProcess();
                    }

                    @Override
                    public void onSuccess(KoiShareBean baseBean) {
                        if (baseBean != null) {
                            koiShareBean = baseBean;
                            if (!TextUtils.isEmpty(baseBean.getShareCopyWriter())) {
                                getViewDelegate().buttonListener(baseBean, baseBean.getShareCopyWriter(), shareImgCommonBean.type);
                            } else {
                                // The fallback caption follows the same shareType test as the
                                // request: shelfTitle when shareType is 1, getTitle() otherwise.
                                getViewDelegate().buttonListener(baseBean, sharePositionBean.shareType == 1 ? sharePositionBean.shelfTitle : sharePositionBean.getTitle(), shareImgCommonBean.type);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getMessage());
                        hiddProcess();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hiddProcess();
                    }
                });
    }
}
