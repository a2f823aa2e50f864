/*
 * Builds a share-order ranking screen with a top-three podium, a list of share orders and two
 * identical tab bars. The bar inside the scrolling content is mirrored by a pinned copy
 * (ctl_tab_top), which appears once the inline bar scrolls up past the status bar and title area.
 * initView sets up the list, then computes tabHeight, then fills both tab bars, and only then
 * registers the scroll listener that uses tabHeight. Every title or count update is written to
 * both tab bars so they stay identical.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.darennew.ShareOrderListAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.darennew.ShareOrderBaseDetailsBean;
import com.fennotor.bean.darennew.ShareOrderListBean;
import com.fennotor.utils.other.AppUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareOrderRankingDelegate extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ctl_tab)    CommonTabLayout tabLayout;
    @BindView(R.id.ctl_tab_top)    CommonTabLayout tabLayoutTop;
    @BindView(R.id.status_bar) View status_bar;
    private ShareOrderListAdapter orderListAdapter;
    /**
     * Screen-pixel threshold for the pinned tab bar: the status bar height plus dipTopx(44). It is
     * set in setStatusHeight and read by the scroll listener.
     */
    private int tabHeight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_order_ranking;
    }

    @Override
    public void initView() {
        setText(R.id.empty_text,"你还没有参与晒单～");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderListAdapter = new ShareOrderListAdapter();
        mRecyclerView.setAdapter(orderListAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The list sits inside the NestedScrollView "nestview", so its own nested scrolling is
        // turned off and the outer view scrolls the whole page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);

        // Must run before initListener, because the scroll listener compares positions against
        // tabHeight, which is computed here.
        setStatusHeight();

        setTabDataView();

        initListener();
    }

    /**
     * Sets the status_bar view's height to the system status bar height and colours it.
     */
    public void setStatusHeight(){
        ViewGroup.LayoutParams layoutParams = status_bar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusHeight(getActivity());
        status_bar.setLayoutParams(layoutParams);
        status_bar.requestLayout();
        status_bar.setBackgroundColor(getRes().getColor(R.color.color_CA79D4));
        status_bar.setVisibility(View.VISIBLE);

        // For example, a status bar of 72 px and a dipTopx(44) result of 132 give a tabHeight of
        // 204.
        tabHeight = layoutParams.height + dipTopx(44);
    }

    /**
     * Each tab bar gets its own list with the same two titles. Index 0 is "all" and index 1 is
     * "mine", the indexes that setBaseDetailsData and setShareTotalOrderCount later retitle.
     */
    private void setTabDataView() {
        List<String> mTitle = Arrays.asList("全部晒单","我的晒单");
        final ArrayList<CustomTabEntity> arrayList = new ArrayList<CustomTabEntity>() {{
            for (String s : mTitle) {
                this.add(new MessageListDelegate.TabTextEntity(s));
            }
        }};
        final ArrayList<CustomTabEntity> arrayListTop = new ArrayList<CustomTabEntity>() {{
            for (String s : mTitle) {
                this.add(new MessageListDelegate.TabTextEntity(s));
            }
        }};
        tabLayout.setTabData(arrayList);
        tabLayoutTop.setTabData(arrayListTop);
        tabLayout.setCurrentTab(0);
        tabLayoutTop.setCurrentTab(0);
    }

    private void initListener() {
        // Show the pinned top tab bar once the inline tab bar scrolls under the title area
        ((NestedScrollView)get(R.id.nestview)).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] loaction = new int[2];
                get(R.id.ctl_tab).getLocationOnScreen(loaction);
                int tabNowTop = loaction[1];
                // The visibility checks make each branch act only when the threshold is crossed,
                // not on every scroll event. With tabHeight 204, a top of 150 takes this branch
                // once and a later top of 260 takes the next one.
                if(tabNowTop <= tabHeight && tabLayoutTop.getVisibility() == View.GONE ){
                    setGone(R.id.ctl_tab_top, true);
                }
                if(tabNowTop > tabHeight && tabLayoutTop.getVisibility() == View.VISIBLE){
                    setGone(R.id.ctl_tab_top, false);
                }
            }
        });
    }

    private ShareOrderBaseDetailsBean baseDetailsBean;

    /**
     * Fills podium slots 01–03 from rank list entries 0–2. When there are fewer entries, or an
     * entry is null, that slot keeps whatever it showed before. A null rank list skips all slots,
     * but the refresh time and the "mine" tab count are still written. The argument itself must
     * not be null.
     */
    public void setBaseDetailsData(ShareOrderBaseDetailsBean baseDetailsBean){
        this.baseDetailsBean = baseDetailsBean;
        if(baseDetailsBean.getRankMapList() != null){
            if(this.baseDetailsBean.getRankMapList().size() > 0){
                ShareOrderBaseDetailsBean.RankMapListBean bean1 = this.baseDetailsBean.getRankMapList().get(0);
                if(bean1!= null){
                    LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_head_01),bean1.getAvatar());
                    setText(R.id.tv_name_01,bean1.getNickname());
                    setText(R.id.tv_share_count_01,bean1.getShowOrderCount());
                }
            }
            if(this.baseDetailsBean.getRankMapList().size() > 1){
                ShareOrderBaseDetailsBean.RankMapListBean bean2 = this.baseDetailsBean.getRankMapList().get(1);
                if(bean2!= null){
                    LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_head_02),bean2.getAvatar());
                    setText(R.id.tv_name_02,bean2.getNickname());
                    setText(R.id.tv_share_count_02,bean2.getShowOrderCount());
                }
            }
            if(this.baseDetailsBean.getRankMapList().size() > 2){
                ShareOrderBaseDetailsBean.RankMapListBean bean3 = this.baseDetailsBean.getRankMapList().get(2);
                if(bean3!= null){
                    LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_head_03),bean3.getAvatar());
                    setText(R.id.tv_name_03,bean3.getNickname());
                    setText(R.id.tv_share_count_03,bean3.getShowOrderCount());
                }
            }
        }
        setText(R.id.tv_ranking_refresh_time,"排名刷新时间：" + this.baseDetailsBean.getRefreshTime());
        // Tab index 1 relies on the two titles set in setTabDataView, so this must run after
        // initView.
        tabLayout.getTitleView(1).setText("我的晒单(" + this.baseDetailsBean.getSelfShowOrderCount() + ")");
        tabLayoutTop.getTitleView(1).setText("我的晒单(" + this.baseDetailsBean.getSelfShowOrderCount() + ")");
    }

    /**
     * Sets the count on tab index 0 of both tab bars.
     */
    public void setShareTotalOrderCount(int totalOrderCount){
        tabLayout.getTitleView(0).setText("全部晒单(" + totalOrderCount + ")");
        tabLayoutTop.getTitleView(0).setText("全部晒单(" + totalOrderCount + ")");
    }

    /**
     * koiId is set on the adapter before replaceData, so rows bound for the new list see the new
     * value.
     */
    public void replaceData(List<ShareOrderListBean> list,int mKoiId) {
        orderListAdapter.koiId = mKoiId;
        if (mRecyclerView.getChildCount() > 0) {
            mRecyclerView.removeAllViews();
        }
        orderListAdapter.replaceData(list);
        orderListAdapter.notifyDataSetChanged();
    }

    public void addData(List<ShareOrderListBean> list) {
        orderListAdapter.addData(list);
    }

    /**
     * The list and the empty placeholder always get opposite flags, so exactly one of them follows
     * isVisibility.
     */
    public void statusEmptyContentView(boolean isVisibility){
        setGone(R.id.recyclerView, isVisibility);
        setGone(R.id.lt_empty, !isVisibility);
    }

    public void statusTaskContentView(boolean isVisibility){
        setGone(R.id.lay_line, isVisibility);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
    public CommonTabLayout getTabLayout() {
        return tabLayout;
    }

    public CommonTabLayout getTabLayoutTop() {
        return tabLayoutTop;
    }

    /**
     * Never returns null. Before setBaseDetailsData has run, each call returns a new empty bean
     * that is not stored, so changes made to it are lost.
     */
    public ShareOrderBaseDetailsBean getBaseDetailsBean() {
        return baseDetailsBean==null?new ShareOrderBaseDetailsBean():baseDetailsBean;
    }
}
