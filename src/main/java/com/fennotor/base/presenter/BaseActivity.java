/*
 * Shared base for app screens built on ActivityPresenter. It gives subclasses navigation helpers,
 * one reusable loading dialog with a minimum display time, optional message subscriptions, and a
 * clipboard-driven exchange-code flow. Each onResume registers a connectivity receiver once and
 * reads the clipboard. A matching code is fetched from the server and shown in one of two dialogs,
 * whose confirm button calls exchangeCommission to redeem it and open the matching enrollment
 * screen. Network changes are republished as APP_STATE_ALL events, which return through onNotify
 * and handlerSubscribe to onMessageState. onDestroy undoes the subscriptions, the receiver and
 * tagged requests.
 */
package com.fennotor.base.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.presenter.ActivityPresenter;
import com.fennotor.base.library.view.AppDelegate;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.CustomCallback;
import com.fennotor.base.network.HttpManager;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.activity.ActivityExchangeCodeBean;
import com.fennotor.bean.login.LoginSignBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.other.DataManger;
import com.fennotor.bean.other.WalletBean;
import com.fennotor.bean.train.TrainCourseBusinessBean;
import com.fennotor.bean.train.TrainCourseDetailBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.Res;
import com.fennotor.receiver.NetBroadcastReceiver;
import com.fennotor.ui.activity.koi.KoiEnrollNewActivity;
import com.fennotor.ui.activity.other.ClipImageActivity;
import com.fennotor.ui.activity.train.TrainCourseEnrollActivity;
import com.fennotor.ui.dialog.CourseExchangeDialog;
import com.fennotor.ui.dialog.KoiActivityExchangeDialog;
import com.fennotor.ui.dialog.PopLoadingDialog;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.NetworkUtils;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.SharePreUtil;
import com.fennotor.utils.other.ToastUtils;
import com.fennotor.utils.other.Watermark;
import com.fennotor.view.widget.status.LoadingLayout;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.Type;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.qiyi.video.svg.Andromeda;
import org.qiyi.video.svg.event.Event;
import org.qiyi.video.svg.event.EventListener;

public abstract class BaseActivity<T extends AppDelegate> extends ActivityPresenter<T> implements EventListener {

    /**
     * When true, clipboard codes are not looked up at all; nothing in this class sets it, so
     * subclasses or callers control it.
     */
    public boolean isExchangeKoi;
    protected Res getRes() {
        return Res.getRes();
    }
    protected PopLoadingDialog loadingDialog;
    /**
     * Epoch milliseconds of the last showProcess call; hiddDelayProcess measures the elapsed
     * display time from it.
     */
    private long currentTimeMillis = 0;
    /**
     * Minimum time in milliseconds that hiddDelayProcess keeps the loading dialog on screen.
     */
    private long timeMillis = 2000;

