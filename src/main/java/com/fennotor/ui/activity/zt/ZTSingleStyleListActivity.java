/*
 * Loads one shelf's details by id and shows them with a style code. The intent's style code wins,
 * and the shelf's own code is used only when the intent's code is null or empty. initBasics reads
 * the extras and sends the single request. onDestroy cancels the delegate's timers before the
 * activity is torn down.
 */
package com.fennotor.ui.activity.zt;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.main.ShelfDetialsBean;
import com.fennotor.ui.view.ZTSingleStyleListDelegate;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;

@ViewBinderRouter(dataBinder = {}, viewDelegate = ZTSingleStyleListDelegate.class)
public class ZTSingleStyleListActivity extends BaseActivity<ZTSingleStyleListDelegate>{

    // This is -1 when the intent has no "intent_01" extra, and that value is sent as the shelfId
    // without any check.
    private int shelfId;
    private String styleCode;

    /***
     *
     * @param shelfId 专题ID
     */
    public static void newInstance(Context context, int shelfId,String styleCode) {
        Intent intent = new Intent(context, ZTSingleStyleListActivity.class);
        intent.putExtra("intent_01", shelfId);
        intent.putExtra("intent_02", styleCode);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

    }

    @Override
    protected void initBasics() {
        super.initBasics();
        shelfId = getIntent().getIntExtra("intent_01", -1);
        // This may be null if the caller passed null or the extra is missing, and the empty check
        // in onSuccess covers that case.
        styleCode = getIntent().getStringExtra("intent_02");
        getShelfDetails();
        MobclickAgent.onEvent(this,"topic_info");
    }

    @Override
    protected void onDestroy() {
        // Stops the goods cards' flash-sale countdowns so they do not keep running after the page
        // is gone.
        getViewDelegate().cancelAllTimers();
        super.onDestroy();
    }

    private void getShelfDetails(){
        RequestParams params = new RequestParams();
        params.addParams("shelfId",shelfId);
        // The callback only shows and hides the progress indicator and fills the delegate. Unlike
        // the double-style page, an error here shows no toast.
        getRequest().getShelfDetails(this, params, new ResponseCallback<ShelfDetialsBean>() {
            @Override
            public void onStart(Request<ShelfDetialsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(ShelfDetialsBean shelfDetialsBean) {
                if(shelfDetialsBean != null) {
                    // For example, a launch with styleCode "" and a response whose code is "B"
                    // renders with "B", while a launch with "A" keeps "A" whatever the response
                    // says. The chosen code is stored back into the field.
                    if(TextUtils.isEmpty(styleCode)){
                        styleCode = shelfDetialsBean.getStyleCode();
                    }
                    getViewDelegate().setData(shelfDetialsBean,styleCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }
}
