/*
 * Shows the detail screen for one activity item. It loads the item's details, purchase packages,
 * web description blocks and media materials over the network, hands each result to
 * KoiDetailsNewDelegate for display, and keeps the details bean and package list as fields for the
 * click handlers. Those fields stay null until their requests succeed, so handlers check them
 * first. Pull-to-refresh and certain EventBus messages reload details and packages. The static
 * newInstance helpers do not start this activity; they open a Flutter goods page through
 * FlutterManger.
 */
package com.fennotor.ui.activity.koi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.adapter.koi.KoiDetailsPicAdapter;
import com.fennotor.adapter.koi.KoiDetailsVideoAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.koi.BrandBean;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.fennotor.bean.koi.KoiDetailsWebViewBean;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;
import com.fennotor.bean.koi.KoiShareBean;
import com.fennotor.bean.koi.KoiSourceMaterialBean;
import com.fennotor.bean.main.MainActivityUrlBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.other.WalletBean;
import com.fennotor.bean.share.ShareImgCommonBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.flutter.FlutterManger;
import com.fennotor.flutter.methodChannel.CusMethodChannelHandler;
import com.fennotor.flutter.ui.FullVideoActivity;
import com.fennotor.ui.activity.main.MainActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.activity.poster.MakeShareImgActivity;
import com.fennotor.ui.activity.poster.MakeSharePosterActivity;
import com.fennotor.ui.dialog.CustomCommissionDialog;
import com.fennotor.ui.dialog.KoiDetailsCouponListDialog;
import com.fennotor.ui.dialog.KoiDetailsServiceListDialog;
import com.fennotor.ui.dialog.KoiEnrollSelectSetMealDialog;
import com.fennotor.ui.dialog.KoiShareListDialog;
import com.fennotor.ui.dialog.MainSprintOrderTipDialog;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.ui.view.KoiDetailsNewDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.DownLoadUtil;
import com.fennotor.utils.other.DownloadSaveImg;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.ImageUrlUtil;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.SharePreUtil;
import com.fennotor.utils.other.ShareUtil;
import com.fennotor.utils.other.TimeUtil;
import com.fennotor.utils.other.ToastUtils;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Layout and widgets live in KoiDetailsNewDelegate, reached through getViewDelegate(). This class
 * holds the loaded state, runs the requests and reacts to clicks.
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = KoiDetailsNewDelegate.class)