    /**
     * Created and registered on the first onResume and reused after that, so repeated resumes
     * register it only once; onDestroy unregisters it.
     */
    private NetBroadcastReceiver netBroadcastReceiver;
    /**
     * Hold the most recently created exchange dialogs; each successful lookup replaces the
     * reference with a new dialog.
     */
    private KoiActivityExchangeDialog exchangeDialog;
    private CourseExchangeDialog courseExchangeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes to EventBus and to APP_STATE_ALL events only when a subclass returns true
        // from isMessageSubscribe. The value must not change over the activity's life, because
        // onDestroy checks it again to unsubscribe from Andromeda.
        if (isMessageSubscribe()) {
            EventBus.getDefault().register(this);
            Andromeda.subscribe("APP_STATE_ALL", this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerBroadcastReceiver();
        // Any non-empty clipboard text is passed to the exchange-code lookup, and that method ignores
        // strings that are not exchange codes or that it has already seen.
        String s = FileUtils.getCopyString(this);
        if (!TextUtils.isEmpty(s))
            getActivityFishPackageDetailsByFishExchangeCode(s, 1);
    }

    protected boolean statusBar() {
        return false;
    }

    @Override
    protected void initBaseWindow() {
        // Android accepts requestWindowFeature only before content is added, so this hook has to
        // run before the layout is set; the translucent status flag lets the layout draw under the
        // status bar.
        if (statusBar()) {
            /**取消标题栏**/
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            /**设置透明状态栏,这样才能让 ContentView 向上**/
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    protected int getWindowAnimations(){
        return R.style.activityAnimation;
    }
    protected void switchTo(Class<? extends Activity> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    protected void switchTo(Intent intent) {
        startActivity(intent);
    }

    /**
     * Copies each map entry into the intent through AppUtils.setValueToIntent; a null map starts
     * nothing, while an empty map opens the screen with no extras.
     */
    protected void switchTo(Class<? extends Activity> clazz, Map<String, Object> map) {
        if (map != null){
            Intent intent = new Intent(this, clazz);
            for (Map.Entry<String, Object> entry : map.entrySet())
                AppUtils.setValueToIntent(intent, entry.getKey(), entry.getValue());
            switchTo(intent);
        }
    }

    /**
     * A null bundle starts nothing; an empty one opens the screen with no extras.
     */
    protected void switchTo(Class<? extends Activity> clazz, Bundle bundle) {
        if (bundle != null){
            Intent intent = new Intent(this, clazz);
            intent.putExtras(bundle);
            switchTo(intent);
        }
    }
    public URLRequest getRequest(){
        return URLRequest.getUrlRequest();
    }

    public void toast(String msg){
        if (!TextUtils.isEmpty(msg))
            ToastUtils.showToast(this,msg);
    }

    protected PermissUtils getPermissUtils(){
        return PermissUtils.getPermissUtils();
    }

    public void showProcess(){
        showProcess(null);
    }
    /**
     * Reuses one dialog per activity, creating it on first use. A null or empty message falls back
     * to the default loading text, and the show time is recorded for hiddDelayProcess. The back
     * key can cancel the dialog.
     */
    public void showProcess(String msg){
        if(null==loadingDialog)
            loadingDialog=new PopLoadingDialog(this);
        loadingDialog.setCancelable(true);
        if(TextUtils.isEmpty(msg))
            msg="正在加载中...";
        loadingDialog.setTvMessage(msg);
        currentTimeMillis = System.currentTimeMillis();
        loadingDialog.show();
    }

    public void hiddProcess(){
        if(null!=loadingDialog)
            loadingDialog.dismiss();
    }

    /**
     * Worked example: shown at t = 0 and hidden at 500 ms gives diff 500, below 2000, so a timer
     * dismisses it 1500 ms later; hidden at 2500 ms, it is dismissed at once.
     */
    public void hiddDelayProcess() {
        if (loadingDialog != null) {
            long diff = System.currentTimeMillis() - currentTimeMillis;
            if (diff >= timeMillis) {
                loadingDialog.dismiss();
            } else {
                // keep the dialog visible for at least timeMillis in total
                RxTimerUtil.timer(timeMillis - diff, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long number){
                        // Rechecked because onDestroy clears loadingDialog, which may happen
                        // before the timer fires.
                        if(null!=loadingDialog)
                            loadingDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Only changes the text of a dialog that already exists; before the first showProcess this
     * does nothing.
     */
    public void showProcessText(String msg){
        if(null!=loadingDialog)
            loadingDialog.setTvMessage(msg);
    }

    /**
     * 是否订阅消息通讯
     * @return
     */
    public boolean isMessageSubscribe(){
        return false;
    }

    /**
     * EventBus delivers MessageWrap posts here only while this activity is registered, which
     * onCreate does when isMessageSubscribe is true; null posts never reach onMessageEvent.
     */
    @Subscribe
    public void onEvent(MessageWrap mess){
        if(null!=mess){
            onMessageEvent(mess);
        }
    }

    /**
     * Empty hook for subclasses to handle MessageWrap posts.
     */
    public void onMessageEvent(MessageWrap wrap){}


    /**
     * Reads the int under "state" from an APP_STATE_ALL event's bundle and passes it, with the
     * event, to onMessageState; other messages are ignored. Bundle.getInt returns 0 when the key
     * is absent.
     */
    Handler handlerSubscribe = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == EventConstants.APP_HANDLER_CODE && msg.obj != null && msg.obj instanceof Event) {
                Event event = (Event) msg.obj;
                onMessageState(event.getData().getInt("state"), event);
            }
        }
    };

    /**
     * Empty hook; for events raised by this class's network receiver, state is
     * EventConstants.MSG_NETWORK_CHANGE_CODE.
     */
    public void onMessageState(int state, Event event){}

    @Override
    public void onNotify(Event event) {
        if (null != event && "APP_STATE_ALL".equals(event.getName())) {
            Message message = new Message();
            message.what = EventConstants.APP_HANDLER_CODE;
            message.obj = event;
            handlerSubscribe.handleMessage(message);
        }
    }

    /**
     * Sends the event through Andromeda to its subscribers.
     */
    public void publish(Event event) {
        Andromeda.publish(event);
    }


    /**
     * True while MainApplication holds a user object; the exchange dialogs' confirm buttons act
     * only when this is true.
     */
    public boolean isUserInfo(){
        return null != MainApplication.getUserInfo();
    }


    @Override
    protected void onDestroy() {
        if (loadingDialog != null)
            loadingDialog = null;
        if (null != getViewDelegate())
            getViewDelegate().clear();

        if (isMessageSubscribe())
            Andromeda.unsubscribe(this);

        HttpManager.getHttpManager().cancelTag(this);
        LoaderManager.getLoader().clearMemoryCache(this);
        super.onDestroy();
        // Null when onResume never ran, in which case no receiver was registered.
        if (null != netBroadcastReceiver)
            unregisterReceiver(netBroadcastReceiver);
        getRequest().cancelTag(this);

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
    /**
     * Listens for CONNECTIVITY_ACTION broadcasts and republishes each change as an APP_STATE_ALL
     * event with state MSG_NETWORK_CHANGE_CODE, which subscribing screens receive in
     * onMessageState.
     */
    private void registerBroadcastReceiver() {
        if(netBroadcastReceiver == null){
            netBroadcastReceiver = new NetBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            this.registerReceiver(netBroadcastReceiver, intentFilter);
            netBroadcastReceiver.setStatusMonitor(new NetBroadcastReceiver.NetStatusMonitor() {
                @Override
                public void onNetChange(final NetworkUtils.NetworkType status){

                    Bundle bundle = new Bundle();
                    bundle.putInt("state", EventConstants.MSG_NETWORK_CHANGE_CODE);
                    publish(new Event("APP_STATE_ALL", bundle));

                    LoadingLayout loadingLayout = new LoadingLayout(BaseActivity.this);
                    if(status == NetworkUtils.NetworkType.NETWORK_NO)
                        loadingLayout.setStatus(3);
                }
            });
        }
    }

    /**
     * 截图后跳转界面
     */
    public void gotoClipActivity(Activity context, int type, Uri uri) {
        // A null uri starts nothing. The context argument only sets the target class for the
        // intent. The result comes back to this activity's onActivityResult with
        // REQUEST_CODE_TAILOR, and the type extra is passed on to ClipImageActivity.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, ClipImageActivity.class);
        intent.putExtra("type", type);
        intent.setData(uri);
        startActivityForResult(intent, EventConstants.REQUEST_CODE_TAILOR);
    }

    /**
     * Looks up a copied exchange code's details and offers it in a dialog for redemption.
     */
    public void getActivityFishPackageDetailsByFishExchangeCode(String copyString,int exc){
        if (isExchangeKoi)
            return;
        // Only strings that match an exchange-code rule are remembered or looked up.
        int codeRule = FileUtils.newCodeRule(this,copyString);
        // For example, "KF_123" passes on its prefix alone, while text without JL_, KF_ or KB_
        // passes only if newCodeRule returns 1 or 2.
        if (!copyString.contains("JL_") && !copyString.contains("KF_") && !copyString.contains("KB_") && codeRule != 1 && codeRule != 2)
            return;
        // The code is both the preference key and the value. The first call reads the empty
        // default and stores the code; a later call with the same code reads it back equal and
        // returns. Storing happens before the request, so the code is marked seen whether or not
        // the lookup succeeds.
        final String copyCode = SharePreUtil.getString(this,copyString,"");
        SharePreUtil.putString(this,copyString,copyString);

        if (copyString.equals(copyCode)){
            return;
        }

        RequestParams params = new RequestParams();
        params.addParams("exchangeCode",copyString);
        getRequest().getActivityFishPackageDetailsByFishExchangeCode(this, params,
                new ResponseCallback<ActivityExchangeCodeBean>() {
                    @Override
                    public void onSuccess(ActivityExchangeCodeBean bean) {
                        if (null != bean){
                            // JL_ is tested first, so a string holding both JL_ and KF_ gets the
                            // koi dialog; a null bean, or a string matching neither branch, shows
                            // nothing.
                            if (copyString.contains("JL_")||(FileUtils.newCodeRule(BaseActivity.this,copyString) == 1)){
                                exchangeDialog = new KoiActivityExchangeDialog(BaseActivity.this,bean);
                                exchangeDialog.show();
                                exchangeDialog.setListener(new KoiActivityExchangeDialog.onButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        // Confirming with no logged-in user does nothing.
                                        if (isUserInfo()) {
                                            exchangeCommission(copyString);
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {
                                    }
                                });
                            } else if (copyString.contains("KF_")||copyString.contains("KB_")||(FileUtils.newCodeRule(BaseActivity.this,copyString) == 2)){
                                courseExchangeDialog = new CourseExchangeDialog(BaseActivity.this,bean);
                                courseExchangeDialog.show();
                                courseExchangeDialog.setListener(new CourseExchangeDialog.onButtonClickListener() {
                                    @Override
                                    public void onDismiss() {
                                    }
                                    @Override
                                    public void onClick() {
                                        if (isUserInfo()) {
                                            exchangeCommission(copyString);
                                        }
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void onError(ApiException t) {

                    }
                });
    }

    /**
     * 兑换佣金
     * @param code
     */
    public void exchangeCommission(final String code) {
        // Asks for confirmation, then posts commissionCode to the server. The loading dialog shows
        // while the request runs, and hiddDelayProcess closes it on success or error.
        DialogManager.showAskDialog(this, "确认兑换", "是否兑换该兑换码?", new  DialogInter.OnClickListeners() {

            @Override
            public void onClick(Dialog dialog, int position) {
                dialog.dismiss();

                    // Inside the listener, this refers to the DialogInter.OnClickListeners
                    // instance, not the activity.
                    getRequest().exchangeCommission(this, new RequestParams() {
                        {
                            addParams("commissionCode", code);
                        }
                    }, new CustomCallback<MessageResponseBody<WalletBean>>() {

                        @Override
                        public void onStart(Request<MessageResponseBody<WalletBean>, ? extends Request> request) {
                            showProcess("兑换中");
                        }

                        @Override
                        public void onSuccess(MessageResponseBody<WalletBean> o) {
                            // A null result toasts the server's result message. Otherwise
                            // checkType chooses the screen, and any unrecognised type opens
                            // nothing.
                            if (null != o.getResult()) {
                                // ActivityFish opens koi enrollment with the wallet bean marked as
                                // from XZB, page 1, an empty share and the redeemed code as cdKey.
                                if (!TextUtils.isEmpty(o.getResult().getCheckType()) && o.getResult().getCheckType().equals("ActivityFish")){
                                    WalletBean walletBean = o.getResult();
                                    walletBean.setFrom("XZB");
                                    walletBean.setFromPage(1);
                                    walletBean.setShare("");
                                    walletBean.setCdKey(code);
                                    KoiEnrollNewActivity.newInstance(BaseActivity.this, walletBean);
                                } else if (!TextUtils.isEmpty(o.getResult().getCheckType()) && o.getResult().getCheckType().equals("BusinessCourses")){
                                    TrainCourseDetailBean trainCourseDetailBean = new TrainCourseDetailBean();
                                    WalletBean walletBean = o.getResult();
                                    TrainCourseBusinessBean trainCourseBusinessBean = new TrainCourseBusinessBean();
                                    trainCourseBusinessBean.setId(walletBean.getBusinessId());
                                    trainCourseBusinessBean.setId(walletBean.getBusinessId());

                                    trainCourseDetailBean.setBusinessCoursesDetailsBusinessDto(trainCourseBusinessBean);
                                    trainCourseDetailBean.setId(walletBean.getAvtivityId());

                                    TrainCourseEnrollActivity.newInstance(BaseActivity.this, trainCourseDetailBean, "", code, "XZB", -1L);
                                }

                            } else {
                                toast(o.getResultMessage());
                            }
                            // Runs after every success branch, including an unrecognised
                            // checkType.
                            hiddDelayProcess();
                        }

                        @Override
                        public void onError(ApiException t) {
                            toast(t.getMessage());
                            hiddDelayProcess();
                        }

                        @Override
                        public Type getType() {
                            return new TypeToken<MessageResponseBody<WalletBean>>() {
                            }.getType();
                        }
                    });

            }
        });

    }

    /**
     * Sends the token to the sign-in endpoint; both callbacks are empty, so the response and any
     * error are discarded.
     */
    public void signIn(String token){
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("token", token);
        URLRequest.getUrlRequest().signIn(this, requestParams, new ResponseCallback<LoginSignBean>() {
            @Override
            public void onError(ApiException t) {
            }

            @Override
            public void onSuccess(LoginSignBean o){
            }
        });
    }

    /**设置水印**/
    public void setIsShowWaterMark(){

        // Draws a watermark only when DataManger holds non-empty text: grey text at size 14,
        // rotated by -30 degrees, shown over this activity.
        if (!TextUtils.isEmpty(DataManger.getInstance().waterMark))
            Watermark.getInstance().setText(DataManger.getInstance().waterMark).setTextColor(
                    getResources().getColor(R.color.color_666666_95)).setTextSize(14.0F).
                    setRotation(-30.0F).show(this);
    }
}
