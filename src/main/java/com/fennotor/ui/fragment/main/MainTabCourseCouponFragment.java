/*
 * Shows a paged vertical list of CourseCouponBean items loaded with getBusinessCoursePageInfo,
 * through one static instance from getInstance. The host supplies the SmartRefreshLayout, and
 * refresh and load are public for the host to call. Each of them sets pageIndex and requests that
 * page together with the searchText, backCoupon and categoryId fields. The callback replaces the
 * list for page 1 and appends for later pages. It switches between the list and the empty view and
 * ends the refresh or load-more animation. A failed later page steps pageIndex back so the next
 * load asks for it again.
 */
package com.fennotor.ui.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.adapter.course.CourseCouponAdapter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.train.CourseCouponBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.utils.other.ToastUtils;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MainTabCourseCouponFragment extends MainBaseFragment {

    /**
     * Shared instance from getInstance. onDestroy clears it only if it still points at the
     * fragment being destroyed.
     */
    private static MainTabCourseCouponFragment fragment;
    private RecyclerView rv_list;
    private TextView empty_text;
    private LinearLayout lt_empty;
    private CourseCouponAdapter courseCouponAdapter;
    private String searchText;
    /**
     * pageIndex is 1-based and is reset by onCreateView and refresh. backCoupon starts at 1, and
     * categoryId keeps its default of 0 unless assigned. Both are sent with every page.
     */
    private int pageIndex = 1, backCoupon = 1, categoryId;
    /**
     * Set by getInstance. While it is null, getBusinessCoursePageInfo sends nothing, because the
     * callbacks use it to end animations.
     */
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Reuses the existing instance and replaces only its refresh layout, so every caller shares
     * one fragment.
     */
    public static MainTabCourseCouponFragment getInstance(SmartRefreshLayout smartRefreshLayout) {
        if (fragment == null) {
            fragment = new MainTabCourseCouponFragment();
        }
        fragment.smartRefreshLayout = smartRefreshLayout;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_simple_card, null);
        rv_list = view.findViewById(R.id.rv_list);
        empty_text = view.findViewById(R.id.empty_text);
        lt_empty = view.findViewById(R.id.lt_empty);
        empty_text.setText(getResources().getString(R.string.main_tab_data_null));
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseCouponAdapter = new CourseCouponAdapter();
        rv_list.setAdapter(courseCouponAdapter);
        // Turns off nested scrolling for the list, so it does not join in the nested scroll of its
        // parent.
        rv_list.setNestedScrollingEnabled(false);
        // The reused instance can get a new view, so the first request always starts at page 1.
        pageIndex = 1;
        getBusinessCoursePageInfo();
        return view;
    }

    public void refresh() {
        pageIndex = 1;
        getBusinessCoursePageInfo();
    }

    /**
     * Advances before the request. If page 2 fails, the callback sets pageIndex back to 1, and the
     * next load asks for page 2 again.
     */
    public void load() {
        pageIndex += 1;
        getBusinessCoursePageInfo();
    }

    /**
     * Public, so the host can call it directly; it then reloads whatever page pageIndex currently
     * holds.
     */
    public void getBusinessCoursePageInfo() {
        if (smartRefreshLayout == null) return;
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        params.addParams("searchText", searchText);
        params.addParams("backCoupon", backCoupon);
        params.addParams("categoryId", categoryId);
        URLRequest.getUrlRequest().getBusinessCoursePageInfo(this, params, new ResponseCallback<PageInfo<CourseCouponBean>>() {
            @Override
            public void onStart(Request<PageInfo<CourseCouponBean>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(PageInfo<CourseCouponBean> serverVideoPageBean) {
                if (serverVideoPageBean != null) {
                    // Page 1 with a null or empty list ends the refresh and shows the empty view.
                    // The null test runs first, so size() is never called on null.
                    if ((pageIndex == 1 && serverVideoPageBean.getList() == null) || (pageIndex == 1 && serverVideoPageBean.getList().size() == 0)) {
                        smartRefreshLayout.finishRefresh();
                        statusEmptyContentView(false);
                    } else if (pageIndex == 1) {
                        statusEmptyContentView(true);
                        replaceData(serverVideoPageBean.getList());
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    } else {
                        // An empty later page only shows a "no more data" toast and keeps the
                        // advanced pageIndex. After an empty page 3, the next load requests page
                        // 4.
                        if (serverVideoPageBean.getList() == null || serverVideoPageBean.getList().size() == 0)
                            ToastUtils.showToast(getActivity(), "没有更多数据了");
                        else
                            addData(serverVideoPageBean.getList());
                        smartRefreshLayout.finishLoadMore();
                    }

                } else {
                    // A null body is handled as a failure. On page 1 the current view state is
                    // kept, while onError also shows the empty view.
                    if (pageIndex == 1) {
                        smartRefreshLayout.finishRefresh(false);
                    } else {
                        pageIndex -= 1;
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Page 1 failure ends the refresh as failed and shows the empty view. A later page
                // failure undoes the increment made by load.
                if (pageIndex == 1) {
                    smartRefreshLayout.finishRefresh(false);
                    statusEmptyContentView(false);
                } else {
                    pageIndex -= 1;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void addData(List<CourseCouponBean> list) {
        courseCouponAdapter.addData(list);
    }

    private void replaceData(List<CourseCouponBean> list) {
        courseCouponAdapter.replaceData(list);
    }

    /**
     * Exactly one of the list and the empty view is visible after each call.
     */
    private void statusEmptyContentView(boolean isShow) {
        rv_list.setVisibility(isShow ? View.VISIBLE : View.GONE);
        lt_empty.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) {
            fragment = null;
        }
    }
}
