/*
 * Shows the detail of one goods-source record. newInstance puts the record id into the launch
 * intent under "intent_01", initBasics reads it back, and goodsSourceInfo requests the record and
 * hands any non-null result to the view delegate. A progress indicator is shown when the request
 * starts and hidden when it fails or finishes.
 */
package com.fennotor.ui.activity.source;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.source.SourceInfoBean;
import com.fennotor.ui.view.SourceProgressDelegate;
import com.lzy.okgo.request.base.Request;

@ViewBinderRouter(dataBinder = {},viewDelegate = SourceProgressDelegate.class)
public class SourceProgressActivity extends BaseActivity <SourceProgressDelegate>{

    /**
     * 供应信息id
     */
    private long goodsSourceId;

    // Callers pass the id here and initBasics reads it under the same key, so the two key strings
    // must stay identical.
    public static void newInstance(Context context, long goodsSourceId){
        Intent intent = new Intent(context,SourceProgressActivity.class);
        intent.putExtra("intent_01",goodsSourceId);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        goodsSourceId = getIntent().getLongExtra("intent_01",-1);
        // getLongExtra returns -1 when the extra is absent, so a missing or negative id closes the
        // screen.
        if (goodsSourceId<0)finish();
        goodsSourceInfo();
    }

    /**
     * 供应信息的详情
     */
    private void goodsSourceInfo(){
        RequestParams params = new RequestParams();
        // The id is sent as the goodsSourceId request parameter.
        params.addParams("goodsSourceId",goodsSourceId);
        getRequest().goodsSourceInfo(this,params,new ResponseCallback<SourceInfoBean>(){
            @Override
            public void onStart(Request<SourceInfoBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(SourceInfoBean result) {
                // A null body leaves the view as it was instead of passing null to the delegate.
                if (result!=null){
                    getViewDelegate().setData(result);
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

}
