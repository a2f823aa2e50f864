/*
 * Receives WeChat SDK callbacks and turns an authorization response into a login. When a Flutter
 * MethodChannel call is waiting in the static result, the auth code and push registration id are
 * returned to it. When the static type is 1 and no call is waiting, the code is sent to the server
 * for a shortcut login. If that server call fails with RESPONSE_SUCCESS_WX, the returned
 * WXLoginBean is kept, and the phone and verification-code form can then finish the login through
 * appWxLogin. Either successful login stores the user and token with SPUtils and posts
 * APP_LOGIN_OK on EventBus.
 */
package com.fennotor.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.login.LoginInfo;
import com.fennotor.bean.login.WXLoginBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.WXEntryDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.SPUtils;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@ViewBinderRouter(
        dataBinder = {

        },
        viewDelegate = WXEntryDelegate.class

)
public class WXEntryActivity extends BaseActivity<WXEntryDelegate> implements IWXAPIEventHandler, View.OnClickListener {

    // Set only when the shortcut login reports RESPONSE_SUCCESS_WX. appWxLogin returns silently
    // while it is null, so the form cannot submit before the shortcut attempt has run.
    private WXLoginBean wxLoginBean;

    public static int type;
    public static boolean isClickLuckShare;//是否是点击抽奖分享
    // Assigned outside this class when a Flutter call is waiting for a WeChat login; onResp
    // answers it at most once and then clears it.
    public static MethodChannel.Result result;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent dispatches the SDK callback carried by the intent to onReq or onResp on
        // this handler.
        MainApplication.getWXApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent current for a reused instance before the new
        // callback is dispatched.
        setIntent(intent);
        MainApplication.getWXApi().handleIntent(intent, this);
    }


    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.tv_get_verification_code, R.id.tv_login);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verification_code:
                String phone = getViewDelegate().getPhone();
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号不能为空");
                } else {
                    appMobileNumber(phone);
                }
                break;

            case R.id.tv_login:

                appWxLogin(getViewDelegate().getPhone(), getViewDelegate().getVerificationCode());

                break;
        }
    }
    // The code button is disabled when the request starts. On error it is re-enabled so the user
    // can retry, and on success the delegate's countdown runs; its disposable is cancelled in
    // onDestroy.
    public void appMobileNumber(String phone) {
        getRequest().appMobileNumber(this, phone, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                showProcess();
                getViewDelegate().setVerificationCodeClickable(false);
                super.onStart(request);
            }

            @Override
            public void onSuccess(String result) {
                toast("验证码发送成功,请注意查收！");
                getViewDelegate().setCountDown();
            }

            @Override
            public void onError(ApiException e) {
                toast("发送失败,请重试！");
                getViewDelegate().setVerificationCodeClickable(true);
            }

            @Override
            public void onFinish() {
                hiddDelayProcess();
                super.onFinish();
            }
        });
    }
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The native login screen sets type 1 with no Flutter call waiting: it logs in through the
        // server. Otherwise a waiting Flutter call is answered once with a login response, and
        // type is reset so that later callbacks do not take the native login path.
        if (type == 1 && result == null) {
            // This path assumes an authorization response, because appShortcutLogin casts baseResp
            // to SendAuth.Resp without checking.
            appShortcutLogin(baseResp);
        } else if (result != null && baseResp instanceof SendAuth.Resp) {
            // The pending call is copied and cleared before replying, so a repeated callback
            // cannot answer the same Flutter call twice.
            MethodChannel.Result pending = result;
            result = null;
            type = 0;
            pending.success(getWXLoginResult(baseResp));
        } else {
            // Any other callback, such as a non-auth response while a Flutter call is waiting,
            // just closes this screen.
            finish();
        }
    }

    // Finishes the activity first and then builds the reply. errMsg is added only for denied or
    // cancelled authorization, so any other error code sends code and pushId alone, and a null
    // registration id becomes the text "null".
    private Map<String, String> getWXLoginResult(BaseResp resp) {
        finish();
        Map<String, String> map = new HashMap<>();
        map.put("code", ((SendAuth.Resp) resp).code);
        map.put("pushId", String.valueOf(JPushInterface.getRegistrationID(MainApplication.getApplication())));
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝授权
                map.put("errMsg", "拒绝授权");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消
                map.put("errMsg", "取消授权");
                break;
        }
        return map;
    }

    private void appShortcutLogin(BaseResp response) {
        RequestParams params = new RequestParams();
        params.addParams("code", ((SendAuth.Resp) response).code);

        URLRequest.getUrlRequest().appShortcutLogin(this, params, new ResponseCallback<LoginInfo>() {
            @Override
            public void onStart(Request<LoginInfo, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(LoginInfo loginInfo) {
                if (loginInfo!=null) {

                    toast("登录成功");
                    loginInfo.getUser().setToken(loginInfo.getToken());
                    SPUtils.put(WXEntryActivity.this, "UserInfo", GsonUtil.toJson(loginInfo.getUser()));
                    SPUtils.put(WXEntryActivity.this, "token", loginInfo.getToken());

                    MessageWrap mw = new MessageWrap();
                    mw.setObject(loginInfo.getUser());
                    mw.setTag(EventConstants.APP_LOGIN_OK);
                    EventBus.getDefault().post(mw);
                    hiddProcess();
                    // Both branches finish; only the branch where isRegister is false also posts
                    // APP_WEIXIN_LOGIN_OK.
                    if (loginInfo.isRegister()) {
                        finish();
                    } else {
                        MessageWrap mw1 = new MessageWrap();
                        mw1.setTag(EventConstants.APP_WEIXIN_LOGIN_OK);
                        EventBus.getDefault().post(mw1);
                        finish();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // This code is not treated as a failure: the error message is parsed as JSON into
                // a WXLoginBean for appWxLogin, and no toast is shown.
                if (e.getCode() == RelyConfig.RESPONSE_SUCCESS_WX) {
                    wxLoginBean = GsonUtil.fromJson(e.getMessage(), WXLoginBean.class);
                } else {
                    toast(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }


    // The guards run in order (empty phone, empty code, then a missing wxLoginBean), and the last
    // one returns without any toast.
    public void appWxLogin(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            toast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast("验证码不能为空");
            return;
        }
        if (wxLoginBean==null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.addParams("phone", phone);
        params.addParams("openId", wxLoginBean.getOpenId());
        params.addParams("wxIcon", wxLoginBean.getWxIcon());
        params.addParams("wxNickName", wxLoginBean.getWxNickName());
        params.addParams("code", code);
        params.addParams("jPush", JPushInterface.getRegistrationID(MainApplication.getApplication()));
        getRequest().appWxLogin(this, params, new ResponseCallback<LoginInfo>() {
            @Override
            public void onStart(Request<LoginInfo, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(LoginInfo loginInfo) {
                if (loginInfo!=null) {

                    toast("登录成功");
                    loginInfo.getUser().setToken(loginInfo.getToken());
                    SPUtils.put(WXEntryActivity.this, "UserInfo", GsonUtil.toJson(loginInfo.getUser()));
                    SPUtils.put(WXEntryActivity.this, "token", loginInfo.getToken());

                    MessageWrap mw = new MessageWrap();
                    mw.setObject(loginInfo.getUser());
                    mw.setTag(EventConstants.APP_LOGIN_OK);
                    EventBus.getDefault().post(mw);

                    hiddProcess();
                    if (loginInfo.isRegister()) {
                        finish();
                    } else {
                        finish();
                    }
                    AppManager.getInstance().finishActivityFromList(AppManager.getInstance().activityList);

                }

            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });

    }
    protected void onDestroy () {
        super.onDestroy();
        // Cancels the verification countdown so its timer stops updating the view after the
        // activity is destroyed.
        RxTimerUtil.cancel(getViewDelegate().getDisposable());
    }




}
