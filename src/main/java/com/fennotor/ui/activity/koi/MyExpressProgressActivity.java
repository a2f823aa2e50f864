/*
 * Shows the shipping progress of one koi enrollment package. The package id comes from the
 * "intent_01" extra, is sent as "enrollmentPackageListId" to fetch the shipping info, and a
 * non-null result is both shown by the view delegate and kept for the copy action. Tapping the
 * tracking number copies it, but only after a result has arrived.
 */
package com.fennotor.ui.activity.koi;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.koi.KoiExpressProgressBean;
import com.fennotor.ui.view.MyExpressProgressDelegate;
import com.fennotor.utils.other.FileUtils;
import com.lzy.okgo.request.base.Request;

/**
 * 我的锦鲤快递进度
 */
@ViewBinderRouter(dataBinder = {},viewDelegate = MyExpressProgressDelegate.class)
public class MyExpressProgressActivity extends BaseActivity<MyExpressProgressDelegate> implements View.OnClickListener {

    // Read with getIntExtra and a default of -1, so a missing extra still sends -1 to the server.
    private long packAppointmentId; // 锦鲤报名ID
    // Stays null until the query returns a non-null body; onClick checks it before copying.
    private KoiExpressProgressBean progressBean;

    public static void newInstance(Context mContext , int packAppointmentId){
        Intent intent = new Intent(mContext ,  MyExpressProgressActivity.class);
        intent.putExtra("intent_01" , packAppointmentId);
        mContext.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Only the tracking-number view gets a click handler; onClick handles no other id.
        getViewDelegate().setOnClickListener(this, R.id.tv_express_no);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        packAppointmentId = getIntent().getIntExtra("intent_01" , -1);
        queryOrderExpressInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_express_no:
                // Taps before the data has loaded are ignored instead of copying a missing number.
                if(progressBean!=null){
                    FileUtils.copyCode(progressBean.getNumber() , this);
                }
                break;
        }
    }

    /**
     * 查看物流
     */
    private void queryOrderExpressInfo(){
        RequestParams params = new RequestParams();
        params.addParams("enrolmentPackageListId" , packAppointmentId);
        getRequest().queryOrderExpressInfo(this, params, new ResponseCallback<KoiExpressProgressBean>() {
            @Override
            public void onStart(Request<KoiExpressProgressBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiExpressProgressBean koiExpressProgressBean) {
                // A null body leaves both the stored bean and the view untouched.
                if(koiExpressProgressBean!=null){
                    progressBean = koiExpressProgressBean;
                    getViewDelegate().setData(koiExpressProgressBean);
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
