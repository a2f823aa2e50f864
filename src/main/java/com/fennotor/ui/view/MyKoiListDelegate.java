/*
 * Shows a koi list screen with a search field and a refresh layout. initView sizes a status-bar
 * spacer, then sets up a vertical RecyclerView with a MyKoiListAdapter. The owner reads the
 * refresh layout and search field through the getters, fills rows with addData or replaceData, and
 * swaps between the list and the empty view with statusEmptyContentView.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.cart.MyKoiListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.utils.other.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyKoiListDelegate extends TitleDelegate {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_koi)
    RecyclerView rv_koi;
    @BindView(R.id.edit_search)
    EditText edit_search;
    private MyKoiListAdapter listAdapter;

    @Override
    public void initView() {
        setStatusView();
        rv_koi.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new MyKoiListAdapter();
        rv_koi.setAdapter(listAdapter);
        // The list neither takes focus nor starts nested scrolls of its own.
        rv_koi.setFocusable(false);
        rv_koi.setNestedScrollingEnabled(false);
    }
    private void setStatusView() {
        View statusView = get(R.id.status_view);
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        // The spacer's height is set to the status bar height read at run time, and requestLayout
        // applies the change.
        layoutParams.height = AppUtils.getStatusHeight(getActivity());
        statusView.setLayoutParams(layoutParams);
        statusView.requestLayout();
    }
    public void statusEmptyContentView(boolean show) {
        // The list and lt_empty get opposite flags, so a single show value swaps which of the two
        // is affected.
        setGone(R.id.rv_koi,show);
        setGone(R.id.lt_empty,!show);
    }
    public void addData(List<KoiListBean> data){
        listAdapter.addData(data);
    }
    public void replaceData(List<KoiListBean> data){
        listAdapter.replaceData(data);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public EditText getEdit_search() {
        return edit_search;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_koi_list;
    }
}
