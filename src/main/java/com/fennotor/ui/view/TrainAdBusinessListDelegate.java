/*
 * Shows either advertised businesses or training listings in one RecyclerView under a titled
 * toolbar, with a LoadingLayout switching between states. setData sets the title and layout
 * manager and has to run before either replace method, because their items need that layout
 * manager to appear. Each replace call builds a fresh adapter, so only the latest list and its
 * click handler stay attached.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.train.TrainAdvBusinessListAdapter;
import com.fennotor.adapter.train.TrainBusinessListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.banner.BusinessListBean;
import com.fennotor.bean.train.BazaarTrainListBean;
import com.fennotor.view.widget.status.LoadingLayout;

import java.util.List;

/**
 * 商户列表
 */

public class TrainAdBusinessListDelegate extends TitleDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    private TrainAdvBusinessListAdapter mAdBusinessListAdapter;
    private TrainBusinessListAdapter mBusinessListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_loading_recylerview;
    }

    @Override
    public void initView() {

    }

    public void setData(String title) {
        setWhiteToolBar(title);
        // Removes any padding the list has from its layout.
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public void replaceAdData(List<BusinessListBean> data) {
        statusContentView();
        // A new adapter on each call replaces whatever adapter the RecyclerView held, including
        // one set by replaceData; mBusinessListAdapter itself is left as it was.
        mAdBusinessListAdapter = new TrainAdvBusinessListAdapter(getActivity());
        recyclerView.setAdapter(mAdBusinessListAdapter);
        mAdBusinessListAdapter.replaceData(data);
        mAdBusinessListAdapter.isGoAdLabel = true;
        //点击监听
        mAdBusinessListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item, whatever its position, leads to the same inherited isUserInfo call.
                isUserInfo();
            }
        });
    }


    public void replaceData(List<BazaarTrainListBean> data) {
        statusContentView();
        mBusinessListAdapter = new TrainBusinessListAdapter(getActivity());
        recyclerView.setAdapter(mBusinessListAdapter);
        mBusinessListAdapter.replaceData(data);
        mBusinessListAdapter.isGoAdLabel = true;
        //点击监听
        mBusinessListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isUserInfo();
            }
        });
    }

    public void statusContentView() {
        // setStatus is called only when the status differs, so a repeated call makes no change.
        if (this.loadingLayout.getStatus() != 0) {
            this.loadingLayout.setStatus(0);
        }
    }

    public void statusEmptyContentView() {
        // The same guarded switch, this time to status 1.
        if (this.loadingLayout.getStatus() != 1) {
            this.loadingLayout.setStatus(1);
        }
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }
}
