/*
 * Sets up the one-yuan exchange list. initView gives the screen a white toolbar with the exchange
 * title and a vertical RecyclerView backed by OneYuanExchangeAdapter. setData replaces all rows
 * with the given list, and the getter gives the caller direct access to the adapter.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.koi.OneYuanExchangeAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.OneYuanExchangeBean;

import java.util.ArrayList;

public class OneYuanExchangeDelegate extends TitleDelegate {

    @BindView(R.id.rv_exchange)
    RecyclerView rv_exchange;

    private OneYuanExchangeAdapter oneYuanExchangeAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.one_yuan_exchange));
        rv_exchange.setLayoutManager(new LinearLayoutManager(getActivity()));
        oneYuanExchangeAdapter = new OneYuanExchangeAdapter();
        rv_exchange.setAdapter(oneYuanExchangeAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_yuan_exchange;
    }

    /**
     * Requires initView to have run, since the adapter is created there.
     */
    public void setData(ArrayList<OneYuanExchangeBean> list){
        oneYuanExchangeAdapter.replaceData(list);
    }

    public OneYuanExchangeAdapter getOneYuanExchangeAdapter() {
        return oneYuanExchangeAdapter;
    }
}
