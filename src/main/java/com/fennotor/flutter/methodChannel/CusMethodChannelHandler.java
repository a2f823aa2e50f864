/*
 * Connects one Flutter MethodChannel on the given engine and routes each Dart call, by method
 * name, to native Android work: saving or clearing login state, opening screens, showing share,
 * coupon and package dialogs, downloading media, and starting WeChat or Alipay flows. The
 * constructor creates the channel, stores it in the MainApplication field picked by index, and
 * registers a single handler whose switch does the routing. Map arguments become beans by writing
 * them to JSON with fastjson and reading that JSON back with GsonUtil. Some cases reply at once;
 * others pass the Result on (WeChat entry activities, the image picker, the delayed cache reply)
 * or keep it in _result for the Alipay handler. The private helpers send network requests through
 * URLRequest and show dialogs when the responses arrive.
 */
package com.fennotor.flutter.methodChannel;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.fennotor.app.MainApplication;
import com.fennotor.app.ProxyRelyApplication;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.darennew.GroupListDetailsBean;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;
import com.fennotor.bean.koi.KoiMapListBean;
import com.fennotor.bean.koi.KoiShareBean;
import com.fennotor.bean.login.UserInfo;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.order.PayWxOrderBean;
import com.fennotor.bean.other.SharePositionBean;
import com.fennotor.bean.other.WalletBean;
import com.fennotor.bean.share.ShareImgCommonBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.flutter.FlutterManger;
import com.fennotor.flutter.bean.CouponTotalVOFlutter;
import com.fennotor.flutter.bean.CustomMethod;
import com.fennotor.flutter.bean.KoiDetailsFlutter;
import com.fennotor.flutter.bean.PicScanDetails;
import com.fennotor.flutter.ui.FullVideoActivity;
import com.fennotor.ui.activity.alipay.PayResult;
import com.fennotor.ui.activity.courselist.CourseListHistoryActivity;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.koi.KoiEnrollNewActivity;
import com.fennotor.ui.activity.koi.KoiSourceMaterialActivity;
import com.fennotor.ui.activity.main.MainActivity;
import com.fennotor.ui.activity.map.MapActivity;
import com.fennotor.ui.activity.order.ActivityOrderInfoActivity;
import com.fennotor.ui.activity.other.SelectImageActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.activity.poster.MakeShareImgActivity;
import com.fennotor.ui.activity.poster.MakeSharePosterActivity;
import com.fennotor.ui.activity.profit.MyProfitActivity;
import com.fennotor.ui.dialog.CustomCommissionDialog;
import com.fennotor.ui.dialog.KoiDetailsCouponListDialog;
import com.fennotor.ui.dialog.KoiEnrollSelectSetMealDialog;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.DataCleanManager;
import com.fennotor.utils.other.DownLoadUtil;
import com.fennotor.utils.other.DownloadSaveImg;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.ImageUrlUtil;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.SPUtils;
import com.fennotor.utils.other.ShareUtil;
import com.fennotor.utils.other.ToastUtils;
import com.fennotor.wxapi.WXEntryActivity;
import com.fennotor.wxapi.WXPayEntryActivity;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CusMethodChannelHandler {

    public static Map<Object, CustomMethod> channelMap = new HashMap<>();
    public static final String CHANNEL = "native-router";

    /**
     * Index 0 to 4 picks which static MainApplication field gets the new channel: methodChannel,
     * mainChannel, typeChannel, shoppingCartChannel or mineChannel. Building a second handler with
     * the same index replaces the earlier reference. The activity passed in is captured by the
     * handler and used for most screen launches, while dialogs and shares mostly go through
     * MainApplication.getActivity(), which may be a different activity when the call arrives.
     */
    public CusMethodChannelHandler(final Activity activity, FlutterEngine flutterEngine, String channelString, int index) {
        MethodChannel methodChannel = null;
        switch (index) {
            case 0:
                methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), channelString);
                MainApplication.methodChannel = methodChannel;
                break;
            case 1:
                methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), channelString);
                MainApplication.mainChannel = methodChannel;
                break;
            case 2:
                methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), channelString);
                MainApplication.typeChannel = methodChannel;
                break;
            case 3:
                methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), channelString);
                MainApplication.shoppingCartChannel = methodChannel;
                break;
            case 4:
                methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), channelString);
                MainApplication.mineChannel = methodChannel;
                break;
        }
        // Any index outside 0 to 4 leaves methodChannel null, so the constructor returns here and
        // no handler is registered for channelString.
        if (null == methodChannel) {
            return;
        }
        methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                // call.method is matched exactly. A name with no case falls to default and
                // receives notImplemented. Integer casts below rely on the Flutter standard codec,
                // which delivers a Dart int that fits in 32 bits as Integer and a larger one as
                // Long, so a value above 2147483647 makes those casts fail.
                switch (call.method) {
                    case "login":                       //登录
                        // The argument map is turned into a UserInfo bean. Its JSON is stored
                        // under "UserInfo" and its token under "token", then APP_LOGIN_OK is
                        // posted with the bean. The preferences are written before the event goes
                        // out, so a subscriber that reads them when the event arrives sees the new
                        // values.
                        UserInfo userInfoBean = GsonUtil.fromJson(JSONObject.toJSONString(call.arguments), UserInfo.class);
                        userInfoBean.setToken(userInfoBean.getToken());
                        SPUtils.put(MainApplication.getActivity(), "UserInfo", GsonUtil.toJson(userInfoBean));
                        SPUtils.put(MainApplication.getActivity(), "token", userInfoBean.getToken());
                        MessageWrap logiMsg = new MessageWrap();
                        logiMsg.setObject(userInfoBean);
                        logiMsg.setTag(EventConstants.APP_LOGIN_OK);
                        EventBus.getDefault().post(logiMsg);
                        // Sends the stored user info back to the Flutter side so Dart pages pick
                        // up the login.
                        FlutterManger.getInstance().sendToFlutterUserInfo();
                        break;
                    case "logout":
                        // Clears every stored preference, not only the login keys, and drops the
                        // cached MainApplication.userInfo before native subscribers
                        // (MSG_LOGOUT_CODE) and Flutter (sendToFlutterLogout) are told.
                        SPUtils.clear(MainApplication.getActivity());
                        MainApplication.userInfo = null;
                        MessageWrap userMsg = new MessageWrap();
                        userMsg.setTag(EventConstants.MSG_LOGOUT_CODE);
                        EventBus.getDefault().post(userMsg);
                        FlutterManger.getInstance().sendToFlutterLogout();

                        break;
                    case "showSharePoster":             //分享海报
                        // When parsing yields null, the method returns from onMethodCall entirely
                        // instead of breaking out of the switch.
                        SharePositionBean sharePositionBean = GsonUtil.fromJson(JSONObject.toJSONString(call.arguments), SharePositionBean.class);
                        if (null == sharePositionBean) {
                            return;
                        }
                        // The URL of each imgArr entry is copied into pics, and the pics count
                        // picks the screen. One URL opens MakeSharePosterActivity with sharePicUrl
                        // set. Two or more open MakeShareImgActivity with the whole array. An
                        // empty imgArr gives a zero-length array, so nothing opens. Example: three
                        // entries give pics of length 3, which leads to MakeShareImgActivity.
                        int size = sharePositionBean.getImgArr().size();
                        String[] strings = new String[size];
                        for (int i = 0; i < size; i++) {
                            strings[i] = sharePositionBean.getImgArr().get(i).getUrl();
                        }
                        sharePositionBean.setPics(strings);
                        if (null != sharePositionBean.getPics()) {
                            ShareImgCommonBean commonImgBean = new ShareImgCommonBean();
                            commonImgBean.sharePositionBean = sharePositionBean;
                            commonImgBean.type = 7;
                            if (sharePositionBean.getPics().length == 1) {
                                commonImgBean.sharePicUrl = sharePositionBean.getPics()[0];
                                MakeSharePosterActivity.newInstance(activity,commonImgBean);
                            }else if(sharePositionBean.getPics().length>1){
                                commonImgBean.pics =sharePositionBean.getPics();
                                MakeShareImgActivity.newInstance(activity,commonImgBean);
                            }
                        }

                        break;
                    case "showCommissionInfo":          //分享佣金赚钱
                    case "showPromotionPoster":         //大神界面分享得海报
                        // Both method names share this branch. The Integer argument is passed
                        // straight to the commission dialog, which is then shown.
                        CustomCommissionDialog commissionDialog = new CustomCommissionDialog(MainApplication.getActivity(), (Integer) call.arguments());
                        commissionDialog.show();
                        break;
                    case "goodDetailShareImage":        //分享商品详情图片到微信
                        // The share dialog is built in mode 2. The image URL argument is read only
                        // when the user taps a target. WEIXIN and WEIXIN_CIRCLE share that image,
                        // and any other medium does nothing.
                        new ShareDialog.Builder(MainApplication.getActivity(), 2)
                                .setShareListener(new ShareDialog.OnShareClickListener() {
                                    @Override
                                    public void shareListener(SHARE_MEDIA media) {
                                        switch (media) {
                                            case WEIXIN:
                                                ShareUtil.getInstance(MainApplication.getActivity()).shareImg(MainApplication.getActivity(), SHARE_MEDIA.WEIXIN, (String) call.arguments());
                                                break;
                                            case WEIXIN_CIRCLE:
                                                ShareUtil.getInstance(MainApplication.getActivity()).shareImg(MainApplication.getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, (String) call.arguments());
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                })
                                .creat()
                                .show();
                        break;
                    case "goodDetailShareGoods":        //分享商品  直转直接跳转创建链接分享到手机分享
                        // Of the parsed bean, only activityId is used. createShareIcon fetches the
                        // share content from the server and shows the share dialog when the
                        // response arrives.
                        KoiShareBean koiShareBean = GsonUtil.fromJson(JSONObject.toJSONString(call.arguments()), KoiShareBean.class);
                        createShareIcon(koiShareBean.getActivityId(), MainApplication.getActivity());
                        break;
                    case "showShareMaterPage":          //跳转到分享素材页面
                        // The material id arrives as a String and is parsed to int, so text that
                        // is not a number throws NumberFormatException. An empty string is passed
                        // as the third argument.
                        KoiSourceMaterialActivity.newInstance(activity, Integer.parseInt((String) call.arguments()), "");
                        break;
                    case "openOrderListPayPage":
                        // The argument is unboxed to int and passed with a third argument of 1.
                        // openOrderDetails below opens the same activity through its two-argument
                        // form.
                        ActivityOrderInfoActivity.newInstance(activity, (int) call.arguments(), 1);
                        break;
                    case "setTabBarHidden":
                        MessageWrap tabBarMsg = new MessageWrap();
                        // The Dart value is carried in the MessageWrap type field under
                        // MSG_TYPE_UPDATE_BOTTOM_STATUS_VISIABLE. The EventBus subscriber decides
                        // what each value means for the bottom bar.
                        tabBarMsg.setType((Integer) call.arguments());
                        tabBarMsg.setTag(EventConstants.MSG_TYPE_UPDATE_BOTTOM_STATUS_VISIABLE);
                        EventBus.getDefault().post(tabBarMsg);
                        break;
                    case "showGamepPage":
                        // The page URL is RelyConfig.BASE_SHARE_HOST with "gameXZD" appended
                        // directly, so any separating slash must already end the host value.
                        WebViewActivity.newInstance(activity, RelyConfig.BASE_SHARE_HOST + "gameXZD");
                        break;
                    case "saveImageToLibrary":        //保存图片
                        // The argument is the image URL, which DownloadSaveImg downloads to local
                        // storage for the given activity.
                        DownloadSaveImg.getInstance().donwloadImgToLocal(activity, (String) call.arguments(), new DownloadSaveImg.downImageListener() {
                            @Override
                            public void onFinish(String savePath) {

                            }

                            @Override
                            public void onError() {

                            }
                        });
                        break;
                    case "saveVideoToLibrary":         //保存视频
                        // The user gets a toast when the video download starts, one on success and
                        // one on failure. Progress updates are not shown.
                        DownLoadUtil.getInstance().download(activity, (String) call.arguments(), new DownLoadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadStart(String url) {
                                ToastUtils.showToast(activity, "视频开始下载中...");
                            }

                            @Override
                            public void onDownloading(int progress) {

                            }

                            @Override
                            public void onDownloadSuccess(String path) {
                                ToastUtils.showToast(activity, "视频下载成功");
                            }

                            @Override
                            public void onDownloadFailed() {
                                ToastUtils.showToast(activity, "视频下载失败");
                            }
                        });
                        break;
                    case "showGoodsDetail":             //跳转到商品详情
                        // The goods id is unboxed from Integer and used to open the details
                        // screen.
                        KoiDetailsNewActivity.newInstance(activity, ((Integer) call.arguments()).intValue());
                        break;
                    case "showMyBonus":                 //跳转到我的分红
                        MyProfitActivity.newInstance(activity);
                        break;
                    case "showWebView":                 //跳转到H5页面
                        WebViewActivity.newInstance(activity, (String) call.arguments());
                        break;
                    case "openOrderDetails":            //跳转到订单详情
                        ActivityOrderInfoActivity.newInstance(activity, ((Integer) call.arguments()).intValue());
                        break;
                    case "showGetCouponAlert":          //弹出优惠券列表框
                        // The coupon dialog is shown only when both the parsed bean and its coupon
                        // list are non-null. Otherwise the call does nothing.
                        CouponTotalVOFlutter couponTotalVOFlutter = GsonUtil.fromJson(JSONObject.toJSONString(call.arguments()), CouponTotalVOFlutter.class);
                        if (null != couponTotalVOFlutter && null != couponTotalVOFlutter.getCouponVOS()) {
                            KoiDetailsCouponListDialog koiDetailsCouponListDialog = new KoiDetailsCouponListDialog(MainApplication.getActivity(), couponTotalVOFlutter.getCouponVOS());
                            koiDetailsCouponListDialog.show();
                        }
                        break;
                    case "showGoodsMealAlert":        //选择报名套餐
                        // With isOpenSale == 1 and a flash sale whose start time is still ahead,
                        // the package dialog is not shown. The start time is in seconds and the
                        // clock in milliseconds, so it is multiplied by 1000L. The long factor
                        // keeps large second values from overflowing int. Example: a start of 100
                        // s becomes 100000 ms. At 50000 ms, 50000 < 100000, so the sale has not
                        // started: a reminder is requested if isRemindOk is 0, and the method
                        // returns either way. All other cases open the package dialog with
                        // formPage 0.
                        KoiDetailsFlutter koiDetailsFlutter = GsonUtil.fromJson(JSONObject.toJSONString(call.arguments()), KoiDetailsFlutter.class);
                        KoiDetailsBean koiDetailsBean = koiDetailsFlutter.getDetailData();
                        //报名正常流程
                        if (koiDetailsBean.getIsOpenSale() == 1) {//首先判断时候开启限时购
                            if (null != koiDetailsBean.getActivityFlashSaleDto() && (System.currentTimeMillis() < koiDetailsBean.getActivityFlashSaleDto().getFlashSaleTimeStart() * 1000L)) {//限时购买未开始
                                if (koiDetailsBean.getIsRemindOk() == 0) {//未提醒，可以提醒
                                    remindUserOpenFlash(koiDetailsBean.getActivityId(),MainApplication.getActivity());
                                }
                                return;
                            }else{
                                selecteSetMeal(koiDetailsBean, 0, koiDetailsFlutter.getPackgeData(), MainApplication.getActivity());
                            }
                        } else {
                            selecteSetMeal(koiDetailsBean, 0, koiDetailsFlutter.getPackgeData(), MainApplication.getActivity());
                        }
                        break;
                    case "showVideoPlayer":
                        FullVideoActivity.newInstance(activity, (String) call.arguments());
                        break;
                    case "previewImage":        //查看图片
                        // The viewer opens only when the parsed image list has at least one entry.
                        // The index is passed as Dart sent it.
                        PicScanDetails picScanDetails = GsonUtil.fromJson(JSONObject.toJSONString(call.arguments()), PicScanDetails.class);
                        if (picScanDetails != null) {
                            if (picScanDetails.getImagesArray() != null && picScanDetails.getImagesArray().size() > 0) {
                                ImageUrlUtil.openBigPicByIndex(activity, picScanDetails.getImagesArray(), picScanDetails.getIndex());
                            }
                        }
                        break;
                    case "shareWXFriend":       //分享群 到微信好友
                        // Shares a web page to a WeChat friend using the group's title, content,
                        // URL and image.
                        GroupListDetailsBean groupListDetailsBeanFriend = GsonUtil.fromJson(JSONObject.toJSONString(call.arguments()), GroupListDetailsBean.class);
                        if (groupListDetailsBeanFriend != null) {
                            ShareUtil.getInstance(MainApplication.getActivity()).shareWeb(MainApplication.getActivity(), SHARE_MEDIA.WEIXIN, groupListDetailsBeanFriend.getWebShareTitle(), groupListDetailsBeanFriend.getWebShareContact(), groupListDetailsBeanFriend.getWebShareUrl(), groupListDetailsBeanFriend.getWebShareImage());
                        }
                        break;
                    case "shareWXCircle":       //分享群 到微信朋友圈
                        // For the WeChat moments timeline, title and content are joined as the
                        // title, so "A" and "B" give "AB", and the content is also passed
                        // separately.
                        GroupListDetailsBean groupListDetailsBean = GsonUtil.fromJson(JSONObject.toJSONString(call.arguments()), GroupListDetailsBean.class);
                        if (groupListDetailsBean != null) {
                            ShareUtil.getInstance(MainApplication.getActivity()).shareWeb(MainApplication.getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, groupListDetailsBean.getWebShareTitle() + groupListDetailsBean.getWebShareContact(), groupListDetailsBean.getWebShareContact(), groupListDetailsBean.getWebShareUrl(), groupListDetailsBean.getWebShareImage());
                        }
                        break;
                    case "showSmallLessonSchedule":         //跳转到小课进度页面
                        CourseListHistoryActivity.newInstance(MainApplication.getActivity());
                        break;
                    case "getPushId":                       //获取设备推送id
                        // Replies at once with the JPush registration id of this device.
                        result.success(JPushInterface.getRegistrationID(MainApplication.getApplication()));
                        break;
                    case "openWechat":                      //微信授权登录
                        // Sends a WeChat auth request with the user-info scope. The Result goes
                        // into the static WXEntryActivity.result, with type 1, so the reply is
                        // sent from WXEntryActivity when WeChat returns. A second openWechat
                        // before the first finishes overwrites the stored Result.
                        SendAuth.Req req = new SendAuth.Req();
                        //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        ProxyRelyApplication.api.sendReq(req);
                        WXEntryActivity.type = 1;
                        WXEntryActivity.result = result;
                        break;
                    case "clearCache":                      //清除缓存
                        // Clearing happens only after the user confirms in the ask dialog. On
                        // confirm the dialog closes, a toast appears and all cache is cleared.
                        // After a 2000 ms timer, the remaining cache size in bytes is sent as the
                        // reply.
                        DialogManager.showAskDialog(MainApplication.getActivity(), "提示", "是否确认清除缓存？", "清除", new DialogInter.OnClickListeners() {
                            @Override
                            public void onClick(Dialog dialog, int which) {
                                dialog.dismiss();
                                ToastUtils.showToast(MainApplication.getActivity(), "清除中...");
                                DataCleanManager.clearAllCache(MainApplication.getActivity());
                                RxTimerUtil.timers(2000, new RxTimerUtil.IRxNext() {
                                    @Override
                                    public void doNext(long number) {
                                        try {
                                            result.success(DataCleanManager.getTotalCacheSizeByte(MainApplication.getActivity()));
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            }
                        });
                        break;
                    case "payMethodByWX":                   //微信支付
                        // The server's prepay fields are copied into a WeChat PayReq, with the
                        // timestamp turned into a String. WXPayEntryActivity keeps the Result so
                        // the payment callback can reply. A null bean sends no request.
                        PayWxOrderBean orderBean = GsonUtil.fromJson(JSONObject.toJSONString(call.arguments()), PayWxOrderBean.class);
                        if (null != orderBean) {
                            PayReq wxReq = new PayReq();
                            wxReq.appId = orderBean.getAppid();
                            wxReq.partnerId = orderBean.getPartnerid();
                            wxReq.prepayId = orderBean.getPrepayid();
                            wxReq.packageValue = orderBean.getPackagevalue();
                            wxReq.nonceStr = orderBean.getNoncestr();
                            wxReq.timeStamp = String.valueOf(orderBean.getTimestamp());
                            wxReq.sign = orderBean.getSign();
                            MainApplication.getWXApi().sendReq(wxReq);
                            WXPayEntryActivity.result = result;
                        }
                        break;
                    case "payMethodByAliPay":               //支付宝支付
                        // Only this call sets _result, so the Alipay reply in mHandler goes to the
                        // pay call even when other calls arrive while the payment runs.
                        _result = result;
                        // The arguments are turned into text with String.valueOf and used as the
                        // Alipay order string.
                        openAliPay(String.valueOf(call.arguments));
                        break;
                    case "goHomeIndex":                       //跳转到home主页
                        // Closes every activity that AppManager tracks except MainActivity, then
                        // posts MSG_TYPE_GO_HOME for subscribers to act on.
                        AppManager.getInstance().finishExceptActivity(MainActivity.class);
                        MessageWrap messageWrap = new MessageWrap();
                        messageWrap.setTag(EventConstants.MSG_TYPE_GO_HOME);
                        EventBus.getDefault().post(messageWrap);
                        break;
                    case "pickImage":      // 选择相册
                        // The Result goes to SelectImageActivity, which sends the reply. The
                        // Integer argument is passed on with it.
                        SelectImageActivity.newInstance(MainApplication.getActivity(), result, (Integer) call.arguments);
                        break;
                    case "shareWXFriendNetImg":       //分享图片到微信好友
                        // String.valueOf turns the argument into the image URL, so a null argument
                        // becomes the text "null" instead of throwing.
                        ShareUtil.getInstance(MainApplication.getActivity()).shareImg(MainApplication.getActivity(), SHARE_MEDIA.WEIXIN, String.valueOf(call.arguments));
                        break;
                    case "shareWXCircleNetImg":       //分享图片到微信朋友圈
                        ShareUtil.getInstance(MainApplication.getActivity()).shareImg(MainApplication.getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, String.valueOf(call.arguments));
                        break;
                     case  "addShoppingCartUpdate"://更新
                         // The update is forwarded to the shopping-cart channel whatever channel
                         // it arrived on. This relies on a handler built with index 3 having set
                         // MainApplication.shoppingCartChannel.
                         MainApplication.shoppingCartChannel.invokeMethod("addShoppingCartUpdate",null);
                         break;
                    case "showMapOptionDialog": // 调起地图弹窗
                        // Opens MapActivity with the place name, address, latitude and longitude
                        // from the parsed bean.
                        KoiMapListBean koiMapListBean = GsonUtil.fromJson(JSONObject.toJSONString(call.arguments()), KoiMapListBean.class);
                        MapActivity.newInstance(MainApplication.getActivity(), koiMapListBean.getName(), koiMapListBean.getAddress(), koiMapListBean.getLatitude(), koiMapListBean.getLongitude());
                        break;
                    default:
                        result.notImplemented();
                        break;
                }
            }
        });
    }

    /**
     * 提醒用户限时购开启
     *
     * @param activityId
     * @param activity
     */
    private void remindUserOpenFlash(long activityId,final Activity activity) {
        // Sends activityId to the flash-sale reminder endpoint. On success the server's result
        // message is shown as a toast, and on error the exception message is shown. onStart and
        // onFinish only defer to the base callback.
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("activityId", activityId);
        URLRequest.getUrlRequest().remindUserOpenFlash(this, requestParams, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(MessageResponseBody<String> messageResponseBody) {
                if (null != messageResponseBody) {
                    ToastUtils.showToast(activity, messageResponseBody.getResultMessage());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showToast(activity,e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Returns without showing anything when the details bean is null or the package list is null
     * or empty. The click listener is attached right after show(). Taps arrive later on the main
     * thread, so the listener is in place before any tap is handled.
     */
    private void selecteSetMeal(KoiDetailsBean koiDetailsBean, int formPage, List<KoiEnrollSetMealBean> packgeData,final Activity activity) {
        if (null == koiDetailsBean || null == packgeData || packgeData.size() <= 0) {
            return;
        }
        KoiEnrollSelectSetMealDialog koiEnrollSelectSetMealDialog = new KoiEnrollSelectSetMealDialog(activity,
                packgeData, formPage, koiDetailsBean);
        koiEnrollSelectSetMealDialog.show();
        koiEnrollSelectSetMealDialog.setListener(new KoiEnrollSelectSetMealDialog.onItemClickListener() {
            @Override
            public void onClick(KoiEnrollSetMealBean koiEnrollSetMealBean) {
                // A tap leads on only for a logged-in user, and otherwise does nothing. The
                // WalletBean takes the activity id and the chosen package id and count. Business
                // id is 0 when there is no BusinessDto. fromPage is set to 0 whatever formPage was
                // given.
                if (isUserInfo(activity)) {
                    WalletBean walletBean = new WalletBean();
                    walletBean.setAvtivityId(koiDetailsBean.getActivityId());
                    if (null != koiDetailsBean.getBusinessDto()) {
                        walletBean.setBusinessId(koiDetailsBean.getBusinessDto().getBusinessId());
                    } else {
                        walletBean.setBusinessId(0);
                    }
                    walletBean.setFromPage(0);
                    walletBean.setPackId(koiEnrollSetMealBean.getPackageId());
                    walletBean.setSecKillType(koiDetailsBean.getIsStartSale());
                    walletBean.setPackNum(koiEnrollSetMealBean.selectPackageCount);
                    walletBean.setIsGroupSales(koiDetailsBean.getIsJoinGroupOrderActivity());
                    KoiEnrollNewActivity.newInstance(activity, walletBean);
                }
            }
        });

    }

    /**
     * Returns true exactly when MainApplication holds a user. The activity parameter is not read.
     */
    public boolean isUserInfo(Activity activity) {
        if (MainApplication.getUserInfo() != null) {
            return true;
        }
        return false;
    }

    /***
     * 获取分享得图标
     */
    private void createShareIcon(long activityId, final Activity activity) {
        // Requests share content for activityId with "photo" set to false. On success the share
        // dialog opens with the returned web title, content, URL and image for WeChat friend or
        // timeline. On error the exception message is shown as a toast.
        RequestParams params = new RequestParams();
        params.addParams("activityId", activityId);
        params.addParams("photo", false);
        URLRequest.getUrlRequest().createShareIcon(this, params, new ResponseCallback<KoiShareBean>() {

            @Override
            public void onStart(Request<KoiShareBean, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(KoiShareBean koiShareBean) {
                // The bean is copied to a final local so the anonymous share listener can read it
                // after the dialog opens.
                final KoiShareBean finalKoiShareBean = koiShareBean;
                if (koiShareBean == null || koiShareBean == null) {
                    return;
                }
                new ShareDialog.Builder(activity, 2)
                        .setShareListener(new ShareDialog.OnShareClickListener() {
                            @Override
                            public void shareListener(SHARE_MEDIA media) {
                                switch (media) {
                                    case WEIXIN:
                                        ShareUtil.getInstance(activity).shareWeb(activity, SHARE_MEDIA.WEIXIN,
                                                finalKoiShareBean.getWebShareTitle(),
                                                finalKoiShareBean.getWebShareContact(),
                                                finalKoiShareBean.getWebShareUrl(),
                                                finalKoiShareBean.getWebShareImage());
                                        break;
                                    case WEIXIN_CIRCLE:
                                        ShareUtil.getInstance(activity).shareWeb(activity, SHARE_MEDIA.WEIXIN_CIRCLE,
                                                finalKoiShareBean.getWebShareTitle(),
                                                finalKoiShareBean.getWebShareContact(),
                                                finalKoiShareBean.getWebShareUrl(),
                                                finalKoiShareBean.getWebShareImage());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                        .creat()
                        .show();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showToast(activity,e.getMessage());
            }

        });
    }

    /**
     * Holds the Result of the pending payMethodByAliPay call until mHandler replies with the
     * Alipay outcome.
     */
    private MethodChannel.Result _result;

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * is sent to mHandler with what = 1, which brings the reply back to the handler's thread,
     * where the Flutter Result is answered.
     */
    private void openAliPay(String payParam) {
        final String orderInfo = payParam;   // 订单信息

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MainApplication.getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler is tied to the looper of the thread that builds this instance, the
     * same thread that runs the constructor.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Status "9000" sends errMsg as null, "6001" sends the cancel text, and any
                    // other status keeps the failure text. Dart receives the map {errMsg: value},
                    // so a null errMsg marks a successful payment.
                    String resultStatus = payResult.getResultStatus();
                    HashMap<String, Object> map = new HashMap<>();
                    String errmsg = "支付失败";
                    switch (resultStatus) {
                        case "9000":
                            errmsg = null;
                            break;
                        case "6001":
                            errmsg = "支付取消";
                            break;
                        default:
                            break;
                    }
                    map.put("errMsg", errmsg);
                    _result.success(map);
                    break;
                }
                default:
                    break;
            }
        }
    };
}
