/*
 * Earnings page with a header and a record list. The header is filled from one
 * MoneyRecordDetailsBean: avatar, nickname and three money amounts. Below it, TotalListBean rows
 * show in a MakeMoneyRecordAdapter, and a LoadingLayout switches between content (status 0) and
 * empty (status 1). lazyLoad does nothing: a caller fetches the data, calls setHeadData and
 * replaceData, and drives pull-to-refresh through getmRefresh. The adapter exists only after
 * initView, so replaceData and getRecordAdapter need it to have run first.
 */
package com.fennotor.ui.view;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.my.MakeMoneyRecordAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.my.MoneyRecordDetailsBean;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyShareDelegate extends LazyloadDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_share_record)
    RecyclerView rv_share_record;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    private MakeMoneyRecordAdapter recordAdapter;

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the layout manager size the list to its rows when a parent measures it
        // with wrap-content.
        layoutManager.setAutoMeasureEnabled(true);
        rv_share_record.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that adapter changes never alter the list's own
        // dimensions, so item updates skip re-measuring the list itself.
        rv_share_record.setHasFixedSize(true);
        rv_share_record.setNestedScrollingEnabled(false);
        rv_share_record.setFocusable(false);
        recordAdapter = new MakeMoneyRecordAdapter();
        rv_share_record.setAdapter(recordAdapter);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_my_share;
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public MakeMoneyRecordAdapter getRecordAdapter() {
        return recordAdapter;
    }
    public void setHeadData(MoneyRecordDetailsBean moneyRecordDetailsBean)
    {
          // The avatar URL goes to the app's image loader for iv_head; a null bean throws here
          // before any text is set.
          LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_head), moneyRecordDetailsBean.getAvatar());
        setText(R.id.tv_name, moneyRecordDetailsBean.getNickName());
        setText(R.id.tv_fozen_money, moneyRecordDetailsBean.getAmountExtractFreeze());
        setText(R.id.tv_manger_money,moneyRecordDetailsBean.getCanWithdrawAmount());
        setText(R.id.tv_day_money, moneyRecordDetailsBean.getToDayAmount());
        setText(R.id.tv_name, moneyRecordDetailsBean.getNickName());
        setText(R.id.tv_name, moneyRecordDetailsBean.getNickName());
    }
    public void replaceData(List<MoneyRecordDetailsBean.TotalListBean> datas) {
        // The content status is set before the new rows arrive, so an empty list still leaves the
        // content view shown. Callers switch to the empty view with statusEmptyContentView.
        statusContentView();
        recordAdapter.replaceData(datas);
    }

    // status 0: content shown
    public void statusContentView() {
        // setStatus is skipped when the layout already shows content, so repeated calls do not
        // re-apply the same state.
        if (loadingLayout.getStatus() != 0) {
            loadingLayout.setStatus(0);
        }
    }

    // status 1: empty view shown
    public void statusEmptyContentView() {
        if (loadingLayout.getStatus() != 1) {
            loadingLayout.setStatus(1);
        }
    }
}
