/*
 * Drives a map screen with a sliding-up panel that lists organizations. initView sets a zero-count
 * title and attaches a vertical RecyclerView with its adapter, then wires the panel listeners.
 * initData must run after initView, because it uses the adapter and the bound views; it shows the
 * count, fills the list and collapses the panel. isfirst records whether the list is open; both
 * the panel's own state callbacks and upBusiness/downBusiness set it, and clickMoreBusiness
 * toggles on it. Every list update scrolls back to the first row.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.fennotor.R;
import com.fennotor.adapter.activity.MapBusinessListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiMapBean;
import com.fennotor.view.widget.other.TopSmoothScroller;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.vise.log.ViseLog;

import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class MapKoiDelegate extends TitleDelegate {

    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.lay_business_list)
    LinearLayout lay_business_list;
    @BindView(R.id.iv_up_down)
    ImageView iv_up_down;
    @BindView(R.id.recycle_map_business)
    RecyclerView recycle_map_business;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mLayout;

    /**
     * Stays null until initData runs, so setFristDataByLocation called before that throws a
     * NullPointerException.
     */
    private KoiMapBean koiMapBean;
    private float screenHeight;
    /**
     * True once the list is expanded or opened by upBusiness, false once it is collapsed;
     * clickMoreBusiness reads it to choose the direction.
     */
    private boolean isfirst;
    private LinearLayoutManager manager;
    private MapBusinessListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_koi;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("共0家机构");
        screenHeight = ScreenUtils.getScreenSize(getActivity())[1];
        manager = new LinearLayoutManager(getActivity());
        recycle_map_business.setLayoutManager(manager);
        adapter = new MapBusinessListAdapter(0);
        recycle_map_business.setAdapter(adapter);
        initLyout();
    }

    /**
     * 监听滑动过程
     */
    public void initLyout() {
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                ViseLog.i("onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                ViseLog.i("onPanelStateChanged " + newState);
                // Only COLLAPSED and EXPANDED update the flag and the arrow icon. Other states,
                // such as ANCHORED, leave them unchanged, so upBusiness sets them itself.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    isfirst = false;
                    iv_up_down.setImageResource(R.mipmap.ic_map_list_up);
                } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    isfirst = true;
                    iv_up_down.setImageResource(R.mipmap.ic_map_list_down);
                }
            }
        });

        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the faded area collapses the panel; the COLLAPSED callback above then
                // resets the flag and the icon.
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }


    public void initData(KoiMapBean koiMapBean) {
        this.koiMapBean = koiMapBean;
        setTitle("共" + this.koiMapBean.getBusinessCount() + "家机构");
        setText(R.id.tv_business_num, "(共" + koiMapBean.getBusinessCount() + "家）");
        // 业务列表
        if (this.koiMapBean.getActivityPackageBusinessListDtos() != null
                && this.koiMapBean.getActivityPackageBusinessListDtos().size() > 0) {
            updateData(this.koiMapBean.getActivityPackageBusinessListDtos());
        }
        downBusiness();
    }

    /**
     * 定位业务置顶
     *
     * @param businessBean 当前定位业务
     */
    public void setFristDataByLocation(KoiMapBean.ActivityPackageBusinessListDtosBean businessBean) {
        // Moves the matching entry to index 0 by id, so [A, B, C] with B located becomes [B, A,
        // C]. The break must follow the edit, because continuing this for-each after the list has
        // changed would throw ConcurrentModificationException. If nothing matches, the order is
        // kept, but the list is still refreshed and scrolled to the top.
        for (KoiMapBean.ActivityPackageBusinessListDtosBean allBusinessBean : koiMapBean.getActivityPackageBusinessListDtos()) {
            if (allBusinessBean.getId() == businessBean.getId()) {
                koiMapBean.getActivityPackageBusinessListDtos().remove(allBusinessBean);
                koiMapBean.getActivityPackageBusinessListDtos().add(0, allBusinessBean);
                break;
            }
        }
        updateData(koiMapBean.getActivityPackageBusinessListDtos());
    }

    // 点击更多业务列表
    public void clickMoreBusiness() {
        // Does nothing before initData or while the list is empty, so the panel never opens on no
        // rows.
        if (koiMapBean != null && koiMapBean.getActivityPackageBusinessListDtos() != null
                && koiMapBean.getActivityPackageBusinessListDtos().size() > 0) {
            if (isfirst) {
                downBusiness();
            } else {
                upBusiness();
            }
        }
    }

    /**
     * 上拉列表
     */
    public void upBusiness() {
        isfirst = true;
        iv_up_down.setImageResource(R.mipmap.ic_map_list_down);
        // The anchor point is set before the state change so that ANCHORED uses this value;
        // downBusiness puts it back to 1.0 before collapsing.
        mLayout.setAnchorPoint((float) 0.0);
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
    }

    /**
     * 下拉列表
     */
    public void downBusiness() {
        isfirst = false;
        iv_up_down.setImageResource(R.mipmap.ic_map_list_up);
        mLayout.setAnchorPoint((float) 1.0);
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * 更新列表
     */
    public void updateData(List<KoiMapBean.ActivityPackageBusinessListDtosBean> listDtosBeans) {
        adapter.replaceData(listDtosBeans);
        // Each call builds a new scroller aimed at position 0, so after the rows are replaced the
        // view moves to the first row, which setFristDataByLocation fills with the located entry.
        TopSmoothScroller scroller = new TopSmoothScroller(getActivity());
        scroller.setTargetPosition(0);
        manager.startSmoothScroll(scroller);
    }

    public MapView getBmapView() {
        return mMapView;
    }

    public MapBusinessListAdapter getAdapter() {
        return adapter;
    }
}
