/*
 * Shows a paged list of account entries under a header of totals, filtered by sub-subject type,
 * status, date range or month, and by a search text. On start, initBasics reads the optional type
 * array and month from the intent and requests the header; only a successful, non-null header
 * starts the first list request. Every filter change, search, pull-to-refresh or load-more updates
 * pageIndex and the filter fields, then calls getAssetList, which rebuilds all request parameters
 * from those fields and the delegate's current selections. The list callback replaces rows for
 * page 1, appends them for later pages, and steps pageIndex back when a later page fails.
 */
package com.fennotor.ui.activity.daren;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.daren.AccountDetailsBean;
import com.fennotor.bean.daren.DarenAgentHeadSubjectBean;
import com.fennotor.bean.daren.PageAccountDetailsInfo;
import com.fennotor.bean.profit.ProfitDetailsTopInfoBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.activity.account.CashAccountActivity;
import com.fennotor.ui.view.AccountEntryDetailsDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@ViewBinderRouter(dataBinder = {}, viewDelegate = AccountEntryDetailsDelegate.class)
public class AccountEntryDetailsActivity extends BaseActivity<AccountEntryDetailsDelegate>
        implements OnRefreshLoadMoreListener, View.OnClickListener {

    // Page to request next. Page 1 means a fresh load that replaces the list; load-more bumps it
    // before the request, and an error or a null reply on a later page decrements it again.
    private int pageIndex = 1;
    // Sub-subject codes passed in by the caller. While non-null they override the type picked in
    // the popup; picking a type clears this field for good.
    private String[] type;
    // Sent as pressMonth. It is set from the intent and cleared to empty when a custom date range
    // is chosen, after which only startDate and endDate bound the list.
    private String month;
    // Range bounds set by the time popup listener; each is sent only when non-empty.
    private String startTime;
    private String endTime;

    // Opens with no extras, so type and month stay null and only the popup selections and search
    // text narrow the list.
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, AccountEntryDetailsActivity.class);
        context.startActivity(intent);
    }

    // The extra keys here must match the ones read back in initBasics, or the filters are silently
    // lost.
    public static void newInstance(Context context, String[] type, String month) {
        Intent intent = new Intent(context, AccountEntryDetailsActivity.class);
        intent.putExtra("intent_02", type);
        intent.putExtra("intent_03", month);
        context.startActivity(intent);
    }


    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().setOnClickListener(this, R.id.tv_search, R.id.tv_type, R.id.tv_time, R.id.tv_status, R.id.tv_cash_account);
        // Picking a type marks only the tapped item as selected and stores it in the delegate. It
        // also drops the intent-supplied type array, so from then on getAssetList sends the tapped
        // option's code as subSubjects.
        getViewDelegate().getTypeAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DarenAgentHeadSubjectBean typeBean = getViewDelegate().getTypeAdapter().getData().get(position);
                for (DarenAgentHeadSubjectBean bean : getViewDelegate().getTypeAdapter().getData()) {
                    bean.typeIsSelect = false;
                }
                typeBean.typeIsSelect = true;
                getViewDelegate().getTypeAdapter().notifyDataSetChanged();
                getViewDelegate().setAccountTypeBean(typeBean);
                getViewDelegate().getPopupWindowType().dismiss();
                pageIndex = 1;
                type = null;
                getAssetList();
            }
        });

        // A chosen date range clears month, so pressMonth stops being sent; type and status
        // selections are kept.
        getViewDelegate().setListener(new AccountEntryDetailsDelegate.onTimeScreenListener() {
            @Override
            public void onClick(String strtTime, String stopTime) {
                startTime = strtTime;
                endTime = stopTime;
                pageIndex = 1;
                month = "";
                getAssetList();
            }
        });

        // Works like the type picker but leaves type, month and the date range untouched.
        getViewDelegate().getStatusAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DarenAgentHeadSubjectBean typeBean = getViewDelegate().getStatusAdapter().getData().get(position);
                for (DarenAgentHeadSubjectBean bean : getViewDelegate().getStatusAdapter().getData()) {
                    bean.typeIsSelect = false;
                }
                typeBean.typeIsSelect = true;
                getViewDelegate().getStatusAdapter().notifyDataSetChanged();
                getViewDelegate().setAccountStatusBean(typeBean);
                getViewDelegate().getPopupWindowStatus().dismiss();

                pageIndex = 1;
                getAssetList();
            }
        });

        // The keyboard search action reloads from page 1. Returning true consumes it; any other
        // action returns false and gets the default handling.
        getViewDelegate().getEdit_search().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    getAssetList();
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void initBasics() {
        super.initBasics();
        // Either extra may be absent when the plain newInstance was used, which leaves the field
        // null.
        type = getIntent().getStringArrayExtra("intent_02");
        month = getIntent().getStringExtra("intent_03");
        // Only the header is requested here; its success callback starts the first list load.
        getTotalAssetDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                pageIndex = 1;
                getAssetList();
                break;
            case R.id.tv_type:
                getViewDelegate().openTypePopWindowData();
                break;

            case R.id.tv_time:
                getViewDelegate().openTimePopWindowData();
                break;
            case R.id.tv_status:
                getViewDelegate().openStatusPopWindowData();
                break;
            case R.id.tv_cash_account:
                CashAccountActivity.newInstance(this);  // 现金账户
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request. For example, if page 3 fails, pageIndex goes back to 2,
        // so the next swipe asks for page 3 again.
        pageIndex++;
        getAssetList();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        getAssetList();
    }

    /**
     * 获取账目头部信息
     */
    private void getTotalAssetDetail() {
        RequestParams params = new RequestParams();
        URLRequest.getUrlRequest().getTotalAssetDetail(this, params, new ResponseCallback<ProfitDetailsTopInfoBean>() {
            @Override
            public void onStart(Request<ProfitDetailsTopInfoBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(ProfitDetailsTopInfoBean data) {
                // The list loads only after the header arrives, so an error or null header leaves
                // the list unloaded until the user refreshes.
                if (data != null) {
                    getViewDelegate().setTopData(data);
                    //月收入明细
                    getAssetList();
                }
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


    /**
     * 获取账目列表
     */
    private void getAssetList() {
        RequestParams params = new RequestParams();
        // Intent-supplied codes take precedence over the popup selection; with neither present,
        // subSubjects is left out.
        if (type != null) {
            params.addParams("subSubjects", type);
        } else {
            if (!TextUtils.isEmpty(getViewDelegate().getAccountTypeBean().getOptionCode())) {
                params.addParams("subSubjects", new String[]{getViewDelegate().getAccountTypeBean().getOptionCode()});

            }
        }
        // An empty option code means no status filter, so the key is omitted.
        if (!TextUtils.isEmpty(getViewDelegate().getAccountStatusBean().getOptionCode())) {
            params.addParams("status", getViewDelegate().getAccountStatusBean().getOptionCode());
        }

        if (!TextUtils.isEmpty(startTime)) {
            params.addParams("startDate", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.addParams("endDate", endTime);
        }

        // Unlike the other filters, the search text is always sent, even when empty.
        params.addParams("searchObject", getViewDelegate().getEdit_search().getText().toString());
        if (!TextUtils.isEmpty(month)) {
            params.addParams("pressMonth", month);
        }

        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        // pageIndex is read again inside these callbacks rather than captured. A refresh that
        // resets it before this reply lands therefore changes which branch runs.
        getRequest().getAssetList(this, params, new ResponseCallback<PageAccountDetailsInfo<AccountDetailsBean>>() {
            @Override
            public void onStart(Request<PageAccountDetailsInfo<AccountDetailsBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageAccountDetailsInfo<AccountDetailsBean> data) {
                if (data != null && data.getMoneyList() != null) {
                    //月收入
                    if (pageIndex == 1) {
                        getViewDelegate().setIncomeData(data);
                    }
                    // A missing or empty first page switches to the empty-state view and just ends
                    // the refresh.
                    if (pageIndex == 1 && data.getMoneyList().getList() == null || pageIndex == 1 && data.getMoneyList().getList().size() == 0) {
                        //为空
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(data.getMoneyList().getList());
                        // When the current page number reaches the total page count, for example
                        // pageNum 4 of pages 4, load-more is disabled. Otherwise it is re-enabled
                        // in case an earlier reply marked the end.
                        if (data.getMoneyList().getPageNum() >= data.getMoneyList().getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }

                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        getViewDelegate().addData(data.getMoneyList().getList());
                        if (data.getMoneyList().getPageNum() >= data.getMoneyList().getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A null body or moneyList counts as a failure. A first-page refresh just
                    // stops as failed; a later page also undoes the increment.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        pageIndex--;
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }


            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
                // Same rollback as for a null reply, so a failed later page can be retried with
                // the same index.
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
                    pageIndex--;
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();

            }
        });
    }

}
