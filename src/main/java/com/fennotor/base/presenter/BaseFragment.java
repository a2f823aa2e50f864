/*
 * Shared base for fragments on FragmentPresenter, matching the activity base with navigation
 * helpers, a reusable loading dialog kept on screen at least two seconds, and an optional EventBus
 * subscription. Navigation is skipped when the fragment has no activity. The subscription is made
 * in onCreateView and removed in onDestroyView under the same isMessageSubscribe flag, so it
 * follows the view's lifecycle rather than the fragment's. APP_STATE_ALL events reaching onNotify
 * are unpacked by handlerSubscribe into onMessageState. onDestroyView dismisses and drops the
 * dialog, cancels tagged HTTP requests and clears the image loader cache.
 */
package com.fennotor.base.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennotor.app.MainApplication;
import com.fennotor.base.library.presenter.FragmentPresenter;
import com.fennotor.base.library.view.IDelegate;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.network.HttpManager;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.Res;
import com.fennotor.ui.activity.other.ClipImageActivity;
import com.fennotor.ui.dialog.PopLoadingDialog;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.ToastUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.qiyi.video.svg.Andromeda;
import org.qiyi.video.svg.event.Event;
import org.qiyi.video.svg.event.EventListener;

public abstract class BaseFragment<T extends IDelegate> extends FragmentPresenter<T> implements EventListener {
    protected Res getRes() {
        return Res.getRes();
    }
    protected PopLoadingDialog loadingDialog;
    protected URLRequest getRequest() {
        return URLRequest.getUrlRequest();
    }
    private ToastUtils toastUtils;
    /**
     * Epoch milliseconds of the last showProcess call, read by hiddDelayProcess.
     */
    private long currentTimeMillis = 0;
    /**
     * Minimum display time of the loading dialog in milliseconds.
     */
    private long timeMillis = 2000;


    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    protected void switchTo(Class<? extends Activity> clazz) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), clazz);
            getActivity().startActivity(intent);
        }
    }

    protected void switchTo(Intent intent) {
        if (getActivity() != null)
            getActivity().startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers once per view creation; onDestroyView unregisters under the same flag, so
        // isMessageSubscribe must keep returning the same value.
        if (isMessageSubscribe()) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The intent is built even when detached, but switchTo(Intent) then skips starting it; a null
     * map starts nothing.
     */
    protected void switchTo(Class<? extends Activity> clazz, Map<String, Object> map) {
        if (map != null){
            Intent intent = new Intent(getActivity(), clazz);
            for (Map.Entry<String, Object> entry : map.entrySet())
                AppUtils.setValueToIntent(intent, entry.getKey(), entry.getValue());
            switchTo(intent);
        }
    }

    protected void switchTo(Class<? extends Activity> clazz, Bundle bundle) {
        if (bundle != null){
            Intent intent = new Intent(getActivity(), clazz);
            intent.putExtras(bundle);
            switchTo(intent);
        }
    }
    public void toast(String msg){
        if (!TextUtils.isEmpty(msg))
            ToastUtils.showToast(getActivity(),msg);
    }

    protected PermissUtils getPermissUtils(){
        return PermissUtils.getPermissUtils();
    }

    public void showProcess() {
        showProcess(null);
    }
    /**
     * Creates the dialog from getContext() on first use after each view creation, because
     * onDestroyView drops it.
     */
    public void showProcess(String msg){
        if(null==loadingDialog)
            loadingDialog=new PopLoadingDialog(getContext());
        loadingDialog.setCancelable(true);
        if(TextUtils.isEmpty(msg))
            msg="正在加载中...";
        loadingDialog.setTvMessage(msg);
        currentTimeMillis =System.currentTimeMillis();
        loadingDialog.show();
    }

    public void showProcessText(String msg){
        if(null!=loadingDialog)
            loadingDialog.setTvMessage(msg);
    }
    public void hiddProcess(){
        if(null!=loadingDialog)
            loadingDialog.dismiss();
    }

    /**
     * Worked example: hidden 1200 ms after showing gives diff 1200, so the timer closes the dialog
     * 800 ms later; at 2000 ms or more it closes at once.
     */
    public void hiddDelayProcess(){
        if(null!=loadingDialog) {
            long diff = System.currentTimeMillis() - currentTimeMillis;
            if (diff >= timeMillis)
                loadingDialog.dismiss();
            else
                // keep the dialog visible for at least timeMillis in total
                RxTimerUtil.timer(timeMillis - diff, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long number){
                        // Rechecked because onDestroyView may clear the dialog before the timer
                        // fires.
                        if(null!=loadingDialog)
                            loadingDialog.dismiss();
                    }
                });
        }
    }


    /**
     * 是否订阅消息通讯
     * @return
     */
    public boolean isMessageSubscribe(){
        return false;
    }

    @Subscribe
    public void onEvent(MessageWrap mess){
        if(null!=mess){
            onMessageEvent(mess);
        }
    }
    public void onMessageEvent(MessageWrap wrap){}

    /**
     * Built in an instance initializer, so it exists from construction; it passes the "state" int
     * of APP_STATE_ALL events to onMessageState, or 0 when the bundle lacks that key.
     */
    Handler handlerSubscribe ;
    {
        handlerSubscribe= new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == EventConstants.APP_HANDLER_CODE && msg.obj != null && msg.obj instanceof Event) {
                    Event event = (Event) msg.obj;
                    onMessageState(event.getData().getInt("state"), event);
                }
            }
        };
    }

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

    public void publish(Event event) {
        Andromeda.publish(event);
    }


    public boolean isUserInfo(){
        return null != MainApplication.getUserInfo();
    }


    @Override
    public void onDestroyView() {
        if (toastUtils != null)
            toastUtils = null;
        // Dismissed and dropped here, so showProcess after the view is recreated builds a fresh
        // dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (null != getViewDelegate())
            getViewDelegate().clear();

        if (isMessageSubscribe())
            EventBus.getDefault().unregister(this);

        // Cancels HTTP requests registered under this fragment as their tag before the view goes
        // away.
        HttpManager.getHttpManager().cancelTag(this);
        LoaderManager.getLoader().clearMemoryCache(getContext());
        super.onDestroyView();
    }



    /**
     * 截图后跳转界面
     */
    public void gotoClipActivity(Activity context, int type, Uri uri) {
        // A null uri starts nothing; the result returns to this fragment's onActivityResult with
        // REQUEST_CODE_TAILOR.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, ClipImageActivity.class);
        intent.putExtra("type", type);
        intent.setData(uri);
        startActivityForResult(intent, EventConstants.REQUEST_CODE_TAILOR);
    }
}
