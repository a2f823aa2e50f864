/*
 * Logs in with a phone number and SMS verification code, and also offers a WeChat authorization
 * request. Clicks lead to requesting a code, validating and submitting the login, opening
 * agreement pages, or closing the screen. The activity adds itself to AppManager in onCreate and
 * removes itself in onDestroy. A successful phone login stores the user and token in shared
 * preferences, posts APP_LOGIN_OK on EventBus and finishes. The WeChat path finishes when an
 * APP_WEIXIN_LOGIN_OK message reaches onMessageState, which is enabled because isMessageSubscribe
 * returns true.
 */
package com.fennotor.ui.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.app.ProxyRelyApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.login.UserInfo;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.WebUrl;
import com.fennotor.flutter.FlutterManger;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.dataBinders.LoginDataBinder;
import com.fennotor.ui.view.LoginDelegate;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.SPUtils;
import com.fennotor.wxapi.WXEntryActivity;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.qiyi.video.svg.event.Event;

/**
 * 登录注册页面
 */
@ViewBinderRouter(dataBinder = LoginDataBinder.class, viewDelegate = LoginDelegate.class)
public class LoginActivity extends BaseActivity<LoginDelegate> implements View.OnClickListener, OAuthListener {
    private IDiffDevOAuth oauth;

    /**
     * Opens the login page through FlutterManger instead of starting this activity with an intent.
     * The context argument is not used.
     */
    public static void newInstance(Context context) {
        FlutterManger.getInstance().openLoginPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivityToList(this);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.tv_get_verification_code, R.id.tv_consent_agreement, R.id.tv_privacy_agreement, R.id.tv_login, R.id.iv_wechat,R.id.whiteBeak);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wechat:
                // Sends a WeChat authorization request with scope snsapi_userinfo through the
                // shared api object. Afterwards it sets WXEntryActivity.type to 1 and clears
                // WXEntryActivity.result; onDestroy sets type back to 0.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                ProxyRelyApplication.api.sendReq(req);
                WXEntryActivity.type = 1;
                WXEntryActivity.result = null;
                break;
            case R.id.tv_consent_agreement:
                WebUrl.switchToWeb(LoginActivity.this, "Agreement");
                break;
            case R.id.tv_get_verification_code:
                // An empty phone number stops here with a toast, and no request is sent.
                String phone = getViewDelegate().getPhone();
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号不能为空");
                    return;
                }
                appMobileNumber(phone);
                break;
            case R.id.tv_privacy_agreement:
                WebViewActivity.newInstance(this,"https://agreement.example/share/#/webPageShow?webPageKey=MY6yOVlIIPHMTTt6dJMa&type=agreement");
                break;
            case R.id.tv_login:
                login(getViewDelegate().getPhone(), getViewDelegate().getVerificationCode());
                break;
            case R.id.whiteBeak:
                finish();
                break;
        }
    }

    public void appMobileNumber(String mobileNumber) {
        getRequest().appMobileNumber(this, mobileNumber, new ResponseCallback<MessageResponseBody<String>>(false) {

            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                showProcess();
                // The code button is disabled as soon as the request starts. Only onError turns it
                // back on; onSuccess starts the delegate's countdown instead.
                getViewDelegate().setVerificationCodeClickable(false);
                super.onStart(request);
            }

            @Override
            public void onSuccess(MessageResponseBody<String> body) {
                toast(body.getResultMessage());
                getViewDelegate().setCountDown();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                getViewDelegate().setVerificationCodeClickable(true);
            }

            @Override
            public void onFinish() {
                hiddDelayProcess();
                super.onFinish();
            }

        });
    }

    /**
     * Checks run in order: phone, then code, then the agreement checkbox. The first failed check
     * shows its toast and returns before any request is made.
     */
    public void login(String phone, String verificationCode) {
        if (TextUtils.isEmpty(phone)) {
            toast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            toast("验证码不能为空");
            return;
        }
        if(!getViewDelegate().isCheckBox()){
            toast("请勾选行知宝用户协议和隐私协议");
            return;
        }
        // The JPush registration ID of the application is sent with the login credentials.
        String registrationID = JPushInterface.getRegistrationID(MainApplication.getApplication());
        getRequest().login(this, phone, verificationCode, registrationID, new ResponseCallback<UserInfo>() {

            @Override
            public void onStart(Request<UserInfo, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(UserInfo data) {
                // A null user produces no toast, storage or event. Only onFinish's hiddProcess
                // runs.
                if (data != null) {
                    toast("登录成功");
                    data.setToken(data.getToken());
                    // The whole user object is stored as JSON under "UserInfo", and the token is
                    // stored separately under "token". MainApplication.getToken is called after
                    // both writes.
                    SPUtils.put(LoginActivity.this, "UserInfo", GsonUtil.toJson(data));
                    SPUtils.put(LoginActivity.this, "token", data.getToken());
                    MainApplication.getToken();
                    MessageWrap wrap = new MessageWrap();
                    wrap.setObject(data);
                    wrap.setTag(EventConstants.APP_LOGIN_OK);
                    // The event carries the UserInfo object with the tag APP_LOGIN_OK, and it is
                    // posted before this screen finishes.
                    EventBus.getDefault().post(wrap);
                    hiddProcess();
                    finish();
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

    @Override
    protected void onDestroy() {
        // Closes the delegate, removes this activity from AppManager and resets
        // WXEntryActivity.type to 0, all before super.onDestroy.
        getViewDelegate().close();
        AppManager.getInstance().removeActivity(this);
        WXEntryActivity.type = 0;
        super.onDestroy();
    }

    @Override
    public void onAuthGotQrcode(String s, byte[] bytes) {

    }

    @Override
    public void onQrcodeScanned() {

    }

    @Override
    public void onAuthFinish(OAuthErrCode oAuthErrCode, String s) {

    }


    @Override
    public void onMessageState(int tag, Event message) {
        // Any other tag is ignored.
        if (tag == EventConstants.APP_WEIXIN_LOGIN_OK) {
            finish();
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }
}
