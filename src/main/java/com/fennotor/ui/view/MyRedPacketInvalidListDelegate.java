/*
 * Shows a titled, vertical list of red-packet entries with an empty-state placeholder, using a
 * MyRedPacketListAdapter tagged with type 2. The matching binding class fills the two @BindView
 * fields before initView runs. initView then creates the adapter, so addData and replaceData must
 * only be called after it. Callers load the data themselves, use getSmartRefreshLayout for refresh
 * and load-more, and call statusEmptyContentView to swap the list for the placeholder.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.my.MyRedPacketListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.packet.RedPacketListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyRedPacketInvalidListDelegate extends TitleDelegate {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_red_packet)
    RecyclerView rv_red_packet;
    private MyRedPacketListAdapter packetListAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("历史红包");
        setText(R.id.empty_text, "暂无数据");
        rv_red_packet.setLayoutManager(new LinearLayoutManager(getActivity()));
        packetListAdapter = new MyRedPacketListAdapter();
        rv_red_packet.setAdapter(packetListAdapter);
        // With focus and nested scrolling turned off, the list does not take focus and does not
        // run its own nested scroll against an enclosing scrolling parent.
        rv_red_packet.setFocusable(false);
        rv_red_packet.setNestedScrollingEnabled(false);

        // Set after the adapter is attached; MyRedPacketListDelegate uses type 3 with the same
        // adapter class.
        packetListAdapter.type=2;
    }


    public void addData(List<RedPacketListBean> datas) {
        packetListAdapter.addData(datas);
    }

    public void replaceData(List<RedPacketListBean> datas) {
        packetListAdapter.replaceData(datas);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * hasData true shows the list and hides lt_empty. The two views are always set to opposite
     * states.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.rv_red_packet, hasData);
        setGone(R.id.lt_empty, !hasData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_red_packet_invalid_list;
    }



}
