/*
 * Shows a paged list of orders, always requested with state 1 and optionally filtered by search
 * text and order type. Pull-to-refresh, load-more, the update-order-list message and updateData
 * each set or advance pageIndex and then call getOrderList. getOrderList builds the request from
 * the shared fields, and its callback either replaces or appends rows on the view delegate and
 * closes the refresh layout. A failed load-more moves pageIndex back so the next attempt asks for
 * the same page again. Tapping a row opens a detail screen chosen by that row's order type.
 */
package com.fennotor.ui.fragment.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.order.OrderListBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.activity.match.MatchOrderInfoActivity;
import com.fennotor.ui.activity.order.ActivityOrderInfoActivity;
import com.fennotor.ui.activity.train.TrainCourseOrderDetailActivity;
import com.fennotor.ui.view.OrderListUseDelegate;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * des:已使用Fragment
 */

@ViewBinderRouter(dataBinder = {}, viewDelegate = OrderListUseDelegate.class)
public class OrderListUseFragment extends LazyloadFragment<OrderListUseDelegate> implements OnRefreshLoadMoreListener {


    // One-based page number shared by every trigger and the callback; the callback reads its value
    // when the response arrives to decide between replacing and appending rows.
    private int pageIndex = 1;
    private int pageSize = RelyConfig.PAGESIZE;

    // Kept by reference, so its current text is read again on every request, including later
    // load-more calls.
    private EditText editText;
    // Only positive values are sent as a filter.
    private int orderType = -1;//订单类型，-1 表示全部


    public static OrderListUseFragment newInstance() {
        return new OrderListUseFragment();
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }

    @Override
    public void onMessageEvent(MessageWrap event) {
        super.onMessageEvent(event);
        switch (event.getTag()) {
            // Reloads from the first page.
            case EventConstants.MSG_TYPE_UPDATE_ORDER_LIST:
                pageIndex = 1;
                getOrderList();
                break;
        }
    }

    public void updateData(int orderType, EditText editText) {
        // A 0 from the caller is mapped to -1, so 0 and -1 both leave the orderType parameter out;
        // for example, updateData(0, box) loads every type.
        this.orderType = orderType == 0 ? -1 : orderType;
        this.editText = editText;
        pageIndex = 1;
        getOrderList();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // This fragment handles both the refresh and the load-more gestures.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListBean bean = (OrderListBean) adapter.getData().get(position);
                int orderType = bean.getOrderType();
                // Type 1 opens the training course detail and 2 opens the match detail, while 3
                // and 4 share one screen; any other value does nothing.
                switch (orderType) {
                    case 1:
                        TrainCourseOrderDetailActivity.newInstance(getActivity(), bean.getId(), false);
                        break;
                    case 2:
                        MatchOrderInfoActivity.newInstance(getActivity(), bean.getId());
                        break;
                    case 3:
                    case 4:
                        ActivityOrderInfoActivity.newInstance(getActivity(), bean.getId());
                        break;
                }

            }
        });
    }

    @Override
    protected void initBasic() {
        // First load on page 1.
        getOrderList();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advanced before the request; the failure paths step it back.
        pageIndex += 1;
        getOrderList();

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 1;
        getOrderList();
    }


    public void getOrderList() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        // The state value is fixed at 1 for every request from this fragment.
        params.addParams("state", 1);
        // A null box or empty text sends no searchText.
        if (null != editText && !TextUtils.isEmpty(editText.getText().toString())) {
            params.addParams("searchText", editText.getText().toString());
        }
        if (orderType > 0) {
            params.addParams("orderType", orderType);
        }
        getRequest().getOrderList(this, params, new ResponseCallback<PageInfo<OrderListBean>>() {
            @Override
            public void onSuccess(PageInfo<OrderListBean> data) {
                if (null != data) {
                    // A first page that is null or has no rows shows the empty view and only ends
                    // the refresh.
                    if ((pageIndex == 1 && null == data.getList()) || (pageIndex == 1 && data.getList().size() == 0)) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(data.getList());
                        // When pageNum reaches pages, for example page 3 of 3, the footer is
                        // locked; on page 2 of 3 it is reset so that load-more works again after
                        // an earlier locked state.
                        if (data.getPageNum() >= data.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        getViewDelegate().addData(data.getList());
                        if (data.getPageNum() >= data.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();

                    }
                } else {
                    //失败
                    if (pageIndex == 1) {
                        // A null response on the first page ends the refresh as failed and leaves
                        // the current rows in place.
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        // For example, a failed page 3 sets pageIndex back to 2, so the next
                        // load-more asks for page 3 again.
                        pageIndex -= 1;
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }

                }
            }

            @Override
            public void onError(ApiException e) {
                // Shows the error text before the UI state is restored.
                toast(e.getMessage());
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                    // A failed first page also switches to the empty view.
                    getViewDelegate().statusEmptyContentView(false);
                } else {
                    pageIndex -= 1;
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress indicator when the request finishes.
                hiddProcess();
            }
        });
    }

}
