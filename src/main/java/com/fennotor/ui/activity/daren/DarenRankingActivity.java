/*
 * Shows a ranking screen: on setup it fetches the parent rank list with empty parameters and
 * passes the result to the view delegate, while the back control closes the activity.
 */
package com.fennotor.ui.activity.daren;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.daren.DarenRankingBean;
import com.fennotor.ui.view.DarenRankingDelegate;
import com.lzy.okgo.request.base.Request;

@ViewBinderRouter(dataBinder = {}, viewDelegate = DarenRankingDelegate.class)
public class DarenRankingActivity extends BaseActivity<DarenRankingDelegate> implements View.OnClickListener {

    // Static launcher; no extras are needed because the screen fetches its ranking itself.
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, DarenRankingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Only the back control is wired to this listener, so onClick handles just that id.
        getViewDelegate().setOnClickListener(this, R.id.rel_back);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        getParentRankList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
        }
    }

    private void getParentRankList() {
        RequestParams params = new RequestParams();
        // The progress indicator appears in onStart and is hidden in onError and onFinish, so a
        // failed request hides it and shows the error message as a toast.
        getRequest().getParentRankList(this, params, new ResponseCallback<DarenRankingBean>() {
            @Override
            public void onStart(Request<DarenRankingBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(DarenRankingBean darenRankingBean) {
                // A null response is ignored and setData is not called.
                if (darenRankingBean != null) {
                    getViewDelegate().setData(darenRankingBean);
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
