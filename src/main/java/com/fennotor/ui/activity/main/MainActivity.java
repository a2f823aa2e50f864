/*
 * Hosts the app's main tabbed screen and sends the user on to detail screens from several sources:
 * a deep-link bean passed in the launch intent or posted later on the event bus, server-driven
 * activity pop-ups, and clipboard exchange codes. Startup runs the clipboard and home pop-up
 * checks, prefetches a launch-ad image, and schedules the deep-link dispatch. Event-bus messages
 * switch tabs, toggle the bottom bar and refresh the Flutter-based profile page after login or
 * logout. A binder registered with Andromeda lets a WebView process fetch the current token, and
 * the remote side hands back its own endpoint so tokens can be pushed to it. Back presses are
 * routed to the visible Flutter tab's MethodChannel while the bottom bar is hidden; otherwise a
 * second press within two seconds exits the app.
 */
package com.fennotor.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.aidl.MessageAidl;
import com.fennotor.base.aidl.WebViewMessage;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.login.UserInfo;
import com.fennotor.bean.main.EventalizationBean;
import com.fennotor.bean.main.GuideBean;
import com.fennotor.bean.main.MainActivityUrlBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.other.AppVersionBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.community.ArticleDetailsActivity;
import com.fennotor.ui.activity.community.CommunityOriginalDetailActivity;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.other.GuidePagesActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.ui.dataBinders.AircleDataBinder;
import com.fennotor.ui.dialog.MainSprintOrderTipDialog;
import com.fennotor.ui.dialog.VersionTipDialog;
import com.fennotor.ui.view.MainDelegate;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DownloadSaveImg;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.SPUtils;
import com.fennotor.utils.other.SharePreUtil;
import com.fennotor.utils.other.TimeUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.vise.log.ViseLog;

import io.flutter.plugin.common.MethodChannel;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.qiyi.video.svg.Andromeda;

/**
 * 主页1级页面（MainActivity）
 */
