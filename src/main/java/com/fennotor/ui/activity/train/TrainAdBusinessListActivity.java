/*
 * Shows a titled list of businesses fetched one of two ways. initBasics reads a title, a position
 * code and a type id from the intent, takes the current region id from MainApplication and passes
 * the title to the view delegate. With a non-empty position code, adBusinessList runs and its
 * results go to replaceAdData; otherwise getBusinessList queries by type id and optional region
 * and sends results to replaceData. Both requests show progress while running and switch to the
 * empty view on a null or empty list.
 */
package com.fennotor.ui.activity.train;

import android.text.TextUtils;

import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.banner.BusinessListBean;
import com.fennotor.bean.train.BazaarTrainListBean;
import com.fennotor.ui.view.TrainAdBusinessListDelegate;
import com.lzy.okgo.request.base.Request;

import java.util.List;

@ViewBinderRouter(dataBinder = {},viewDelegate = TrainAdBusinessListDelegate.class)
public class TrainAdBusinessListActivity extends BaseActivity<TrainAdBusinessListDelegate> {
    /**
     * 请求广告商接口的positionCode参数
     */
    public static final String POSITIONCODE = "TrainAdBusinessListActivity.POSITIONCODE";
    // Intent key for the title string handed to the view delegate; launchers should use this
    // constant rather than retyping its text.
    public static final String TRAINAPPLYADVTITLE = "TrainAdBusinessListDelegate.TRAINAPPLYADVTITLE";
    public static final String TYPEID = "TrainAdBusinessListActivity.TYPEID";


    private String title;
    private String positionCode;
    private String typeId; //专区id
    /**
     * 当前通过定位的regionId
     */
    private int regionId; //地区id

    @Override
    protected void initBasics() {
        super.initBasics();
        title = getIntent().getStringExtra(TRAINAPPLYADVTITLE);
        positionCode = getIntent().getStringExtra(POSITIONCODE);
        typeId = getIntent().getStringExtra(TYPEID);
        // The region is read once during setup and is used by both requests.
        this.regionId = MainApplication.getRegionId();
        getViewDelegate().setData(title);
        //可能没有positionCode，在此用if判断
        if (!TextUtils.isEmpty(positionCode)){
            // TextUtils.isEmpty treats both null and an empty string as empty, so an intent
            // without POSITIONCODE takes the type-based branch.
            adBusinessList();
        }else{
            getBusinessList();
        }
    }

    /**
     * 培训广告商或主题商店
     */
    private void adBusinessList(){
        // Arguments go positionally instead of through RequestParams: the position code, the
        // region id and 20.
        getRequest().businessList(this,positionCode,regionId, 20, new ResponseCallback<List<BusinessListBean>>(){
            @Override
            public void onStart(Request<List<BusinessListBean>, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(List<BusinessListBean> result) {
                if (result!=null && result.size()>0){
                    getViewDelegate().replaceAdData(result);
                }else{
                    getViewDelegate().statusEmptyContentView();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Only a toast is shown on error; the list and the empty view are left untouched.
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 主题专区门店列表
     */
    private void getBusinessList(){
        RequestParams params = new RequestParams();
        params.addParams("typeId",typeId);
        // When the region id equals 200000 the regionId parameter is omitted and the query filters
        // by typeId alone; any other id, such as 310000, is added to the request.
        if (regionId!=200000){
            params.addParams("regionId",MainApplication.getRegionId());
        }
        getRequest().getBusinessListByCondition(this, params, new ResponseCallback<List<BazaarTrainListBean>>() {
            @Override
            public void onStart(Request<List<BazaarTrainListBean>, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(List<BazaarTrainListBean> result) {
                if (result!=null && result.size()>0){
                    getViewDelegate().replaceData(result);
                }else{
                    getViewDelegate().statusEmptyContentView();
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



}
