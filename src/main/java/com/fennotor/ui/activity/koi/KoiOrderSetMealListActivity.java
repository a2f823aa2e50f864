/*
 * Loads every pack item of one order from the server and hands the result, together with the order
 * id, to the list delegate. The same request runs in initBasics and again in onRestart, so
 * returning from a child screen shows current item states, for example after a booking. A long
 * press on an item copies its coupon code or activation code, depending on the item's type.
 */
package com.fennotor.ui.activity.koi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.koi.KoiOrderSetMealDetailsBean;
import com.fennotor.ui.view.KoiOrderSetMeaListDelegate;
import com.fennotor.utils.other.FileUtils;
import com.lzy.okgo.request.base.Request;

@ViewBinderRouter(dataBinder = {}, viewDelegate = KoiOrderSetMeaListDelegate.class)
public class KoiOrderSetMealListActivity extends BaseActivity<KoiOrderSetMeaListDelegate> {
    // Stored as a long but travels as an int extra, since newInstance takes an int.
    private long orderId;

    public static void newInstance(Context mContext, int orderId) {
        // Negative ids start nothing. Zero is still passed through and is also what initBasics
        // falls back to when the extra is missing.
        if (orderId < 0) return;
        Intent intent = new Intent(mContext, KoiOrderSetMealListActivity.class);
        intent.putExtra("intent_01", orderId);
        mContext.startActivity(intent);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches each time the screen comes back from being stopped, so changes made on screens
        // opened from here appear without a manual refresh.
        getActivityFishPackageDetailsByOrder();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getAdapter().setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean = (KoiOrderSetMealDetailsBean.OrderPackListDtosBean) adapter.getData().get(position);
                // Type 2 items copy their coupon code and type 1 items copy their activation code.
                // Empty codes, or any other type, copy nothing.
                if (bean.getPackListType() == 2 && !TextUtils.isEmpty(bean.getCouponCode())) {
                    FileUtils.copyCode(bean.getCouponCode(), KoiOrderSetMealListActivity.this);
                } else if (bean.getPackListType() == 1 && !TextUtils.isEmpty(bean.getActivationCode())) {
                    FileUtils.copyCode(bean.getActivationCode(), KoiOrderSetMealListActivity.this);
                }
                // Returning true consumes the long press even when nothing was copied, so no click
                // follows it.
                return true;
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // The int extra is widened to long; the fallback 0 applies when no extra was set.
        orderId = (long) getIntent().getIntExtra("intent_01", 0);
        getActivityFishPackageDetailsByOrder();
    }

    private void getActivityFishPackageDetailsByOrder() {
        RequestParams params = new RequestParams();
        // The order id is the only parameter of the request.
        params.addParams("orderId", orderId);
        URLRequest.getUrlRequest().getActivityFishPackageDetailsByOrder(this, params, new ResponseCallback<KoiOrderSetMealDetailsBean>() {

            @Override
            public void onStart(Request<KoiOrderSetMealDetailsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiOrderSetMealDetailsBean result) {
                // A null body leaves the list as it was; the loading indicator is still cleared in
                // onFinish.
                if (null != result) {
                    getViewDelegate().initData(result,KoiOrderSetMealListActivity.this.orderId);
                }
            }

            @Override
            public void onError(ApiException exception) {
                toast(exception.getMessage());
                // The indicator is hidden here and again in onFinish, so an error clears it even
                // before the finish callback.
                hiddDelayProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddDelayProcess();
            }
        });
    }
}
