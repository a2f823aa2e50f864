/*
 * Shows the user's red packets, requested with couponStatus 1, as a paged list with
 * pull-to-refresh and load-more, and lets a row be transferred to another phone number or
 * discarded. Paging follows the same pattern as the other list fragments: onRefresh or onLoadMore
 * moves ListBinder's index before getUserCouponList runs, and the callback compares that index
 * with 1 to replace or append. Transfer and discard start from the adapter's item listener with
 * the row's dialog and position, and on success the row is removed locally by that position
 * instead of reloading the list. A text view opens the separate invalid-packet screen.
 */
package com.fennotor.ui.fragment.my;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.adapter.my.MyRedPacketListAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.packet.RedPacketListBean;
import com.fennotor.bean.packet.SelectPacketBean;
import com.fennotor.ui.activity.mine.MyRedPacketInvalidListActivity;
import com.fennotor.ui.view.MyRedPacketListDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的红包列表
 */
@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = MyRedPacketListDelegate.class
)
public class MyRedPacketListFragment extends LazyloadFragment<MyRedPacketListDelegate> implements View.OnClickListener, OnRefreshLoadMoreListener {

    // Page index and size shared by the paging handlers and the list callback in
    // getUserCouponList.
    private ListBinder listBinder =  new ListBinder();

    public static MyRedPacketListFragment newInstance() {
        return new MyRedPacketListFragment();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getSmartRefreshLayout().setOnRefreshLoadMoreListener(this);
        getViewDelegate().setOnClickListener(this, R.id.tv_invalid_redpacket_list);
        // The adapter passes the open dialog and the row position along, so the request callbacks
        // can dismiss that dialog and remove that row.
        getViewDelegate().getPacketListAdapter().setOnItemClickListener(new MyRedPacketListAdapter.onItemClickListener() {
            @Override
            public void onRollOutListener(Dialog dialog, String phone, long userCouponId, int position) {
                transferUserCoupon(dialog, phone, userCouponId, position);
            }

            @Override
            public void onDiscardListener(Dialog dialog, long userCouponId, int position) {
                deleteUserCoupon(dialog, userCouponId, position);
            }

            @Override
            public void onClick(SelectPacketBean redPacketBean) {

            }
        });
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        getUserCouponList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_invalid_redpacket_list:
                MyRedPacketInvalidListActivity.newInstance(getActivity());
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        listBinder.addIndex();
        getUserCouponList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        listBinder.resetIndex();
        getUserCouponList();
    }

    /**
     *  获取红包列表
     */
    private void getUserCouponList(){
        RequestParams params = new RequestParams();
        params.addParams("pageIndex",listBinder.getPageIndex());
        params.addParams("pageSize",listBinder.getPageSize());
        // The status filter is fixed at 1 for every page of this list.
        params.addParams("couponStatus",1);
        getRequest().getUserCouponList(this, params, new ResponseCallback<PageInfo<RedPacketListBean>>() {

            @Override
            public void onStart(Request<PageInfo<RedPacketListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<RedPacketListBean> pageBeans) {
                // A null body or null list is handled as a failed fetch, unlike an empty list,
                // which is a valid empty first page.
                if(pageBeans != null && pageBeans.getList() != null){
                    if(listBinder.getPageIndex() == 1 && pageBeans.getList().size() == 0){
                        getViewDelegate().statusEmptyContentView(false);
                        // setOpenMoreRedPacketPage(true) is called whenever no further pages
                        // exist: here for an empty first page, and below when pageNum reaches
                        // pages.
                        getViewDelegate().setOpenMoreRedPacketPage(true);
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    }else if (listBinder.getPageIndex() == 1){
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(pageBeans.getList());
                        // Example: with pages 4, pageNum 4 stops further load-more; pageNum 2
                        // clears any earlier no-more-data state so pulling up works again.
                        if (pageBeans.getPageNum() >= pageBeans.getPages()) {
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            getViewDelegate().setOpenMoreRedPacketPage(true);
                        } else {
                            getViewDelegate().getSmartRefreshLayout().resetNoMoreData();
                        }
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    }else {
                        // Later pages are appended to the rows already shown rather than replacing
                        // them.
                        getViewDelegate().addData(pageBeans.getList());
                        if (pageBeans.getPageNum() >= pageBeans.getPages()) {
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            getViewDelegate().setOpenMoreRedPacketPage(true);
                        } else {
                            getViewDelegate().getSmartRefreshLayout().resetNoMoreData();
                        }
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore() ;
                    }
                }else {
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                    } else {
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                if (listBinder.getPageIndex() == 1) {
                    getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                } else {
                    getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress indicator for success and error alike; onError does not hide
                // it itself.
                hiddProcess();
            }
        });
    }

    /**
     * 转出
     * @param phone
     */
    private void transferUserCoupon(Dialog dialog, String phone, long couponId, int position){
        // An empty or null phone stops before any request and before dismiss, so the dialog stays
        // open for the number to be corrected.
        if (TextUtils.isEmpty(phone)) {
            toast("手机号不能为空");
            return;
        }
        RequestParams params = new RequestParams();
        params.addParams("transferUserPhone",phone);
        params.addParams("parentCouponId",couponId);
        // Transfer and discard share the same callback shape: progress on start, remove the row on
        // a non-null response, and dismiss the dialog at the end.
        getRequest().transferUserCoupon(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {

            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> messageDataEntity) {
                if(messageDataEntity != null){
                    // The position was captured when the dialog opened, so the adapter list must
                    // not have shifted in between for the right row to be removed.
                    getViewDelegate().getPacketListAdapter().remove(position);
                    toast(messageDataEntity.getResultMessage());
                }
                // dismiss runs here and again in onFinish; the call in onFinish is the one that
                // closes the dialog after an error.
                dialog.dismiss();

            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
                // Closes the dialog on every outcome, including errors where onSuccess did not
                // run.
                dialog.dismiss();
            }
        });
    }

    /**
     * 删除或丢弃红包
     * @param dialog
     * @param couponId
     */
    private void deleteUserCoupon(Dialog dialog, long couponId, int position){
        RequestParams params = new RequestParams();
        // Only the coupon id is sent; unlike a transfer there is no user input to check first.
        params.addParams("parentCouponId",couponId);
        getRequest().deleteUserCoupon(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {

            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> messageDataEntity) {
                if(messageDataEntity != null){
                    // Same local removal by the captured position as in a transfer, followed by
                    // the server's result message.
                    getViewDelegate().getPacketListAdapter().remove(position);
                    toast(messageDataEntity.getResultMessage());
                }
                dialog.dismiss();

            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
                dialog.dismiss();
            }
        });
    }
}
