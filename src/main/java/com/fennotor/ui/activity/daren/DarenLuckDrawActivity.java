/*
 * Shows a luck draw share screen for the DarenDetailsBean passed in by the launcher. On setup it
 * reads that bean from the intent and sends its luck id, title, description and picture to the
 * server as a LUCKYDRAWSHARE request. It then hands the returned share data to the view delegate.
 * Without the extra, no request is made.
 */
package com.fennotor.ui.activity.daren;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.daren.DarenDetailsBean;
import com.fennotor.bean.koi.KoiShareBean;
import com.fennotor.view.DarenLuckDrawDelegate;
import com.lzy.okgo.request.base.Request;

@ViewBinderRouter(dataBinder = {}, viewDelegate = DarenLuckDrawDelegate.class)
public class DarenLuckDrawActivity extends BaseActivity<DarenLuckDrawDelegate> {
    private DarenDetailsBean darenDetailsBean;

    // Puts the bean under the key intent_01, which initBasics reads back with
    // getSerializableExtra, so both sides must use the same key.
    public static void getInstance(Context context, DarenDetailsBean darenDetailsBean) {
        Intent intent = new Intent(context, DarenLuckDrawActivity.class);
        intent.putExtra("intent_01", darenDetailsBean);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        darenDetailsBean = (DarenDetailsBean) getIntent().getSerializableExtra("intent_01");
        if (darenDetailsBean != null) createShareLuckDraw(darenDetailsBean);
    }

    private void createShareLuckDraw(DarenDetailsBean darenDetailsBean) {
        RequestParams params = new RequestParams();
        params.addParams("activityId", darenDetailsBean.getSelfLuckId());
        params.addParams("title", darenDetailsBean.getTitle());
        params.addParams("desc", darenDetailsBean.getDesc());
        params.addParams("picUrl", darenDetailsBean.getPicUrl());
        params.addParams("shareType", "LUCKYDRAWSHARE");
        // Goes through the instance from URLRequest.getUrlRequest() rather than getRequest();
        // progress is shown on start and hidden on error and again on finish.
        URLRequest.getUrlRequest().createShareLuckDraw(this, params, new ResponseCallback<KoiShareBean>() {
            @Override
            public void onStart(Request<KoiShareBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiShareBean koiShareBean) {
                // A null result is skipped and setData is not called.
                if (null != koiShareBean) {
                    getViewDelegate().setData(koiShareBean);
                }
            }

            @Override
            public void onError(ApiException error) {
                toast(error.getMessage());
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
