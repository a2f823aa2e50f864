/*
 * Settings screen that shows the signed-in user, refreshes that user from the server each time the
 * screen resumes, and sends clicks to profile, account, WeChat binding, address, cache-clearing,
 * logout and privacy pages. Whether someone is signed in is read from
 * MainApplication.getUserInfo(), and null means signed out. Clearing the cache and logging out
 * both ask for confirmation through DialogManager before they act. A successful logout wipes the
 * stored preferences and the in-memory user, then posts a MSG_LOGOUT_CODE MessageWrap on EventBus;
 * this activity also subscribes to that event and finishes when it arrives.
 */
package com.fennotor.ui.activity.seting;

import android.app.Dialog;
import android.view.View;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.login.LoginInfo;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.activity.daren.WXUpHeadActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.view.ActivitySeetingDelegte;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.DataCleanManager;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.SPUtils;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面
 */
@ViewBinderRouter(viewDelegate = ActivitySeetingDelegte.class)
public class SetingActivity extends BaseActivity<ActivitySeetingDelegte> implements View.OnClickListener {
    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // One listener serves every listed id, and onClick's switch decides per id what happens.
        getViewDelegate().setOnClickListener(this, R.id.tv_personal_information, R.id.lay_account_security, R.id.lay_banding_wx, R.id.tv_message_seeting, R.id.rt_clear_cache, R.id.tv_out_login, R.id.rt_versionInfo,
                R.id.tv_update, R.id.lay_address, R.id.rel_login, R.id.rt_versionInfo, R.id.lay_privacy_agreement);
    }

    @Override
    protected void initBasics() {
        // The cache size is computed once at setup; clearCache computes it again after clearing.
        setTotalCacheSize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen: the locally held user is shown first, then
        // getUser_2 replaces it with the server copy.
        if (MainApplication.getUserInfo() != null) {
            getViewDelegate().setUserInfo(MainApplication.getUserInfo());
            getUser_2();
        } else {
            getViewDelegate().setNoUserInfo();
        }
    }

    /**
     * Fetches the current user. On success it stores the user as JSON under the "UserInfo"
     * preference key and refills the view. An error is ignored, so whatever was already shown
     * stays.
     */
    public void getUser_2() {
        getRequest().getUser(this, new ResponseCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                if (loginInfo != null) {
                    SPUtils.put(SetingActivity.this, "UserInfo", GsonUtil.toJson(loginInfo.getUser()));
                    getViewDelegate().setUserInfo(loginInfo.getUser());
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_personal_information://个人信息
                // Access needs a signed-in user whose userState is not 1; both a missing user and
                // state 1 get the same user_state_rank toast.
                if (MainApplication.getUserInfo() != null && MainApplication.getUserInfo().getUserState() != 1) {
                    switchTo(PersonalInformationActivity.class);
                } else {
                    toast(getRes().getString(R.string.user_state_rank));
                }
                break;
            // Follows the same rule and opens the same page as tv_personal_information.
            case R.id.tv_update:
                if (MainApplication.getUserInfo() != null && MainApplication.getUserInfo().getUserState() != 1) {
                    switchTo(PersonalInformationActivity.class);
                } else {
                    toast(getRes().getString(R.string.user_state_rank));
                }
                break;
            case R.id.lay_account_security://账号与安全
                if (MainApplication.getUserInfo() != null && MainApplication.getUserInfo().getUserState() != 1) {
                    switchTo(ChangeTieActivity.class);
                } else {
                    toast(getRes().getString(R.string.user_state_rank));
                }
                break;
            case R.id.lay_banding_wx://微信绑定
                // Uses return instead of break, so onClick ends at once when isUserInfo() is
                // false.
                if (!isUserInfo()) {
                    return;
                }
                WXUpHeadActivity.getInstance(this);
                break;
            case R.id.lay_address://地址管理
                if (!isUserInfo()) {
                    return;
                }
                MyAddressListActivity.newInstance(this);
                break;
            case R.id.rt_clear_cache://清理缓存
                // Only opens a confirmation dialog; the clearing itself happens in the dialog's
                // callback.
                clearCache();
                break;
            case R.id.tv_out_login://退出登录
                logoutDialog();
                break;
            case R.id.rel_login:
                if (!isUserInfo()) {
                    return;
                }
                break;
            case R.id.lay_privacy_agreement://隐私协议
                WebViewActivity.newInstance(this, "https://share.example/share/#/webPageShow?webPageKey=MY6yOVlIIPHMTTt6dJMa&type=agreement");
                break;
        }
    }

    /**
     * 计算缓存
     */
    public void setTotalCacheSize() {
        // Any exception from measuring the cache is swallowed, and the label keeps its previous
        // text.
        try {
            getViewDelegate().setTotalCacheSize(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
        }
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        DialogManager.showAskDialog(this, getString(R.string.logout_tip), getString(R.string.message_clear_cache), getString(R.string.clear_cache), new DialogInter.OnClickListeners() {
            @Override
            public void onClick(Dialog dialog, int id) {
                // Once the user confirms, the dialog closes and a progress view appears.
                // DataCleanManager.clearAllCache then runs, and a 2000 ms timer hides the
                // progress, shows the success toast and measures the cache again, so the progress
                // stays up for at least two seconds.
                dialog.dismiss();
                showProcess(getString(R.string.clear_cache_point));
                DataCleanManager.clearAllCache(SetingActivity.this);
                RxTimerUtil.timers(2000, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        hiddProcess();
                        toast(getString(R.string.clear_succeed));
                        setTotalCacheSize();
                    }
                });

            }
        });
    }

    /**
     * 退出登录
     */
    public void logoutDialog() {
        // Nothing is sent to the server until the user confirms in the dialog; the confirm button
        // calls logOut.
        DialogManager.showAskDialog(this, getString(R.string.logout_tip), getString(R.string.logout_tip_message), "退出", new DialogInter.OnClickListeners() {
            @Override
            public void onClick(Dialog dialog, int id) {
                dialog.dismiss();
                logOut();
            }
        });
    }

    @Override
    public void onMessageEvent(MessageWrap event) {
        super.onMessageEvent(event);
        // Any subscriber receives this logout event, including the one this screen posts itself,
        // so the screen closes either way.
        if (event.getTag() == EventConstants.MSG_LOGOUT_CODE) {
            finish();
        }
    }

    /**
     * 退出登录
     */
    private void logOut() {
        // Progress is shown in onStart and hidden in onFinish, which runs on both success and
        // error. An error only shows its message and leaves the user signed in.
        getRequest().logOut(this, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String result) {
                toast(getString(R.string.logout_tip_success));
                // Clears all stored preferences and nulls the static user before the logout event
                // goes out, so subscribers that react to it see a signed-out state.
                SPUtils.clear(SetingActivity.this);
                MainApplication.userInfo = null;
                MessageWrap event = new MessageWrap();
                event.setTag(EventConstants.MSG_LOGOUT_CODE);
                EventBus.getDefault().post(event);
                finish();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    @Override
    public boolean isMessageSubscribe() {
        // Returning true opts this screen into message events, which is how the logout broadcast
        // reaches onMessageEvent.
        return true;
    }
}
