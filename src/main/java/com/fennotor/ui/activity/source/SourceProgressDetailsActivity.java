/*
 * Displays one goods-source record fetched by id. The id arrives through the launch intent under
 * "intent_01" and is read in initBasics after the base setup. goodsSourceInfo then requests the
 * record, shows progress while the call runs, and passes any non-null result to the view delegate.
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
import com.fennotor.ui.view.SourceProgressDetailsDelegate;
import com.lzy.okgo.request.base.Request;

@ViewBinderRouter(dataBinder = {},viewDelegate = SourceProgressDetailsDelegate.class)
public class SourceProgressDetailsActivity extends BaseActivity <SourceProgressDetailsDelegate>{

    /**
     * 供应信息id
     */
    private long goodsSourceId;


    // The extra key written here must match the one read in initBasics; any long value is accepted
    // at this point.
    public static void newInstance(Context context, long goodsSourceId){
        Intent intent = new Intent(context,SourceProgressDetailsActivity.class);
        intent.putExtra("intent_01",goodsSourceId);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        goodsSourceId = getIntent().getLongExtra("intent_01",-1);
        // An absent extra reads as -1, so only a non-negative id keeps the screen open.
        if (goodsSourceId<0)finish();
        goodsSourceInfo();
    }

    /**
     * 供应信息的详情
     */
    private void goodsSourceInfo(){
        RequestParams params = new RequestParams();
        // The record is requested by the goodsSourceId parameter alone.
        params.addParams("goodsSourceId",goodsSourceId);
        getRequest().goodsSourceInfo(this,params,new ResponseCallback<SourceInfoBean>(){
            @Override
            public void onStart(Request<SourceInfoBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(SourceInfoBean result) {
                // Only a non-null result reaches the delegate, so a null body keeps the current
                // view.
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
