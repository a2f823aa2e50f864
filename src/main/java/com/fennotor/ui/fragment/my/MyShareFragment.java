/*
 * Shows the user's share earnings: a header filled from the whole record plus a list of grouped
 * entries, with buttons that open the cash account screen and a frozen-money tip dialog. The data
 * comes from one unpaged request, so pull-up loading is turned off and pull-down simply refetches
 * everything and replaces the list. Tapping an entry opens a detail dialog built from that entry's
 * items.
 */
package com.fennotor.ui.fragment.my;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.my.MoneyRecordDetailsBean;
import com.fennotor.ui.activity.account.CashAccountActivity;
import com.fennotor.ui.dialog.MoneyShareRecordDetailsDialog;
import com.fennotor.ui.view.MyShareDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的分享
 */
@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = MyShareDelegate.class
)
public class MyShareFragment extends LazyloadFragment<MyShareDelegate> implements OnRefreshLoadMoreListener, View.OnClickListener {

    public static MyShareFragment newInstance() {
        return new MyShareFragment();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.tv_cash, R.id.tv_money_tip);
        // The adapter data is cast to TotalListBean, matching the list replaceData fills from
        // getTotalList; entries with null items open no dialog.
        getViewDelegate().getRecordAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MoneyRecordDetailsBean.TotalListBean detailsBean = (MoneyRecordDetailsBean.TotalListBean) adapter.getData().get(position);
                if (detailsBean != null && detailsBean.getItems() != null){
                    new MoneyShareRecordDetailsDialog(getActivity(), detailsBean.getItems()).show();
                }
            }
        });
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // The refresh listener is attached here rather than in bindEvenListener, and load-more is
        // disabled so the empty onLoadMore is not triggered by a pull-up.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getmRefresh().setEnableLoadMore(false);
        getShareRecordList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cash:
                CashAccountActivity.newInstance(getActivity());
                break;
            case R.id.tv_money_tip:
                DialogManager.showMoneyFozenTipDialog(getActivity());
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // There is no page state to reset, since the request carries no paging parameters.
        getShareRecordList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
    }


    public void getShareRecordList(){
        RequestParams params = new RequestParams();
        getRequest().getShareRecordList(this, params, new ResponseCallback<MoneyRecordDetailsBean>() {

            @Override
            public void onStart(Request<MoneyRecordDetailsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MoneyRecordDetailsBean data) {
                // A null body leaves the current header and list untouched, but the refresh is
                // still finished.
                if(data != null){
                    getViewDelegate().setHeadData(data);
                    getViewDelegate().replaceData(data.getTotalList());
                }
                getViewDelegate().getmRefresh().finishRefresh();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                // The refresh is finished without a failure flag, so the layout ends the gesture
                // the same way as on success; only the toast shows the error.
                getViewDelegate().getmRefresh().finishRefresh();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }
}
