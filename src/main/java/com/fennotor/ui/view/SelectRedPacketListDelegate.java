/*
 * Shows a titled, white-toolbar list of coupons for the user to pick one. initView() builds the
 * RecyclerView and its adapter, and the other public methods work through that adapter. So
 * replaceData and setOnItemClickListener may only run after initView. Before a list is shown, the
 * shared LoadingLayout is switched to status 0.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.activity.SelectRedPacketListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.order.EnterPlaceCourseOrderBean;
import com.fennotor.view.widget.status.LoadingLayout;

import java.util.List;

public class SelectRedPacketListDelegate extends TitleDelegate {

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRvRedPacket;
    /**
     * Stays null until initView() runs, so any method that uses it before then throws a
     * NullPointerException.
     */
    public SelectRedPacketListAdapter mRedPacketListAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_loading_recylerview;
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.select_redpacket_title));
        mRvRedPacket.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRedPacketListAdapter = new SelectRedPacketListAdapter();
        mRvRedPacket.setAdapter(mRedPacketListAdapter);
    }

    /**
     * Marks the item whose id equals selectedId as selected and clears all others before handing
     * the list to the adapter. For example, ids [5, 7, 9] with selectedId 7 select only the second
     * item. An id that matches nothing leaves every item unselected. The items are changed in
     * place, so the caller's list sees the flags too.
     */
    public void replaceData(List<EnterPlaceCourseOrderBean.CouponListBean> list , int selectedId){
        statusContentView();
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getId() == selectedId){
                list.get(i).setSelected(true);
            }else{
                list.get(i).setSelected(false);
            }
        }
        mRedPacketListAdapter.replaceData(list);
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener itemClickListener){
        mRedPacketListAdapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Calls setStatus only when the layout is not already at status 0, so repeated calls make no
     * further status changes.
     */
    public void statusContentView(){
        if(loadingLayout.getStatus()!=0){
            loadingLayout.setStatus(0);
        }
    }

    /**
     * Same guard as statusContentView, for status 1.
     */
    public void statusEmptyContentView(){
        if(loadingLayout.getStatus()!=1){
            loadingLayout.setStatus(1);
        }
    }
}
