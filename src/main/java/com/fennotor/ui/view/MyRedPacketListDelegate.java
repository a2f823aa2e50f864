/*
 * Lazily loaded page form of the red-packet list: the same adapter class tagged with type 3, a
 * RecyclerView with an empty placeholder, and a tv_invalid_redpacket_list view toggled by
 * setOpenMoreRedPacketPage. lazyLoad does nothing, so rows come only from callers through addData
 * and replaceData. Both need initView to have created the adapter first. getPacketListAdapter and
 * getSmartRefreshLayout give the adapter and the refresh layout to whichever caller drives paging.
 */
package com.fennotor.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.my.MyRedPacketListAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.packet.RedPacketListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyRedPacketListDelegate extends LazyloadDelegate {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_red_packet)
    RecyclerView rv_red_packet;
    private MyRedPacketListAdapter packetListAdapter;




    @Override
    public void initView() {
        setText(R.id.empty_text, "暂无数据");
        rv_red_packet.setLayoutManager(new LinearLayoutManager(getActivity()));
        packetListAdapter = new MyRedPacketListAdapter();
        rv_red_packet.setAdapter(packetListAdapter);
        rv_red_packet.setFocusable(false);
        rv_red_packet.setNestedScrollingEnabled(false);

        packetListAdapter.type=3;
        // lay_bottom receives false, the same value statusEmptyContentView(true) passes for
        // lt_empty.
        setGone(R.id.lay_bottom, false);
    }




    /**
     * hasData true shows the list and hides lt_empty. The two are always opposite.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.rv_red_packet, hasData);
        setGone(R.id.lt_empty, !hasData);
    }


    /**
     * Nothing is fetched here; data reaches this page only through addData and replaceData.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_select_packet_list;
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

    public MyRedPacketListAdapter getPacketListAdapter() {
        return packetListAdapter;
    }

    public void setOpenMoreRedPacketPage(boolean isShow)
    {
        // The flag goes straight to setGone, with the same meaning it has for rv_red_packet in
        // statusEmptyContentView.
        setGone(R.id.tv_invalid_redpacket_list, isShow);

    }
}
