/*
 * Tangram cell that shows a BGABanner image carousel built from the cell's "data" JSON and routes
 * taps by banner type. postBindView parses that JSON into bannerList and passes only the pic
 * strings to the banner. The adapter and the click delegate then index bannerList by the same
 * position to get sizes and routing data. Five of the eight listed types need a login token and
 * show a login dialog without one. Types 4, 5, 6, 7 and 9 open a screen using bannerId as the
 * target id or URL, type 2 does nothing, and types 1 and 3 act only when the user is logged out.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.banner.BannerListBean;
import com.fennotor.comm.Res;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.ImageUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain FrameLayout that calls initView from its own constructor, unlike the other modules here.
 */
public class BannerModule extends FrameLayout implements ITangramViewLifeCycle {
    BGABanner bgaBanner;
    /**
     * Stays null until the first bind that carries non-empty data.
     */
    List<BannerListBean> bannerList;
    // 轮播图跳转类型：1，跳转组织信息；2，跳转公众号；3，跳转赛鱼；4，跳转直播课程；5，跳转比赛；6，跳转活动；7，url地址；9，详情

    public static final int BANNER_TYPE_ORGANIZATION =1;//组织
    /**
     * These values are compared against getBannerType in the click switch; any other value,
     * including 8, does nothing on tap.
     */
    public static final int BANNER_TYPE_public_ORGANIZATION =2;//公众号
    public static final int BANNER_TYPE_EVENT_QUOTIENT =3;//赛鱼
    public static final int BANNER_TYPE_COURSE =4;//课程
    public static final int BANNER_TYPE_MATCH =5;//比赛
    public static final int BANNER_TYPE_ACTIVITY =6;//活动
    public static final int BANNER_TYPE_URL =7;//url
    public static final int BANNER_TYPE_KOI_DETAILS =9;//详情
    /**
     * Only a Context constructor exists, so the view can be created only in code, not inflated
     * from XML attributes.
     */
    public BannerModule(Context context) {
        super(context);
        initView();

    }

