/*
 * Runs a course coupon list screen. initView titles the toolbar, sets the empty text and puts a
 * CourseCouponAdapter on a RecyclerView inside a NestedScrollView. It also loads a banner and
 * wires the back-to-top button. The button's visibility flag follows the previous scroll offset
 * against 10 pixels, and tapping it scrolls to the top. Callers feed pages via addData or
 * replaceData and switch between the list and the empty layout with statusEmptyContentView.
 * setShareImg fills the share panel only when user info exists and its expert value is 1.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.course.CourseCouponAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.train.CourseCouponBean;
import com.fennotor.bean.train.CourseCouponShareBean;
import com.fennotor.view.widget.other.MatchSearchToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 课程优惠券列表页面
 */

public class CourseCouponListDelegate extends TitleDelegate {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar_business)
    MatchSearchToolbar mToolBar;


    CourseCouponAdapter courseCouponAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }


    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.koi_course_coupon_list));

        setText(R.id.empty_text, getRes().getString(R.string.map_data_null));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseCouponAdapter = new CourseCouponAdapter();
        mRecyclerView.setAdapter(courseCouponAdapter);
        //解决scrollView嵌套recyclerView滑动的冲突
        mRecyclerView.setNestedScrollingEnabled(false);

        // The banner comes from a fixed address, loaded once here and independent of any coupon
        // data.
        LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_banner), "https://images.example/Banner/class%20list%20banner.jpg");

        initListener();
    }

    private void initListener() {
        get(R.id.iv_scroll_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NestedScrollView) get(R.id.nestview)).fling(0);
                ((NestedScrollView) get(R.id.nestview)).smoothScrollTo(0, 0);
                // The button is flagged false right after the tap; the scroll listener updates the
                // flag again as the view moves.
                setGone(R.id.iv_scroll_top, false);
            }
        });
        ((NestedScrollView) get(R.id.nestview)).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // oldScrollY is the offset before this change. Scrolling from 8 to 30 passes
                // false, and the next move from 30 passes true.
                setGone(R.id.iv_scroll_top, oldScrollY > 10);


            }
        });

    }


    public void setShareImg(CourseCouponShareBean bean) {
        // The null check must come first because getExpert and getAvatar are called on the same
        // user info. For users whose expert value is not 1, nothing here changes.
        if (MainApplication.getUserInfo() != null && MainApplication.getUserInfo().getExpert() == 1) {
            setGone(R.id.rl_share, true);
            setGone(R.id.iv_share_notice, false);
            // The placeholder image is passed for both loading and error, so the avatar slot is
            // never blank while loading or after a failed load.
            LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_head_portrait), MainApplication.getUserInfo().getAvatar(), new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg));
            // The price is joined to the currency sign by string concatenation; a share price of
            // 9.9 shows as ¥9.9.
            setText(R.id.tv_share_price, "¥" + bean.getSharePrice());

        }

    }

    /**
     * addData appends to the current list and replaceData swaps it, so paging code calls addData
     * for later pages and replaceData for the first.
     */
    public void addData(List<CourseCouponBean> list) {
        courseCouponAdapter.addData(list);
    }

    public List<CourseCouponBean> getListData() {
        return courseCouponAdapter.getData();
    }

    public void replaceData(List<CourseCouponBean> list) {
        courseCouponAdapter.replaceData(list);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_course_coupon_list;
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public CourseCouponAdapter getAdapter() {
        return courseCouponAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    /**
     * The two flags are always opposite: true passes true for recyclerView and false for lt_empty,
     * and false does the reverse.
     */
    public void statusEmptyContentView(boolean contentView) {
        setGone(R.id.recyclerView, contentView);
        setGone(R.id.lt_empty, !contentView);

    }

    public MatchSearchToolbar getmToolBar() {
        return mToolBar;
    }
}
