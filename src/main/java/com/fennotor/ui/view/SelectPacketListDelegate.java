/*
 * Shows red packets to choose from, with the chosen total in the money text. initView builds
 * MyRedPacketListAdapter and routes its item clicks to updataSelectMoneyView. replaceData and
 * addData mark the already chosen packet before passing a page to the adapter, and
 * statusEmptyContentView switches between the list and the empty layout.
 */
package com.fennotor.ui.view;

import android.app.Dialog;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.my.MyRedPacketListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.packet.RedPacketListBean;
import com.fennotor.bean.packet.SelectPacketBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 选择红包列表
 */
public class SelectPacketListDelegate extends TitleDelegate {

    @BindView(R.id.rv_red_packet)
    RecyclerView rv_red_packet;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private MyRedPacketListAdapter packetListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_packet_list;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.select_txt_packet));
        setText(R.id.empty_text,"暂无数据");
        rv_red_packet.setLayoutManager(new LinearLayoutManager(getActivity()));
        packetListAdapter = new MyRedPacketListAdapter();
        rv_red_packet.setAdapter(packetListAdapter);
        rv_red_packet.setFocusable(false);
        rv_red_packet.setNestedScrollingEnabled(false);
        packetListAdapter.type = 1;
        setGone(R.id.lay_bottom,true);
        setGone(R.id.tv_invalid_redpacket_list,false);
        // Only onClick acts; the discard and roll-out callbacks do nothing here.
        packetListAdapter.setOnItemClickListener(new MyRedPacketListAdapter.onItemClickListener() {
            @Override
            public void onClick(SelectPacketBean selectPacketBean) {
                updataSelectMoneyView(selectPacketBean);
            }

            @Override
            public void onDiscardListener(Dialog alertDialogUtil, long id,int type) {

            }

            @Override
            public void onRollOutListener(Dialog dialog, String orderNum, long id,int type) {

            }
        });
    }

    /**
     * 更新钱
     */
    private void updataSelectMoneyView(SelectPacketBean selectPacketBean) {
        // With no packet chosen the text is ¥0; otherwise it is ¥ followed by getTotalPrices(), so
        // clearing the choice resets the amount.
        setText(R.id.tv_money,selectPacketBean.getRedPacketListBean()==null?"¥0":"¥"+selectPacketBean.getTotalPrices());
    }

    public MyRedPacketListAdapter getPacketListAdapter() {
        return packetListAdapter;
    }

    /**
     * Refreshes the amount first, then marks at most one item: the first whose id equals the
     * chosen packet's id, after which the loop stops. With no chosen packet nothing is marked, and
     * the page replaces the adapter data as it is.
     */
    public void replaceData(List<RedPacketListBean> datas, SelectPacketBean selectPacketBean) {
        updataSelectMoneyView(selectPacketBean);
        for (RedPacketListBean redPacketListBean : datas)
            if(selectPacketBean.getRedPacketListBean()!= null)
                if(redPacketListBean.getId() == selectPacketBean.getRedPacketListBean().getId()) {
                    redPacketListBean.setSelect(true);
                    break;
                }
        packetListAdapter.replaceData(datas);
    }

    /**
     * Uses the same marking as replaceData, but appends the page and leaves the amount text
     * unchanged.
     */
    public void addData(List<RedPacketListBean> redPacketData, SelectPacketBean selectPacketBean) {
        for (RedPacketListBean redPacketListBean : redPacketData)
            if(selectPacketBean.getRedPacketListBean()!= null)
                if(redPacketListBean.getId() == selectPacketBean.getRedPacketListBean().getId()) {
                    redPacketListBean.setSelect(true);
                    break;
                }
        packetListAdapter.addData(redPacketData);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * setGone gets opposite flags for the list and the empty layout, so the two views are always
     * toggled in opposite directions.
     */
    public void statusEmptyContentView(boolean b) {
        setGone(R.id.rv_red_packet,b);
        setGone(R.id.lt_empty,!b);
    }
}