//锦鲤的详情页面
public class KoiDetailsNewActivity extends BaseActivity<KoiDetailsNewDelegate> implements
        View.OnClickListener, OnRefreshListener {
    // Read from the "intent_01" extra, with 0 as the default. It is sent as "activityId" on every
    // request this screen makes.
    private int activityId;
    // Read from "intent_02" and set to "XZB" when empty. It is passed into every WalletBean built
    // for the enroll screen.
    private String from;
    // Read from "intent_03". It goes into WalletBean and is also copied into
    // koiDetailsBean.shareString before the poster screens open.
    private String share;
    // One-shot flag. setIsShowWaterMark runs once per instance, on the first successful details
    // load that happens while a user is logged in. If no user is logged in, the flag stays true,
    // so a reload after login can still trigger it.
    private boolean isWaterMark = true;

    // Holds the last URL that the video adapter reported through onSelect. The video download
    // button uses it. It is null until a selection is reported.
    private String currentSelectVideoUrl;
    // Holds the last URL that the picture adapter reported. The picture download and picture share
    // buttons use it.
    private String currentSelectPicUrl;

    // Read from "intent_04" and sent with the details request as "isGroupSales".
    private int isGroupSales;//是否是拼团限定专场


    // Null until the first details response that is not null. Each later non-null response
    // replaces it.
    private KoiDetailsBean koiDetailsBean;

    // Package list from the package request. The source-type-3 enroll path uses element 0 as the
    // default package, and the package dialog needs the list to be non-empty.
    private List<KoiEnrollSetMealBean> list;

    // Does nothing for a negative id. Otherwise it opens the Flutter goods page with group flag 0
    // and dialog flag 2.
    public static void newInstance(Context context, int activityId) {
        if (activityId < 0) {
            return;
        }
        FlutterManger.getInstance().openGoodsDetailsPage(activityId, 0, 2);
    }

    // 跳转 锦鲤详情 带参数
    public static void newInstance(Context context, int activityId, int isGroupSales, int isFromDialog) {
        if (activityId < 0) {
            return;
        }
        FlutterManger.getInstance().openGoodsDetailsPage(activityId, isGroupSales, isFromDialog);
    }

    //参加专场处带的参数
    public static void newInstance(Context context, int activityId, int isGroupSales) {
        if (activityId < 0) {
            return;
        }
        FlutterManger.getInstance().openGoodsDetailsPage(activityId, isGroupSales, 2);
    }

    //从其它界面跳转带的参数
    public static void newInstance(Context context, int activityId, String from, String share) {
        if (activityId < 0) {
            return;
        }
        FlutterManger.getInstance().openGoodsDetailsPage(activityId, 0, 2);
    }

    // Wires every listener once. Refresh goes to onRefresh, one onClick serves every listed id,
    // the right toolbar image requests a share link, the media adapters report selections and
    // taps, and a long press on the name copies it.
    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshListener(this);
        getViewDelegate().setOnClickListener(this, R.id.koi_msg_rule, R.id.rel_coupon_list, R.id.iv_sc,
                R.id.iv_jp, R.id.iv_fx, R.id.lay_go_cart, R.id.lay_sy, R.id.ll_enroll,
                R.id.rel_xzd_tip, R.id.rel_koi_type, R.id.ll_enroll_group, R.id.rel_service,
                R.id.lay_map_more, R.id.rel_group, R.id.rel_mall_details, R.id.ll_cart, R.id.tv_red_luck_list,
                R.id.ll_spell, R.id.tv_get_coupon_red_luck, R.id.iv_red_luck_head_share_tip, R.id.ll_spell_share,
                R.id.rel_commission, R.id.tv_sprint_details, R.id.tv_group_details, R.id.tv_draw_tip, R.id.tv_down_video, R.id.rel_source_more, R.id.tv_down_pic, R.id.tv_share_pic, R.id.lay_share_friend, R.id.iv_commission_info,
                R.id.rel_coupon_list_normal);

        // The toolbar share image and lay_share_friend both go through createShareIcon.
        getViewDelegate().setRightImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createShareIcon(activityId);
            }
        });

        // onSelect only records the URL for later download. onItem opens the full-screen player
        // for that URL.
        getViewDelegate().getVideoAdapter().setListener(new KoiDetailsVideoAdapter.videoListener() {
            @Override
            public void onSelect(String url) {
                currentSelectVideoUrl = url;
            }

            @Override
            public void onItem(String url) {
                FullVideoActivity.newInstance(KoiDetailsNewActivity.this, url);
            }
        });

        // Picture taps open the large-image viewer at the tapped position, using the delegate's
        // picture list.
        getViewDelegate().getPicAdapter().setListener(new KoiDetailsPicAdapter.videoListener() {
            @Override
            public void onSelect(String url) {
                currentSelectPicUrl = url;
            }

            @Override
            public void onItem(String url, int position) {
                // Skips the viewer when the delegate holds no pictures, so position is never used
                // against an empty list.
                if (getViewDelegate().getPics().size() > 0) {
                    ImageUrlUtil.openBigPicByIndex(KoiDetailsNewActivity.this, getViewDelegate().getPics(), position);
                }
            }
        });

        // Copies the activity name once details are loaded. Returning false leaves the long press
        // unconsumed.
        getViewDelegate().get(R.id.tv_koi_name).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (koiDetailsBean != null) {
                    FileUtils.copyCode(koiDetailsBean.getActivityName(), KoiDetailsNewActivity.this);
                }
                return false;
            }
        });


    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Missing int extras fall back to 0.
        activityId = getIntent().getIntExtra("intent_01", 0);
        from = getIntent().getStringExtra("intent_02");
        share = getIntent().getStringExtra("intent_03");
        isGroupSales = getIntent().getIntExtra("intent_04", 0);
        // Assigns the field declared further down. A value of 0 is what allows the promo popup
        // below.
        isFromDialog = getIntent().getIntExtra("intent_05", 0);
        if (TextUtils.isEmpty(from)) {
            from = "XZB";
        }

        // The three loads start together and are not chained, so their responses can arrive in any
        // order.
        getActivityFishDetails();
        getActivityFishPackageList();
        getActivityWebViewDesc();
        // Records a "goods_info" analytics event each time the screen is created. Refresh does not
        // repeat it.
        MobclickAgent.onEvent(this, "goods_info");
        // The promo popup request runs only when the screen was not opened with a non-zero
        // "intent_05".
        if (isFromDialog == 0) {
            getActivityPush(this);
        }

        //拉取媒体后台素材
        if (MainApplication.getUserInfo() != null) {
            getXzbActivityMaterialList();
        }
    }

    // Repeats the initial loads except the promo popup and the analytics event. The refresh
    // indicator is finished only in the details success callback.
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getActivityFishDetails();
        getActivityFishPackageList();
        getActivityWebViewDesc();

        //拉取媒体后台素材
        if (MainApplication.getUserInfo() != null) {
            getXzbActivityMaterialList();
        }
    }

    // Read from "intent_05" in initBasics. Only 0 lets getActivityPush run.
    private int isFromDialog;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Opens the share menu. The group-picture option appears only when the item is in a
            // group order (flag 1) and has at least one group picture.
            case R.id.iv_fx://商品推广
                boolean isGroup = false;
                //这里增加判断，是否显示拼团图片分享
                if (koiDetailsBean != null && koiDetailsBean.getIsJoinGroupOrderActivity() == 1 && koiDetailsBean.getGroupPics() != null && koiDetailsBean.getGroupPics().length > 0) {
                    isGroup = true;
                }

                new KoiShareListDialog(this, isGroup, new KoiShareListDialog.onPosterListener() {
                    @Override
                    public void onShare() {//分享图片
                        // Needs loaded details, a passing isUserInfo() check and a non-null
                        // picture array. One picture goes to the single-poster screen with that
                        // URL. Two or more go to the multi-image screen. An empty array opens
                        // nothing.
                        if (koiDetailsBean != null) {
                            if (isUserInfo()) {
                                if (koiDetailsBean.getPics() != null) {
                                    ShareImgCommonBean beans = new ShareImgCommonBean();
                                    koiDetailsBean.shareString = share;
                                    beans.koiDetailsBean = koiDetailsBean;
                                    beans.type = 3;
                                    if (koiDetailsBean.getPics().length == 1) {
                                        beans.sharePicUrl = koiDetailsBean.getPics()[0];
                                        MakeSharePosterActivity.newInstance(KoiDetailsNewActivity.this, beans);
                                    } else if (koiDetailsBean.getPics().length > 1) {
                                        beans.pics = koiDetailsBean.getPics();
                                        MakeShareImgActivity.newInstance(KoiDetailsNewActivity.this, beans);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onSource() {
                        if (koiDetailsBean != null) {
                            KoiSourceMaterialActivity.newInstance(KoiDetailsNewActivity.this, activityId, koiDetailsBean.getActivityName());
                        }
                    }

                    @Override
                    public void onGroup() {
                        if (koiDetailsBean != null) {
                            if (isUserInfo()) {
                                if (koiDetailsBean.getGroupPics() != null) {
                                    ShareImgCommonBean beans = new ShareImgCommonBean();
                                    koiDetailsBean.shareString = share;
                                    beans.koiDetailsBean = koiDetailsBean;
                                    beans.type = 10;//拼团图片需要改为10

                                    if (koiDetailsBean.getGroupPics().length == 1) {
                                        beans.sharePicUrl = koiDetailsBean.getGroupPics()[0];
                                        MakeSharePosterActivity.newInstance(KoiDetailsNewActivity.this, beans);
                                    } else if (koiDetailsBean.getGroupPics().length > 1) {
                                        beans.pics = koiDetailsBean.getGroupPics();

                                        MakeShareImgActivity.newInstance(KoiDetailsNewActivity.this, beans);
                                    }
                                }
                            }
                        }
                    }
                }).show();
                break;
            case R.id.iv_sc://收藏
                // Opens the web page only when details are loaded and the URL is non-empty.
                if (koiDetailsBean != null && !TextUtils.isEmpty(koiDetailsBean.getWebPageUrl())) {
                    WebViewActivity.newInstance(this, koiDetailsBean.getWebPageUrl());
                }
                break;
            case R.id.iv_jp://集品
                if (koiDetailsBean != null && !TextUtils.isEmpty(koiDetailsBean.getWelfareWebPageUrl())) {
                    WebViewActivity.newInstance(this, koiDetailsBean.getWelfareWebPageUrl());
                }
                break;
            case R.id.lay_go_cart://购物车
                // Adds the item to the cart on the server. The response is handled in
                // addOrUpdateShopping.
                addOrUpdateShopping();
                break;
            case R.id.lay_sy://首页
                // Finishes every activity except MainActivity, then posts MSG_TYPE_GO_HOME to
                // EventBus subscribers.
                AppManager.getInstance().finishExceptActivity(MainActivity.class);
                MessageWrap wrap = new MessageWrap();
                wrap.setTag(EventConstants.MSG_TYPE_GO_HOME);
                EventBus.getDefault().post(wrap);
                break;
            case R.id.koi_msg_rule://规则
                // Shows rule text taken from the koi_cash_back_rule string array resource.
                DialogManager.showKoiCashBackRuleDialog(this,
                        getResources().getStringArray(R.array.koi_cash_back_rule), 0);
                break;
            // All three ids open the same coupon list. They need loaded details, a coupon total
            // object and a non-null coupon list.
            case R.id.rel_coupon_list://点击领取优惠券
            case R.id.tv_get_coupon_red_luck://点击优惠券
            case R.id.rel_coupon_list_normal:
                if (koiDetailsBean != null && koiDetailsBean.getCouponTotalVO() != null) {
                    if (koiDetailsBean.getCouponTotalVO().getCouponVOS() != null) {
                        new KoiDetailsCouponListDialog(this, koiDetailsBean.getCouponTotalVO().getCouponVOS()).show();
                    }
                }
                break;
            case R.id.rel_xzd_tip://查看什么是溯币
                // Builds the page URL by appending a fixed path to RelyConfig.BASE_SHARE_HOST.
                WebViewActivity.newInstance(this, RelyConfig.BASE_SHARE_HOST + "gameXZD");
                break;
            case R.id.rel_service://看看有什么服务
                new KoiDetailsServiceListDialog(this).show();
                break;

            case R.id.lay_map_more:
                // The delegate switches the map section between its states.
                getViewDelegate().setMapMoreStatus();
                break;
            case R.id.ll_enroll_group://查看拼团锦鲤
                if (koiDetailsBean != null) {
                    // Group details open in Flutter, keyed by the id from the loaded bean rather
                    // than the intent id.
                    FlutterManger.getInstance().openGroupDetailsPage(koiDetailsBean.getActivityId());
                }
                break;
            // When sale is open (flag 1) and a flash sale has not started, the package dialog is
            // not shown. A reminder is requested instead, unless one is already set, and the
            // method returns. The start time is in seconds and is scaled to milliseconds with a
            // long multiply. For example, a start of 2000 s becomes 2,000,000 ms, and no int
            // overflow occurs for large values. In every other case the package dialog opens.
            case R.id.rel_koi_type://点击规格
                if (koiDetailsBean != null && koiDetailsBean.getIsOpenSale() == 1) {
                    if (koiDetailsBean.getActivityFlashSaleDto() != null && System.currentTimeMillis() < koiDetailsBean.getActivityFlashSaleDto().getFlashSaleTimeStart() * 1000L) {
                        if (koiDetailsBean.getIsRemindOk() == 0) {
                            remindUserOpenFlash(activityId);
                        }
                        return;
                    } else {
                        selecteSetMeal(0);
                    }
                } else {
                    selecteSetMeal(0);
                }
                break;
            // Checks run in order. A non-null detailSub opens the package dialog. Source type 3
            // with a non-empty package list goes straight to enroll with the first package and a
            // count of 1. Otherwise the flash-sale gate is applied, as for rel_koi_type.
            case R.id.ll_enroll:
            case R.id.ll_spell:
                if (koiDetailsBean != null) {

                    if (koiDetailsBean.getDetailSub() != null) {
                        selecteSetMeal(0);
                        return;
                    }

                    if (koiDetailsBean.getActivitySourceType() == 3 && list != null && list.size() > 0) {
                        WalletBean walletBean = new WalletBean();
                        walletBean.setAvtivityId(activityId);
                        // A missing business object gives business id 0.
                        walletBean.setBusinessId(koiDetailsBean.getBusinessDto() == null ? 0L
                                : koiDetailsBean.getBusinessDto().getBusinessId());
                        walletBean.setFrom(from);
                        walletBean.setFromPage(0);
                        walletBean.setShare(share);
                        // The first package is the default, because this path skips the package
                        // dialog.
                        walletBean.setPackId(list.get(0).getPackageId());
                        walletBean.setSecKillType(koiDetailsBean.getIsStartSale());
                        walletBean.setPackNum(1);
                        walletBean.setIsGroupSales(koiDetailsBean.getIsJoinGroupOrderActivity());
                        KoiEnrollNewActivity.newInstance(this, walletBean);
                        return;
                    }
                    if (koiDetailsBean.getIsOpenSale() == 1) {
                        if (koiDetailsBean.getActivityFlashSaleDto() != null && System.currentTimeMillis() < koiDetailsBean.getActivityFlashSaleDto().getFlashSaleTimeStart() * 1000L) {
                            if (koiDetailsBean.getIsRemindOk() == 0) {
                                remindUserOpenFlash(activityId);
                            }
                            return;
                        } else {
                            selecteSetMeal(0);
                        }
                    } else {
                        selecteSetMeal(0);
                    }
                }
                break;
            // Opens the group strategy page from the loaded bean.
            case R.id.rel_group:
                if (koiDetailsBean != null) {
                    WebViewActivity.newInstance(this, koiDetailsBean.getGroupStrategy());
                }
                break;
            case R.id.lay_share_friend:
                createShareIcon(activityId);
                break;
            case R.id.rel_commission:
            case R.id.iv_commission_info:
                // The commission dialog receives only the activity id.
                new CustomCommissionDialog(this, activityId).show();
                break;
            // Only source type 2 with a brand object fills a BrandBean. It gets the brand id and
            // title picture, the label "品牌详情" and type 1.
            case R.id.rel_mall_details:
                if (koiDetailsBean == null) {
                    return;
                }
                if (koiDetailsBean.getActivityBrandDto() != null) {
                    KoiDetailsBean.ActivityBrandDto activityBrandDto = koiDetailsBean.getActivityBrandDto();

                    if (koiDetailsBean.getActivitySourceType() == 2) {
                        BrandBean brandBean = new BrandBean();
                        if (activityBrandDto == null) {
                            return;
                        }
                        brandBean.setBrandId(activityBrandDto.getBrandId());
                        brandBean.setBrandImageUrl(activityBrandDto.getBrandTitlePicture());
                        brandBean.setBrandName("品牌详情");
                        brandBean.type = 1;
                    }
                }
                break;
            case R.id.rel_source_more:
                if (koiDetailsBean != null) {
                    KoiSourceMaterialActivity.newInstance(KoiDetailsNewActivity.this, activityId, koiDetailsBean.getActivityName());
                }
                break;
            // Shares the same poster logic as the menu's onShare: one picture opens the single
            // poster, several open the multi-image screen.
            case R.id.iv_red_luck_head_share_tip:
            case R.id.ll_spell_share://海报分享
                if (koiDetailsBean != null) {
                    if (isUserInfo()) {
                        if (koiDetailsBean.getPics() != null) {
                            ShareImgCommonBean beans = new ShareImgCommonBean();
                            koiDetailsBean.shareString = share;
                            beans.koiDetailsBean = koiDetailsBean;
                            beans.type = 3;
                            if (koiDetailsBean.getPics().length == 1) {
                                beans.sharePicUrl = koiDetailsBean.getPics()[0];
                                MakeSharePosterActivity.newInstance(KoiDetailsNewActivity.this, beans);
                            } else if (koiDetailsBean.getPics().length > 1) {
                                beans.pics = koiDetailsBean.getPics();
                                MakeShareImgActivity.newInstance(KoiDetailsNewActivity.this, beans);
                            }
                        }
                    }
                }
                break;
            case R.id.tv_group_details:
                // Passes the current bean, which is null before details load.
                DialogManager.showGoGroupDialog(this, koiDetailsBean);
                break;
            case R.id.tv_draw_tip:
                // Shows the draw rules from the loaded bean under a fixed title.
                if (koiDetailsBean != null) {
                    DialogManager.showSprintOrderListRuleDialog(this, "拿红包规则",
                            koiDetailsBean.getDrawRuleStr());
                }
                break;
            case R.id.tv_down_video:
                // Downloads whatever URL the video adapter last selected. Toasts report start,
                // success and failure, and progress updates are ignored.
                DownLoadUtil.getInstance().download(this, currentSelectVideoUrl, new DownLoadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadStart(String url) {
                        ToastUtils.showToast(KoiDetailsNewActivity.this, "视频开始下载中...");

                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadSuccess(String url) {
                        ToastUtils.showToast(KoiDetailsNewActivity.this, "视频下载成功");
                    }

                    @Override
                    public void onDownloadFailed() {
                        ToastUtils.showToast(KoiDetailsNewActivity.this, "视频下载失败");
                    }
                });
                break;
            case R.id.tv_down_pic:
                // Saves the last selected picture URL to the device. Both callbacks are left
                // empty.
                DownloadSaveImg.getInstance().donwloadImgToLocal(this, currentSelectPicUrl, new DownloadSaveImg.downImageListener() {

                    @Override
                    public void onFinish(String url) {
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.tv_share_pic:
                // Uses MainApplication.getActivity() as the context, not this. Only the WEIXIN and
                // WEIXIN_CIRCLE targets share the selected picture; any other target does nothing.
                new ShareDialog.Builder(MainApplication.getActivity(), 2).setShareListener(new ShareDialog.OnShareClickListener() {
                    @Override
                    public void shareListener(SHARE_MEDIA variant) {
                        switch (variant) {
                            case WEIXIN:
                                ShareUtil.getInstance(MainApplication.getActivity()).shareImg(MainApplication.getActivity(), SHARE_MEDIA.WEIXIN, currentSelectPicUrl);
                                break;
                            case WEIXIN_CIRCLE:
                                ShareUtil.getInstance(MainApplication.getActivity()).shareImg(MainApplication.getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, currentSelectPicUrl);
                                break;
                        }
                    }
                }).creat().show();
                break;
        }
    }

    // Sends the id and group flag. A successful non-null response becomes the shared bean, is
    // pushed to the delegate and ends the pull-to-refresh. A null response keeps the old bean, and
    // the refresh indicator keeps running.
    private void getActivityFishDetails() {
        RequestParams params = new RequestParams();
        params.addParams("activityId", activityId);//锦鲤ID
        params.addParams("isGroupSales", isGroupSales);//是否是拼团限定专场
        URLRequest.getUrlRequest().getActivityFishDetailNew(this, params, new ResponseCallback<KoiDetailsBean>() {
            @Override
            public void onStart(Request<KoiDetailsBean, ? extends Request> request) {
                super.onStart(request);
                // Progress shows when the request starts. It is hidden on error and again on
                // finish.
                showProcess();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onSuccess(KoiDetailsBean koiDetailsBean) {
                if (koiDetailsBean != null) {
                    KoiDetailsNewActivity.this.koiDetailsBean = koiDetailsBean;
                    getViewDelegate().setData(koiDetailsBean);
                    // Runs the watermark setup once, and only after a user is logged in. See
                    // isWaterMark.
                    if (MainApplication.getUserInfo() != null && isWaterMark) {
                        isWaterMark = false;
                        setIsShowWaterMark();
                    }

                    getViewDelegate().getmRefresh().finishRefresh();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });

    }


    // Fetches the description blocks and passes a non-null list to the delegate. Nothing is stored
    // on the activity.
    private void getActivityWebViewDesc() {
        RequestParams params = new RequestParams();
        params.addParams("activityId", activityId);//锦鲤ID
        URLRequest.getUrlRequest().getActivityWebViewDesc(this, params, new ResponseCallback<List<KoiDetailsWebViewBean>>() {
            @Override
            public void onStart(Request<List<KoiDetailsWebViewBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onSuccess(List<KoiDetailsWebViewBean> koiDetailsWebViewBean) {
                if (koiDetailsWebViewBean != null) {
                    getViewDelegate().setWebViewData(koiDetailsWebViewBean);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                hiddProcess();
            }
        });

    }


    //查询活动下扩展套餐
    private void getActivityFishPackageList() {
        RequestParams params = new RequestParams();
        params.addParams("activityId", activityId);//锦鲤ID
        URLRequest.getUrlRequest().getActivityFishPackageList(this, params, new ResponseCallback<List<KoiEnrollSetMealBean>>() {
            @Override
            public void onStart(Request<List<KoiEnrollSetMealBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onSuccess(List<KoiEnrollSetMealBean> list) {

                if (list != null) {
                    KoiDetailsNewActivity.this.list = list;
                    if (KoiDetailsNewActivity.this.list.size() > 0) {
                        getViewDelegate().setPackNumInfo(KoiDetailsNewActivity.this.list.get(0).getPackageName());
                    }
                }
            }


            @Override
            public void onFinish() {
                super.onFinish();

                hiddProcess();
            }
        });
    }

    //选择规格数据

    private void selecteSetMeal(int position) {
        if (koiDetailsBean != null) {
            if (list != null && list.size() > 0) {

                KoiEnrollSelectSetMealDialog koiEnrollSelectSetMealDialog =
                        new KoiEnrollSelectSetMealDialog(this, list,
                                position, koiDetailsBean);
                koiEnrollSelectSetMealDialog.show();
                // The listener is attached just after show(). Item clicks arrive later on the main
                // thread, so none are missed.
                koiEnrollSelectSetMealDialog.setListener(new KoiEnrollSelectSetMealDialog.onItemClickListener() {
                    @Override
                    public void onClick(KoiEnrollSetMealBean koiEnrollSetMealBean) {
                        // On selection, a logged-in user is sent to enroll with the chosen package
                        // id and its selectPackageCount. The direct path passes a count of 1
                        // instead.
                        if (getViewDelegate().isUserInfo()) {
                            WalletBean walletBean = new WalletBean();
                            walletBean.setAvtivityId(activityId);
                            walletBean.setBusinessId(koiDetailsBean.getBusinessDto() == null ? 0L
                                    : koiDetailsBean.getBusinessDto().getBusinessId());
                            walletBean.setFrom(from);
                            walletBean.setFromPage(0);
                            walletBean.setShare(share);
                            walletBean.setPackId(koiEnrollSetMealBean.getPackageId());
                            walletBean.setSecKillType(koiDetailsBean.getIsStartSale());
                            walletBean.setPackNum(koiEnrollSetMealBean.selectPackageCount);
                            walletBean.setIsGroupSales(koiDetailsBean.getIsJoinGroupOrderActivity());
                            KoiEnrollNewActivity.newInstance(KoiDetailsNewActivity.this, walletBean);
                        }
                    }


                });
            }
        }
    }


    //转发后增加转发数量
    private void addActivtyShareNum(long activityId) {
        RequestParams params = new RequestParams();
        params.addParams("activityId", activityId);
        getRequest().addActivtyShareNum(this, params, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String sb) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    //获取锦鲤分享连接
    private void createShareIcon(long activityId) {
        RequestParams params = new RequestParams();
        params.addParams("activityId", activityId);
        params.addParams("photo", false);
        getRequest().createShareIcon(this, params, new ResponseCallback<KoiShareBean>() {
            @Override
            public void onStart(Request<KoiShareBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();

            }

            @Override
            public void onSuccess(KoiShareBean koiShareBean) {
                if (koiShareBean != null) {
                    if (koiShareBean != null) {
                        new ShareDialog.Builder(KoiDetailsNewActivity.this, 2).setShareListener(new ShareDialog.OnShareClickListener() {
                            @Override
                            public void shareListener(SHARE_MEDIA variant) {
                                switch (variant) {
                                    case WEIXIN:
                                        // The share count is reported only when a target is
                                        // actually picked, just before the web link is shared with
                                        // its title, text, URL and image.
                                        addActivtyShareNum(KoiDetailsNewActivity.this.activityId);
                                        ShareUtil.getInstance(KoiDetailsNewActivity.this).shareWeb(KoiDetailsNewActivity.this, SHARE_MEDIA.WEIXIN, koiShareBean.getWebShareTitle(), koiShareBean.getWebShareContact(), koiShareBean.getWebShareUrl(), koiShareBean.getWebShareImage());
                                        break;
                                    case WEIXIN_CIRCLE:
                                        addActivtyShareNum(KoiDetailsNewActivity.this.activityId);
                                        ShareUtil.getInstance(KoiDetailsNewActivity.this).shareWeb(KoiDetailsNewActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, koiShareBean.getWebShareTitle(), koiShareBean.getWebShareContact(), koiShareBean.getWebShareUrl(), koiShareBean.getWebShareImage());
                                        break;
                                }
                            }
                        }).creat().show();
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


    // Asks the server to remind the user when the flash sale starts. On success, the server's
    // message is shown and details and packages are reloaded, so the screen reflects the new
    // state, including getIsRemindOk().
    private void remindUserOpenFlash(long activityId) {
        RequestParams params = new RequestParams();
        params.addParams("activityId", activityId);//锦鲤id
        getRequest().remindUserOpenFlash(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onSuccess(MessageResponseBody<String> stringBaseNetDto) {
                if (stringBaseNetDto != null) {
                    toast(stringBaseNetDto.getResultMessage());
                    getActivityFishDetails();
                    getActivityFishPackageList();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }

        });
    }

    //加入购物车
    private void addOrUpdateShopping() {
        RequestParams params = new RequestParams();
        params.addParams("activityId", activityId);
        params.addParams("putPotion", "DETAIL");
        getRequest().addOrUpdateShopping(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onSuccess(MessageResponseBody<String> stringBaseNetDto) {
                if (stringBaseNetDto != null) {
                    toast(stringBaseNetDto.getResultMessage());
                    MessageWrap wrap = new MessageWrap();
                    wrap.setTag(EventConstants.MSG_TYPE_GO_SHOPPING_CART_ADD_UPDATE);
                    EventBus.getDefault().post(wrap);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }

        });
    }

    //宣传页接口
    private void getActivityPush(Activity activity) {
        RequestParams params = new RequestParams();
        params.addParams("type", "GOODS_ACTIVITY_PUSH");//锦鲤活动详情拼团中宣传页
        URLRequest.getUrlRequest().getActivityPush(activity, params, new ResponseCallback<List<MainActivityUrlBean>>() {

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(List<MainActivityUrlBean> urlBeans) {
                if (urlBeans != null && urlBeans.size() > 0) {
                    String currentTime = TimeUtil.getCurrentYearMonthDay();
                    for (MainActivityUrlBean urlBean : urlBeans) {
                        String saveTime = SharePreUtil.getString(activity, "PushTimeDetails" + urlBean.getActivityId(), "");
                        String saveId = SharePreUtil.getString(activity, "PushIdDetails" + urlBean.getActivityId(), "");
                        // An entry shown before is skipped only if it was shown today. For id 7:
                        // on first sight the stored id is "", so the dialog shows and
                        // "PushIdDetails7" plus today's date are saved. A second visit the same
                        // day matches both values and skips. The next day the date differs, so it
                        // shows again.
                        if (saveId.equals("PushIdDetails" + urlBean.getActivityId())) {
                            if (!saveId.equals("PushIdDetails" + urlBean.getActivityId()) || saveTime.equals(currentTime)) {
                                continue;
                            }
                        }
                        MainSprintOrderTipDialog mainSprintOrderTipDialog = new MainSprintOrderTipDialog(activity, urlBean);
                        mainSprintOrderTipDialog.show();
                        // Both keys are written right after showing, so the daily check above sees
                        // this entry next time.
                        SharePreUtil.putString(activity, "PushTimeDetails" + urlBean.getActivityId(), currentTime);
                        SharePreUtil.putString(activity, "PushIdDetails" + urlBean.getActivityId(), "PushIdDetails" + urlBean.getActivityId());
                        return;
                    }
                }
            }

        });
    }

    //媒体后台素材
    private void getXzbActivityMaterialList() {
        // A logged-in user whose expert flag is 0 gets no request. Callers already require a user,
        // so execution continues only for users with another expert value.
        if (MainApplication.getUserInfo() != null && MainApplication.getUserInfo().getExpert() == 0) {
            return;
        }
        RequestParams params = new RequestParams();
        params.addParams("activityId", activityId);//锦鲤ID
        getRequest().getXzbActivityMaterialList(this, params, new ResponseCallback<KoiSourceMaterialBean>() {
            @Override
            public void onStart(Request<KoiSourceMaterialBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiSourceMaterialBean koiSourceMaterialBean) {
                if (koiSourceMaterialBean != null) {
                    // A non-null material response is passed to the delegate. Errors are ignored
                    // silently.
                    getViewDelegate().setKoiSourceData(koiSourceMaterialBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    @Override
    public void onMessageEvent(MessageWrap wrap) {
        super.onMessageEvent(wrap);
        switch (wrap.getTag()) {
            case EventConstants.APP_LOGIN_OK:
            case EventConstants.MSG_PAY_SUCCESS_BACK_CODE:
            case EventConstants.MSG_TYPE_UPDATE_KOI_DETAILS:
                getActivityFishDetails();
                getActivityFishPackageList();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            GSYVideoManager.onPause();
            GSYVideoManager.releaseAllVideos();
            return;
        }
        super.onBackPressed();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public boolean isMessageSubscribe() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pauses video playback before the activity pauses.
        GSYVideoManager.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (getViewDelegate().getCountDownTimer() != null) {
            getViewDelegate().getCountDownTimer().cancel();
        }
        GSYVideoManager.releaseAllVideos();
        RxTimerUtil.cancel();
        CusMethodChannelHandler.channelMap.remove(MainApplication.getActivity());
        super.onDestroy();
    }

}