@ViewBinderRouter(dataBinder = AircleDataBinder.class, viewDelegate = MainDelegate.class)
public class MainActivity extends BaseActivity<MainDelegate>
        implements View.OnClickListener {
    /**
     * Last type value from a bottom-bar visibility message: 0 shows the bar, anything else hides
     * it, and exit() treats 1 as "forward back presses to Flutter".
     */
    private int type = 0;
    public static boolean isExist;
    /**
     * Time of the last "press again to exit" toast, compared in exit() to detect a second back
     * press within 2000 ms.
     */
    private long exitTime;
    /**
     * Remote WebView endpoint handed over through setMessageAidlImpl; stays null until the other
     * process registers, and while null no message can be sent or read.
     */
    private WebViewMessage observerMessage;
    /**
     * Created at most once per activity so repeated version checks don't stack dialogs.
     */
    private VersionTipDialog versionTipDialog;
    private EventalizationBean eventalizationBean ;

    /**
     * The bean goes into the intent under the key "EventalizationBean", which onCreate reads back
     * with getSerializableExtra under the same key.
     */
    public static void newInstance(Context context, EventalizationBean EventalizationBean) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("EventalizationBean", EventalizationBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isExchangeKoi = true;
        openExchangeOrSign();
        openSprintOrderDialog();

        GuidePagesActivity guidePagesActivity = new GuidePagesActivity();
        if (guidePagesActivity.isFinishing()) {
            guidePagesActivity.finish();
        }
        initStartPhotoAdv();
        // A missing extra leaves the bean null, and handleEventalization then schedules nothing.
        eventalizationBean = (EventalizationBean) getIntent().getSerializableExtra("EventalizationBean");
        // The one-second delay lets the main screen come up before a detail screen is opened over
        // it.
        handleEventalization(1000);
    }

    @Override
    protected void initBaseWindow() {

    }

    @Override
    protected void initBasics() {
        // Static flag shared with other code; onDestroy sets it back to false.
        isExist = true;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Makes observedMessage reachable from other processes; onDestroy calls unbind for the
        // same interface.
        Andromeda.registerRemoteService(WebViewMessage.class, observedMessage);
        // A click from the delegate triggers the "mine" pop-up request, which is throttled
        // separately from the home pop-up.
        getViewDelegate().setListener(new MainDelegate.onClickListener() {
            @Override
            public void onClick() {
                getActivityPushMine();
            }
        });
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }

    /**
     * Waits ms milliseconds, then dispatches both the share deep link and the ad-click link if
     * either is present. The lambda reads the field when the timer fires, so a bean replaced by a
     * 20001 event before then is the one dispatched.
     */
    private void handleEventalization(long ms){
        if(eventalizationBean!=null) {
            RxTimerUtil.timer(ms, aLong -> {
                if (eventalizationBean.getShareBean() != null) {
                    EventalizationBean.ShareBean shareBean = eventalizationBean.getShareBean();
                    actionToActivity(shareBean.getAction(), shareBean.getShareId(), shareBean.getShareData(), shareBean.getShare());
                }
                if (eventalizationBean.getAdClicksBean() != null) {
                    EventalizationBean.AdClicksBean adClicksBean = eventalizationBean.getAdClicksBean();
                    actionToActivity(adClicksBean.getAdvType(), adClicksBean.getClickdata());
                }
            });
        }
    }
    /**
     * Maps a share action string to a detail screen, opened from MainApplication.getActivity() and
     * not necessarily from this activity. Long.valueOf runs before the action is checked, so a
     * non-numeric shareId throws NumberFormatException even when the action is empty.
     */
    private void actionToActivity(String action,String shareId,String shareData,String share){
        long ids = 0;
        if(!TextUtils.isEmpty(shareId)){
            ids=  Long.valueOf(shareId);
        }
        if(TextUtils.isEmpty(action))
            return;
        switch (action){

            case "WEBHTTP":
                // For web links the share data is URL-decoded before use, e.g. "a%2Fb" becomes
                // "a/b".
                WebViewActivity.newInstance(MainApplication.getActivity(), AppUtils.URLDecode(shareData));
                break;
            // This action is accepted but opens nothing, and unknown actions likewise fall out of
            // the switch.
            case "ORGANdETAILS":
                break;
            case "COURSEDETAILS":
                TrainCourseDetailActivity.newInstance(MainApplication.getActivity(),ids,share,shareData);
                break;
            case "GAMEDETAILS":
                MatchInfoActivity.newInstance(MainApplication.getActivity(),ids);
                break;
            case "ACTIVITYDETAILS":
                ActivityDetailActivity.newInstance(MainApplication.getActivity(),ids);
                break;
            case "TRENDSDETAILS":
                CommunityOriginalDetailActivity.newInstance(MainApplication.getActivity(),ids);
                break;
            case "ESSAYDETAILS":
                ArticleDetailsActivity.newInstance(MainApplication.getActivity(),ids);
                break;
            case "KOIDETAILS":
                // The koi screen takes an int id, so shareId is parsed again with Integer.valueOf,
                // which throws on values outside the int range.
                int koiId=0;
                if(!TextUtils.isEmpty(shareId)){
                    koiId = Integer.valueOf(shareId);
                }
                KoiDetailsNewActivity.newInstance(MainApplication.getActivity(),koiId,shareData,share);
                break;
        }
    }

    /**
     * Ad-click routing: types 1 to 3 parse data as a long id, type 4 as an int koi id with fixed
     * "XZB" and empty extras, and type 5 uses data as the URL as given. Any other type, or empty
     * data, opens nothing.
     */
    public void actionToActivity(int adType,String data){
        if(TextUtils.isEmpty(data))
            return;
        switch (adType){
            case 1:
                ActivityDetailActivity.newInstance(MainApplication.getActivity(),Long.valueOf(data));
                break;
            case 2:
                MatchInfoActivity.newInstance(MainApplication.getActivity(),Long.valueOf(data));
                break;
            case 3:
                TrainCourseDetailActivity.newInstance(MainApplication.getActivity(),Long.valueOf(data));
                break;
            case 4:
                KoiDetailsNewActivity.newInstance(MainApplication.getActivity(),Integer.valueOf(data),"XZB","");
                break;
            case 5:
                WebViewActivity.newInstance(MainApplication.getActivity(),data);
                break;
        }
    }

    public void initStartPhotoAdv() {
        // Fetches the launch-ad description and caches its image locally; errors are ignored, so
        // the previously saved ad stays in place.
        URLRequest.getUrlRequest().startPhotoAdv(MainActivity.this, new ResponseCallback<GuideBean>() {
            @Override
            public void onSuccess(GuideBean bean) {
                if (bean != null)
                    DownloadSaveImg.getInstance().donwloadImg(MainActivity.this, bean.getAdvUrl(), "staerPage.jpg", new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            try {
                                if (file.exists()) {
                                    // Clears the guideImg cache directory, passing the freshly
                                    // downloaded file along, before the stored record is updated
                                    // to point at it.
                                    FileUtils.deleteRecursively(new File(AppUtils.GetSdPath() + "/Android/data/com.fennotor/cache/guideImg/"), file);
                                    // The remote URL is swapped for the local path, so the JSON
                                    // saved under the key "GuidePagesActivity" references the file
                                    // on disk.
                                    bean.setAdvUrl(file.getAbsolutePath());
                                    SPUtils.put(MainActivity.this, "GuidePagesActivity", GsonUtil.toJson(bean));
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onMessageEvent(MessageWrap messageWrap) {
        super.onMessageEvent(messageWrap);
        // The superclass handles the message first; the tags below add main-screen behaviour on
        // top.
        switch (messageWrap.getTag()) {
            case EventConstants.APP_LOGIN_OK:
                MessageWrap message = new MessageWrap();
                message.setTag(EventConstants.MSG_TYPE_MAIN_REFRESH);
                // Other subscribers are told to refresh before the token is forwarded and the
                // Flutter page reloads.
                EventBus.getDefault().post(message);
                if (messageWrap.getObject() != null){
                    UserInfo userInfo = (UserInfo) messageWrap.getObject();
                    // The token is pushed to the WebView under message type 1000, the same type
                    // that getMessage answers, so both directions agree on the key.
                    if (userInfo!=null && !TextUtils.isEmpty(userInfo.getToken())){
                        //把token发送给WebView
                        MessageAidl messageAidl = new MessageAidl(1000);
                        messageAidl.obj = userInfo.getToken();
                        sendMessageAidl(messageAidl);
                    }
                }
                //重新加载个人中心页面
                getViewDelegate().getMainFragementFlutter().refresh();
                break;
            case EventConstants.MSG_LOGOUT_CODE:
                MessageWrap message1 = new MessageWrap();
                message1.setTag(EventConstants.MSG_TYPE_MAIN_REFRESH);
                EventBus.getDefault().post(message1);
                //重新加载个人中心页面
                getViewDelegate().getMainFragementFlutter().refresh();
                break;

            // Carries a new deep-link bean while the activity is already running; the shorter 500
            // ms delay replaces the startup one.
            case 20001:
                eventalizationBean = (EventalizationBean) messageWrap.getObject();
                handleEventalization(500);
                break;

            case EventConstants.MSG_TYPE_GO_SHOPPING_CART:
                // Switches to tab index 2; exit() has no Flutter channel for this index.
                getViewDelegate().setCurrentItem(2);
                break;
            case EventConstants.MSG_TYPE_GO_HOME:    //跳转制首页
                getViewDelegate().setCurrentItem(0);
                break;

            case EventConstants.MSG_TYPE_UPDATE_BOTTOM_STATUS_VISIABLE:
                if (getViewDelegate().getmBottomNav() != null) {
                    // The type is stored before visibility changes so exit() knows whether back
                    // presses belong to Flutter.
                    type = messageWrap.getType();
                    getViewDelegate().getmBottomNav().setVisibility(messageWrap.getType() == 0 ? View.VISIBLE : View.GONE);
                }


        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from bindEvenListener so the remote service no longer points at
        // this destroyed activity.
        Andromeda.unbind(WebViewMessage.class);
        isExist = false;
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        exit();
    }

    public void exit() {
        // A full-screen video player consumes the back press first.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        // Example: exitTime 0 and a press at 10000 ms gives a gap above 2000, so the toast shows
        // and exitTime becomes 10000; a press at 11500 ms gives 1500 and the app exits.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            // While type is 1 the press goes to the visible tab's Flutter channel and exitTime is
            // not updated, so later presses keep going to Flutter.
            if (type == 1) {
                MethodChannel methodChannel = null;
                switch (getViewDelegate().getIndex()) {
                    case 0:
                        methodChannel = MainApplication.mainChannel;
                        break;
                    case 1:
                        methodChannel = MainApplication.typeChannel;
                        break;
                    case 3:
                        methodChannel = MainApplication.shoppingCartChannel;
                        break;
                    case 4:
                        methodChannel = MainApplication.mineChannel;
                        break;
                }
                // Tab index 2, or any index without a channel, leaves methodChannel null and the
                // press is swallowed.
                if (methodChannel == null) {
                    return;
                }
                methodChannel.invokeMethod("androidBack", "");
            } else {
                toast(getRes().getString(R.string.exit_program));
                exitTime = System.currentTimeMillis();
            }
        } else {
            AppManager.getInstance().appExit();
        }

    }

    /**
     * Does nothing until the remote side has registered; a RemoteException is only logged, so the
     * caller can't tell the message was lost.
     */
    public void sendMessageAidl(MessageAidl messageAidl) {
        if (observerMessage != null) {
            try {
                observerMessage.setMessage(messageAidl);
            } catch (RemoteException e) {
                ViseLog.e("发送失败");
            }
        }
    }

    /**
     * Returns null when no remote endpoint is registered, when the call fails, or when the remote
     * side has nothing for the type.
     */
    public MessageAidl getMessageAidl(int type) {
        MessageAidl messageAidl = null;
        if (observerMessage != null) {
            try {
                messageAidl = observerMessage.getMessage(type);
            } catch (RemoteException e) {
                ViseLog.e("获取失败");
            }
        }
        return messageAidl;
    }

    /**
     * Built in a field initializer, so the binder exists before any lifecycle method can register
     * it.
     */
    IBinder observedMessage = new WebViewMessage.Stub() {
        @Override
        public void setMessageAidlImpl(WebViewMessage impl) throws RemoteException {
            // The remote process passes its own interface here; it is later used by
            // sendMessageAidl and getMessageAidl.
            observerMessage = impl;
        }

        @Override
        public MessageAidl getMessage(int type) throws RemoteException {
            MessageAidl messageAidl = null;
            switch (type) {
                // Type 1000 returns the current token, or null when the user has no token; all
                // other types return null.
                case 1000:
                    if (!TextUtils.isEmpty(MainApplication.getToken())) {
                        messageAidl = new MessageAidl(1000);
                        messageAidl.obj = MainApplication.getToken();
                    }
                    break;
            }
            return messageAidl;
        }

        @Override
        public void setMessage(MessageAidl message) throws RemoteException {
        }
    }.asBinder();

    /**
     * On a required update the dialog is created once, forced when IsConststraint is 1, and made
     * non-cancelable; the clipboard and pop-up checks then run only after the user cancels it.
     * Without an update they run straight away.
     */
    private void appVersion() {
        URLRequest.getUrlRequest().appVersion(MainActivity.this,new ResponseCallback<AppVersionBean>() {
            @Override
            public void onSuccess(AppVersionBean bean) {
                if (bean != null) {
                    if (bean.getIsUpdate() == 1) {
                        if (versionTipDialog == null){
                            versionTipDialog = new VersionTipDialog(MainActivity.this,bean);
                            if (bean.getIsConststraint() == 1){
                                versionTipDialog.setForceUpdate(true);
                            }
                            versionTipDialog.show();
                            versionTipDialog.setCanceleables(false);
                        }
                        versionTipDialog.setVersionUpdateListener(new VersionTipDialog.onVersionUpdateListener() {
                            @Override
                            public void onCancle() {
                                openExchangeOrSign();
                                openSprintOrderDialog();
                            }
                        });
                    } else {
                        openExchangeOrSign();
                        openSprintOrderDialog();
                    }
                }
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    private void openExchangeOrSign(){
        // Clears the inherited exchange flag that onCreate set to true just before this call.
        isExchangeKoi = false;
        //获取剪贴板的鱼兑换码
        String exchangeCode = FileUtils.getCopyString(this);
        // Any non-empty clipboard text is treated as an exchange code and looked up with the
        // argument 0.
        if(!TextUtils.isEmpty(exchangeCode)){
            getActivityFishPackageDetailsByFishExchangeCode(exchangeCode, 0);
            return;
        }
    }

    private void openSprintOrderDialog(){
        getActivityPush();
    }

    //获取首页活动弹窗
    private void getActivityPush() {
        RequestParams requestParams = new RequestParams();
        // The "HOME_ACTIVITY_PUSH" type requests pop-ups for the home screen; the mine variant
        // uses its own type and preference keys.
        requestParams.addParams("type", "HOME_ACTIVITY_PUSH");
        URLRequest.getUrlRequest().getActivityPush(MainActivity.this, requestParams, new ResponseCallback<List<MainActivityUrlBean>>() {
            @Override
            public void onSuccess(List<MainActivityUrlBean> bean) {
                // Shows at most one dialog per response: the first activity not yet shown today
                // wins, and the loop breaks after showing it.
                if (bean != null && bean.size() > 0) {
                    String currentDate = TimeUtil.getCurrentYearMonthDay();
                    for (MainActivityUrlBean mainActivityUrlBean : bean) {
                        String pushTime = SharePreUtil.getString(MainActivity.this, "PushTime" + mainActivityUrlBean.getActivityId(), "");
                        String pushId = SharePreUtil.getString(MainActivity.this, "PushId" + mainActivityUrlBean.getActivityId(), "");

                        // An activity is skipped only when its stored id key matches and its
                        // stored day equals today. Example: id 7 with "PushId7" stored and today's
                        // date is skipped; on the next day the date differs, so it is shown again.
                        if (pushId.equals("PushId" + mainActivityUrlBean.getActivityId())) {
                            if (!pushId.equals("PushId" + mainActivityUrlBean.getActivityId()) || pushTime.equals(currentDate)) {
                                continue;
                            }
                        }
                        MainSprintOrderTipDialog mainSprintOrderTipDialog = new MainSprintOrderTipDialog(MainActivity.this, mainActivityUrlBean);
                        mainSprintOrderTipDialog.show();
                        // Both keys are written right after show(), so a second request on the
                        // same day skips this activity and may show the next one in the list.
                        SharePreUtil.putString(MainActivity.this, "PushTime" + mainActivityUrlBean.getActivityId(), currentDate);
                        SharePreUtil.putString(MainActivity.this, "PushId" + mainActivityUrlBean.getActivityId(), "PushId" + mainActivityUrlBean.getActivityId());
                        break;
                    }
                }
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }
    //获取我的弹窗
    private void getActivityPushMine(){
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("type","MINE_ACTIVITY_PUSH");
        URLRequest.getUrlRequest().getActivityPush(MainActivity.this, requestParams, new ResponseCallback<List<MainActivityUrlBean>>() {
            @Override
            public void onSuccess(List<MainActivityUrlBean> bean) {
                if (bean != null && bean.size() > 0) {
                    String currentDate = TimeUtil.getCurrentYearMonthDay();
                    for (MainActivityUrlBean mainActivityUrlBean : bean) {
                        String pushTime = SharePreUtil.getString(MainActivity.this, "PushTimeMine" + mainActivityUrlBean.getActivityId(), "");
                        String pushId = SharePreUtil.getString(MainActivity.this, "PushIdMine" + mainActivityUrlBean.getActivityId(), "");

                        // Skips this activity only if it was already recorded under the Mine keys
                        // and its stored day is today.
                        if (pushId.equals("PushIdMine" + mainActivityUrlBean.getActivityId())) {
                            if (!pushId.equals("PushIdMine" + mainActivityUrlBean.getActivityId()) || pushTime.equals(currentDate)) {
                                continue;
                            }
                        }
                        MainSprintOrderTipDialog mainSprintOrderTipDialog = new MainSprintOrderTipDialog(MainActivity.this, mainActivityUrlBean);
                        mainSprintOrderTipDialog.show();
                        // Records today's date and the id marker so this activity is not shown
                        // again from the mine tab until tomorrow.
                        SharePreUtil.putString(MainActivity.this, "PushTimeMine" + mainActivityUrlBean.getActivityId(), currentDate);
                        SharePreUtil.putString(MainActivity.this, "PushIdMine" + mainActivityUrlBean.getActivityId(), "PushIdMine" + mainActivityUrlBean.getActivityId());
                        break;
                    }
                }
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

}
