/*
 * Shows a paged list of orders that is always fetched with state 0, optionally narrowed by
 * orderType and by the text of an EditText passed to updateData, and opens a detail screen when a
 * row is tapped. Every load goes through getOrderList, which reads the shared pageIndex, pageSize,
 * orderType and editText fields each time it runs. Refresh, two message tags and updateData reset
 * pageIndex to 1 before loading, while load-more raises it. The response callback replaces the
 * rows for page 1 or appends them for later pages, sets the footer's no-more-data state, and steps
 * pageIndex back when a later page fails.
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
import com.fennotor.ui.view.OrderListPayDelegate;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 订单待付款列表
 **/
@ViewBinderRouter(dataBinder = {}, viewDelegate = OrderListPayDelegate.class)
public class OrderListPayFragment extends LazyloadFragment<OrderListPayDelegate> implements OnRefreshLoadMoreListener {

    // Page the next request asks for, starting at 1; load-more raises it before the call and the
    // failure branches lower it again.
    private int pageIndex = 1;
    private int pageSize = RelyConfig.PAGESIZE;
    // Type filter where any value of 0 or less means no filter; -1 is what updateData stores for
    // 0.
    private int orderType = -1;
    // Search field whose current text is read at every request, so text typed after updateData
    // also applies to later refresh and load-more calls.
    private EditText editText;

    public static OrderListPayFragment newInstance() {
        return new OrderListPayFragment();
    }

    @Override
    public void onMessageEvent(MessageWrap wrap) {
        super.onMessageEvent(wrap);
        // Either tag 5001 or 30005 reloads from the first page using the current type and search text.
        if (wrap.getTag() == EventConstants.MSG_PAY_SUCCESS_BACK_CODE||wrap.getTag() == EventConstants.MSG_TYPE_UPDATE_ORDER_LIST) {
            // Resetting to page 1 makes the response replace the list rather than append to it.
            pageIndex = 1;
            getOrderList();
        }
    }

    // Sets both filters and reloads from page 1; a type of 0 becomes -1, so no orderType is sent,
    // and a null EditText means no searchText.
    public void updateData(int orderType,EditText editText) {
        this.orderType = (orderType == 0) ? -1 : orderType;
        this.editText = editText;
        this.pageIndex = 1;
        getOrderList();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Routes the refresh layout's pull-to-refresh and load-more gestures to onRefresh and
        // onLoadMore below.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's own data list, so position indexes into
                // that list.
                OrderListBean orderListBean = ((List<OrderListBean>) adapter.getData()).get(position);
                // Picks a detail screen by the row's orderType and passes its id; types 3 and 4
                // share one screen, and any other value opens nothing.
                switch (orderListBean.getOrderType()) {
                    case 1:
                        TrainCourseOrderDetailActivity.newInstance(getActivity(), orderListBean.getId(), false);
                        break;
                    case 2: // 赛事
                        MatchOrderInfoActivity.newInstance(getActivity(), orderListBean.getId());
                        break;
                    case 3: // 活动
                    case 4:
                        ActivityOrderInfoActivity.newInstance(getActivity(), orderListBean.getId());
                        break;
                }

            }
        });
    }

    @Override
    protected void initBasic() {
        // Starts the first load with whatever page and filters the fields currently hold.
        getOrderList();
    }

    @Override
    protected void lazyLoad() {
        // Adds nothing to the base lazy-load behavior.
        super.lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before requesting; if that page fails, the callback undoes this so the next
        // load-more asks for the same page again.
        pageIndex++;
        getOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes the success branch replace the list instead of appending to
        // it.
        pageIndex = 1;
        getOrderList();
    }

    @Override
    public boolean isMessageSubscribe() {
        // Returns a constant true; the fragment's reaction to messages is in onMessageEvent.
        return true;
    }

    public void getOrderList() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        // state 0 is sent on every request of this list, alongside the paging values.
        params.addParams("state", 0);
        // searchText is sent only when an EditText is set and its text is non-empty; empty text or
        // no EditText means no search filter.
        if(editText!=null&&!TextUtils.isEmpty(editText.getText().toString()))
            params.addParams("searchText", editText.getText().toString());
        // orderType is sent only when positive, so the default -1 requests all types.
        if (orderType > 0)
            params.addParams("orderType", orderType);
        getRequest().getOrderList(this, params, new ResponseCallback<PageInfo<OrderListBean>>() {

            @Override
            public void onSuccess(PageInfo<OrderListBean> pageInfo) {
                // A null pageInfo falls to the else branch, which unwinds like a failure but with
                // no toast or empty-view change.
                if (pageInfo != null) {
                    // A first page with a null or empty list shows the empty state; the null test
                    // comes first, so size() is only called on a non-null list.
                    if ((pageIndex == 1 && pageInfo.getList() == null) || (pageIndex == 1 && pageInfo.getList().size() == 0)) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(pageInfo.getList());
                        // The last page is reached when pageNum is at least pages: pageNum 3 of 3
                        // turns load-more off, while pageNum 1 of 3 turns it back on after an
                        // earlier end.
                        if (pageInfo.getPageNum() >= pageInfo.getPages())
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        else
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        // Later pages are appended to the shown rows, with the same end-of-data
                        // check.
                        getViewDelegate().addData(pageInfo.getList());
                        if (pageInfo.getPageNum() >= pageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A failed page 1 only ends the refresh as failed and leaves the shown rows in
                    // place.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                        // Steps back so the page just requested, for example 3 after pages up to 2
                        // loaded, is asked for again next time.
                        pageIndex--;
                    }
                }

            }

            @Override
            public void onError(ApiException e) {
                // Shows the error text, then unwinds as for a null result; on page 1 it also calls
                // statusEmptyContentView(false).
                toast(e.getMessage());
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                    getViewDelegate().statusEmptyContentView(false);
                } else {
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Calls hiddProcess after the base onFinish.
                hiddProcess();
            }
        });
    }
}
