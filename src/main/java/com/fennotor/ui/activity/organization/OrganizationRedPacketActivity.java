/*
 * Shows the coupons returned for the "APP_INDEX_COUPON" key and the current region id, and lets
 * the user claim one. Opening the screen triggers an automatic refresh, whose onRefresh runs
 * couponList, and the result either replaces the delegate's list or hides the refresh content.
 * Tapping an item with type 0 calls receiveCoupon with that item's couponId and position. On
 * success the item is marked with receive status 2 and redrawn. Both requests are tagged with this
 * activity so onDestroy can cancel them.
 */
package com.fennotor.ui.activity.organization;

import android.content.Context;
import android.content.Intent;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.banner.CouponListBean;
import com.fennotor.impl.CouponListItemImpl;
import com.fennotor.ui.view.OrganizationRedPacketDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = OrganizationRedPacketDelegate.class)
public class OrganizationRedPacketActivity extends BaseActivity<OrganizationRedPacketDelegate> implements OnRefreshLoadMoreListener {

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, OrganizationRedPacketActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // couponList sends no page index, so load more is switched off and onLoadMore is left
        // empty.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getmRefresh().setEnableLoadMore(false);

    }

    @Override
    protected void initBasics() {
        // The listener set in bindEvenListener routes this refresh to onRefresh, which is what
        // performs the first load.
        getViewDelegate().getmRefresh().autoRefresh();

        getViewDelegate().setCouponListItemClickListeners(new CouponListItemImpl() {
            @Override
            public void onClick(int type, int position) {
                // Type 0 claims the coupon at position only when isUserInfo() returns true; type 2
                // only calls isUserInfo() and ignores its result; any other type does nothing.
                if (type == 0) {
                    if (isUserInfo()){
                        receiveCoupon(getViewDelegate().getData().get(position).getCouponId(), position);
                    }
                }else if (type==2){
                    isUserInfo();
                }
            }
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        couponList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    private void couponList() {
        getRequest().couponList(this, "APP_INDEX_COUPON", MainApplication.getRegionId(), new ResponseCallback<List<CouponListBean>>() {
            @Override
            public void onSuccess(List<CouponListBean> data) {
                // Refresh is finished before the data check so the header stops in both the filled
                // and the empty case.
                getViewDelegate().getmRefresh().finishRefresh();
                if (data != null && data.size() > 0) {
                    getViewDelegate().replaceData(data);
                    getViewDelegate().setRefreshVisibility(true);
                } else {
                    // A null or empty list leaves the previous items in the adapter and only hides
                    // the refresh content.
                    getViewDelegate().setRefreshVisibility(false);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                getViewDelegate().getmRefresh().finishRefresh();
                getViewDelegate().setRefreshVisibility(false);
            }
        });
    }

    private void receiveCoupon(long couponId, int position) {
        getRequest().receiveCoupon(this, couponId, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                super.onStart(request);
                // The progress shown here is hidden in onFinish, which runs after both onSuccess
                // and onError.
                showProcess();
            }

            @Override
            public void onSuccess(Integer data) {
                toast(getRes().getString(R.string.draw_success));
                // The item is updated locally to status 2 and redrawn, rather than reloading the
                // whole list.
                getViewDelegate().getData().get(position).setReceiveStatus(2);
                getViewDelegate().notifyData();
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
    protected void onDestroy() {
        // Both requests pass this activity as the tag, so this drops them before their callbacks
        // can reach the destroyed views.
        getRequest().cancelTag(this);
        super.onDestroy();
    }
}