    private void initView(){
        inflate(getContext(), R.layout.banner_gap_view,this);
        bgaBanner = (BGABanner) findViewById(R.id.bgaBanner);
        //设置背景色
        findViewById(R.id.view_bg).setBackgroundColor(Res.getRes().getColor(R.color.white));
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, String>(){
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // The same position works here because the data list was built from bannerList in
                // the same order.
                BannerListBean bannerListBean = bannerList.get(position);
                // If either dimension is 0 (for example 750 by 0), the image gets relative layout
                // params and a 6dp rounded load with placeholder and error images. Otherwise it is
                // scaled from its stored size.
                if(bannerListBean.getUrlWidth()==0||bannerListBean.getUrlHeight()==0){
                    ImageUtils.setImageRelativeParams(itemView);
                    ILoader.Options options = ILoader.Options.defaultOptions(R.mipmap.ic_load_img_bg,R.mipmap.ic_load_img_bg);
                    LoaderManager.getLoader().RoundedCornersTransformation(model, itemView,options, DisplayUtil.dip2px(getContext(),6));
                }else{
                    //图片宽高信息 缩放处理
                    ImageUtils.scaleImageByBanners(bannerListBean.getUrlWidth(),bannerListBean.getUrlHeight(),banner,model,itemView);
                }

            }
        });
        bgaBanner.setDelegate(new BGABanner.Delegate<ImageView, String>(){

            @SingleClick
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Guards against a tap before any data has been bound.
                if(bannerList!=null){
                    BannerListBean bannerListBean = bannerList.get(position);
                    switch (bannerListBean.getBannerType()){
                        case BANNER_TYPE_ORGANIZATION:  //组织
                            // Logged-in users get no action for this type; only logged-out users
                            // see the login dialog.
                            if (TextUtils.isEmpty(MainApplication.getToken())){
                                DialogManager.showLoginDialog(getContext(), Res.getRes());
                            }
                            break;
                        case BANNER_TYPE_public_ORGANIZATION: // 公众号
                            break;
                        case BANNER_TYPE_EVENT_QUOTIENT:    //赛鱼
                            // As with type 1, this only prompts a logged-out user; a logged-in tap
                            // does nothing.
                            if (TextUtils.isEmpty(MainApplication.getToken())){
                                DialogManager.showLoginDialog(getContext(), Res.getRes());
                            }
                            break;
                        case BANNER_TYPE_COURSE:    //课程直播详情
                            if (TextUtils.isEmpty(MainApplication.getToken())){
                                DialogManager.showLoginDialog(getContext(), Res.getRes());
                            }else{
                                Intent intent=  new Intent(getContext(),TrainCourseDetailActivity.class);
                                // An empty id builds the intent but never starts it. A non-numeric
                                // id makes Long.valueOf throw NumberFormatException.
                                if(!TextUtils.isEmpty(bannerListBean.getBannerId())){
                                    // The extra key is this literal string, which the course
                                    // screen must read exactly.
                                    intent.putExtra("TrainCourseDetailActivity.BUSINESS_COURSE_ID", Long.valueOf(bannerListBean.getBannerId()));//课程Id
                                    getContext().startActivity(intent);
                                }
                            }
                            break;
                        case BANNER_TYPE_MATCH:  //比赛
                            if (TextUtils.isEmpty(MainApplication.getToken())){
                                DialogManager.showLoginDialog(getContext(), Res.getRes());
                            }else{
                                Intent intent = new Intent(getContext(),MatchInfoActivity.class);
                                if(!TextUtils.isEmpty(bannerListBean.getBannerId())){
                                    // The match screen receives the parsed id under the key
                                    // "matchId".
                                    intent.putExtra("matchId",Long.valueOf(bannerListBean.getBannerId()));//比赛Id
                                    getContext().startActivity(intent);
                                }
                            }
                            break;
                        case BANNER_TYPE_ACTIVITY: //活动
                            if (TextUtils.isEmpty(MainApplication.getToken())){
                                DialogManager.showLoginDialog(getContext(), Res.getRes());
                            }else{
                                Intent intent = new Intent(getContext(), ActivityDetailActivity.class);
                                if(!TextUtils.isEmpty(bannerListBean.getBannerId())){
                                    // The activity screen receives the parsed id under the key
                                    // "intent_01".
                                    intent.putExtra("intent_01",Long.valueOf(bannerListBean.getBannerId()));//活动Id
                                    getContext().startActivity(intent);
                                }
                            }
                            break;
                        case BANNER_TYPE_URL: //web
                            // For this type, bannerId holds the string handed to the web screen,
                            // and no login is required.
                            if (!TextUtils.isEmpty(bannerListBean.getBannerId())){
                                WebViewActivity.newInstance(getContext(), bannerListBean.getBannerId());
                            }
                            break;
                        case BANNER_TYPE_KOI_DETAILS:  //详情
                            if (!TextUtils.isEmpty(bannerListBean.getBannerId())){

                                // Launches from the app's current foreground activity rather than
                                // this view's context. The id is parsed with Integer.valueOf, and
                                // the last two arguments are fixed values.
                                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(),Integer.valueOf(bannerListBean.getBannerId()),"XZB","");

                            }
                            break;
                    }
                }

            }
        });
    }
    @Override
    public void postBindView(BaseCell cell) {
        // optString returns an empty string when "data" is missing, so that case is skipped below.
        String bannerData =  cell.extras.optString("data");
        // Empty data leaves the previous list and images in place.
        if(!TextUtils.isEmpty(bannerData)){
            bannerList = GsonUtil.jsonToList(bannerData, BannerListBean.class);
            List<String> data=new ArrayList<>();
            for(int i=0;i<bannerList.size();i++){
                data.add(bannerList.get(i).getPic());
            }
            // No tip texts are supplied, only the image URLs.
            bgaBanner.setData(data,null);
            // Zero or one image turns auto-play off; for example, three images turn it on.
            if(bannerList.size()<=1){
                bgaBanner.setAutoPlayAble(false);
            }else{
                bgaBanner.setAutoPlayAble(true);
            }
        }
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

}
