/*
 * Changes the account's bound phone number across two pages that the view delegate switches with a
 * page counter. Page 1 sends a code to the current phone and checks it with the server. Page 2
 * sends a code to a new phone, then submits the old code, the new phone and the new code together.
 * Each request callback shows a progress indicator on start and hides it on finish. A successful
 * change clears saved preferences, posts a logout message on the EventBus and closes the screen,
 * while back navigation on page 2 only returns to page 1.
 */
package com.fennotor.ui.activity.seting;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.view.ChangeTieDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.SPUtils;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

@ViewBinderRouter(dataBinder = {},
                  viewDelegate = ChangeTieDelegate.class)
public class ChangeTieActivity extends BaseActivity<ChangeTieDelegate> implements View.OnClickListener  {

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Registers this activity as the click handler for five views; onClick below tells them
        // apart by view id.
        getViewDelegate().setOnClickListener(this, R.id.tv_next_step,
                R.id.tv_confirm_update, R.id.tv_get_verification_code, R.id.tv_new_verification_code,R.id.unableVerify);

        // The title-bar back arrow follows the same rule as the hardware back key in onKeyDown:
        // page 2 steps back to page 1, and any other page finishes the activity.
        getViewDelegate().getmTitleBar().setLeftOnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getViewDelegate().getCountPageNum()==2){
                    getViewDelegate().setCountPageNum(1);
                }else{
                    finish();
                }
            }
        });

    }

    @Override
    protected void initBasics() {
        super.initBasics();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_next_step:
                // Page 1 needs the code sent to the current phone before the server check; empty
                // input only shows a hint and sends nothing.
                if(TextUtils.isEmpty(getViewDelegate().getAuthCode())){
                    toast(getRes().getString(R.string.member_plain_parent_code_hint));
                    return;
                }
                userCheckPhone(getViewDelegate().getAuthCode());
                break;

            case R.id.tv_confirm_update:
                // Both the new phone and its code must be filled in. The page-1 code is read again
                // inside userChangePhone, so that field must still hold what was entered there.
                if(TextUtils.isEmpty(getViewDelegate().getNewPhone())){
                    toast(getRes().getString(R.string.member_plain_parent_code_hint));
                    return;
                }
                if(TextUtils.isEmpty(getViewDelegate().getNewAuthCode())){
                    toast(getRes().getString(R.string.member_new_plain_parent_code_hint));
                    return;
                }
                userChangePhone();
                break;
            case R.id.tv_get_verification_code:
                // The boolean tells the shared callback which send button and countdown to drive:
                // false for the current phone, true for the new phone.
                appMobileNumber(getViewDelegate().getPhone(), false);
                break;
            case R.id.tv_new_verification_code:
                appMobileNumber(getViewDelegate().getNewPhone(), true);
                break;

            case R.id.unableVerify:
                DialogManager.sendCustomerServiceDialog(ChangeTieActivity.this, getRes());
                break;
        }
    }

    public void appMobileNumber(String mobile,boolean isNew){
        // Sends the number with the fixed purpose string CHANGE_PHONE. The button chosen by isNew
        // is disabled as soon as the request starts, to block repeat sends. It is re-enabled only
        // on error; on success the countdown started by setCountDown takes over.
        getRequest().appMobileNumber(this, mobile, "CHANGE_PHONE", new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                showProcess();
                getViewDelegate().setVerificationCodeClickable(false, isNew);
                super.onStart(request);
            }

            @Override
            public void onSuccess(String sessionId) {
                toast("验证码发送成功,请注意查收！");
                getViewDelegate().setCountDown(isNew);
            }

            @Override
            public void onError(ApiException e) {
                toast("发送失败,请重试！");
                getViewDelegate().setVerificationCodeClickable(true, isNew);
            }

            @Override
            public void onFinish() {
                hiddDelayProcess();
                super.onFinish();
            }
        });
    }

    public void userCheckPhone(String authCode){
        // The Integer returned on success is not read: any success moves to page 2. An error shows
        // the server message and leaves the user on page 1.
        getRequest().userCheckPhone(this, authCode, new ResponseCallback<Integer>() {

            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(Integer inte) {
                getViewDelegate().setCountPageNum(2);
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddDelayProcess();
                super.onFinish();
            }
        });
    }

    public void userChangePhone(){
        // Submits the page-1 code together with the new phone and its code in one request, so page
        // 1 must have been passed first.
        getRequest().userChangePhone(this,
                getViewDelegate().getAuthCode(),
                getViewDelegate().getNewPhone(),
                getViewDelegate().getNewAuthCode(), new ResponseCallback<String>() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String s) {
                toast(getRes().getString(R.string.update_succ));
                // After a successful change, stored preferences are cleared and a logout-tagged
                // message is posted on the default EventBus for subscribers to act on, then this
                // screen closes.
                SPUtils.clear(ChangeTieActivity.this);
                MessageWrap messageWrap = new MessageWrap();
                messageWrap.setTag(EventConstants.MSG_LOGOUT_CODE);
                EventBus.getDefault().post(messageWrap);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is not called, so the page step or finish here is the only back
        // handling. Other keys fall through to the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(getViewDelegate().getCountPageNum()==2){
                getViewDelegate().setCountPageNum(1);
            }else{
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
