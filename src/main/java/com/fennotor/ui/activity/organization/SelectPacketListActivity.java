/*
 * Lets the user pick one red packet from a paged list of their coupons filtered by the caller's
 * context, and hands the choice back as an activity result. A caller starts it through newInstance
 * with startActivityForResult; initBasics reads the extras into fields, seeds the adapter with the
 * earlier selection and loads the first page. Refresh resets the page in listBinder and load more
 * advances it, both then calling getUserCouponList, which sends the non-zero filters and either
 * replaces or appends data. Failed loads roll back the page index. Confirm returns the adapter's
 * selection under BEAN_TAG with MSG_RESULT_CODE_OK; cancel returns MSG_RESULT_CODE_CANCEL.
 */
package com.fennotor.ui.activity.organization;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.packet.RedPacketListBean;
import com.fennotor.bean.packet.SelectPacketBean;
import com.fennotor.ui.view.SelectPacketListDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@ViewBinderRouter(dataBinder = {}, viewDelegate = SelectPacketListDelegate.class)
public class SelectPacketListActivity extends BaseActivity<SelectPacketListDelegate> implements View.OnClickListener, OnRefreshLoadMoreListener {

    public static final int MSG_REQUEST_CODE = 3001;
    // These result codes differ from Android's RESULT_CANCELED (0), so the caller can tell the
    // cancel button apart from a back press that sets no result.
    public static final int MSG_RESULT_CODE_OK = 3002;
    public static final int MSG_RESULT_CODE_CANCEL = 3003;
    // Values a caller can pass as typeEnum; it is sent to the server unchanged as the typeEnum
    // parameter.
    public static final String MSG_TYPE_ACTIVITY = "ACTIVITY";
    public static final String MSG_TYPE_COURSE = "COURSE";
    public static final String MSG_TYPE_PACKAGE = "PACKAGE";
    public static final String MSG_TYPE_MATCH = "MATCH";
    public static final String BEAN_TAG = "selectPacketData";
    // The following fields are filled from intent extras in initBasics and used as request
    // filters.
    private long totalId;
    private String typeEnum;
    private int itemId;
    private int numbers;
    private double rangePrice;
    // Holds the page index and page size shared by refresh, load more and the rollback on failure.
    private ListBinder listBinder = new ListBinder();
    private SelectPacketBean selectPacketBean;

    public static void newInstance(Activity activity, long totalId, String typeEnum, int itemId, int numbers, double rangePrice, int requestCode, SelectPacketBean selectPacketBean) {
        Intent intent = new Intent(activity, SelectPacketListActivity.class);
        intent.putExtra("totalId", totalId);
        intent.putExtra("typeEnum", typeEnum);
        // itemId and numbers are left out when 0; initBasics then reads the default 0 and
        // getUserCouponList sends only values above 0, so 0 means no filter in both places.
        if (itemId != 0) {
            intent.putExtra("itemId", itemId);
        }
        if (numbers != 0) {
            intent.putExtra("numbers", numbers);
        }
        intent.putExtra("rangePrice", rangePrice);
        intent.putExtra("selectPacketBean", selectPacketBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getSmartRefreshLayout().setOnRefreshLoadMoreListener(this);
        getViewDelegate().setOnClickListener(this,
                R.id.tv_config_packet,
                R.id.tv_cancel_packet);
    }

    @Override
    protected void initBasics() {
        totalId = getIntent().getLongExtra("totalId", 0);
        typeEnum = getIntent().getStringExtra("typeEnum");
        itemId = getIntent().getIntExtra("itemId", 0);
        numbers = getIntent().getIntExtra("numbers", 0);
        // 8000 applies only when the extra is absent; newInstance always puts rangePrice.
        rangePrice = getIntent().getDoubleExtra("rangePrice", 8000);
        selectPacketBean = (SelectPacketBean) getIntent().getSerializableExtra("selectPacketBean");
        // The earlier selection is given to the adapter before loading, because every later
        // replaceData and addData call passes the adapter's bean back in.
        getViewDelegate().getPacketListAdapter().setSelectPacketBean(selectPacketBean);
        // The first page is loaded directly, without going through onRefresh, so the index stays
        // at listBinder's starting value.
        getUserCouponList();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is advanced before the request; each failure path subtracts one so the next
        // load more asks for the same page again.
        listBinder.addIndex();
        getUserCouponList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        listBinder.resetIndex();
        getUserCouponList();
    }

    private void getUserCouponList() {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("pageIndex", listBinder.getPageIndex());
        requestParams.addParams("pageSize", listBinder.getPageSize());
        if (totalId > 0) {
            requestParams.addParams("totalId", totalId);
        }
        if (!TextUtils.isEmpty(typeEnum)) {
            requestParams.addParams("typeEnum", typeEnum);
        }
        if (itemId > 0) {
            requestParams.addParams("itemId", itemId);
        }
        if (numbers > 0) {
            requestParams.addParams("numbers", numbers);
        }
        // couponStatus is always 1, whatever the caller passes.
        requestParams.addParams("couponStatus", 1);
        getRequest().getUserCouponList(this, requestParams, new ResponseCallback<PageInfo<RedPacketListBean>>() {
            @Override
            public void onStart(Request<PageInfo<RedPacketListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<RedPacketListBean> data) {
                if (data != null && data.getList() != null) {
                    // Three cases: page 1 with no rows shows the empty state; page 1 with rows
                    // replaces the list; a later page appends.
                    if (listBinder.getPageIndex() == 1 && data.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(data.getList(), getViewDelegate().getPacketListAdapter().getSelectPacketBean());
                        // Example: pageNum 3 with pages 3 disables further loading; pageNum 2 with
                        // pages 3 calls resetNoMoreData so load more works again after an earlier
                        // end.
                        if (data.getPageNum() >= data.getPages()) {
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getSmartRefreshLayout().resetNoMoreData();
                        }
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else {
                        getViewDelegate().addData(data.getList(), getViewDelegate().getPacketListAdapter().getSelectPacketBean());
                        if (data.getPageNum() >= data.getPages()) {
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getSmartRefreshLayout().resetNoMoreData();
                        }
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore();
                    }
                } else {
                    // A null PageInfo or list is handled like an error, except that no toast is
                    // shown.
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                    } else {
                        listBinder.setPageIndex(listBinder.getPageIndex() - 1);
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
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                    getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_config_packet:
                // Confirm only finishes when the adapter holds a selected packet; otherwise a
                // prompt is toasted and the screen stays open.
                if (getViewDelegate().getPacketListAdapter().getSelectPacketBean().getRedPacketListBean() != null) {
                    Intent intent = new Intent();
                    intent.putExtra(BEAN_TAG, getViewDelegate().getPacketListAdapter().getSelectPacketBean());
                    setResult(MSG_RESULT_CODE_OK, intent);
                    finish();
                } else {
                    toast("请选择红包");
                }
                break;
            case R.id.tv_cancel_packet:
                // Cancel still sets an empty intent, so the caller receives MSG_RESULT_CODE_CANCEL
                // with no bean.
                Intent intent = new Intent();
                setResult(MSG_RESULT_CODE_CANCEL, intent);
                finish();
                break;
        }
    }
}
