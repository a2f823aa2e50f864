/*
 * Shows a paged list of ActivityListBean items, driven by a SmartRefreshLayout passed in through
 * getInstance. refresh sets pageIndex to 1 and load increments it. Both then call getActivityList,
 * whose callback replaces the adapter data for page 1, appends it for later pages, switches
 * between the list and the empty view, and finishes the layout's refresh or load-more state.
 * onCreateView requests the first page straight away, and the request is skipped while no layout
 * has been supplied.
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
import com.fennotor.adapter.activity.MainActivityListAdapter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.activity.ActivityListBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.utils.other.ToastUtils;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MainTabActivityFragment extends MainBaseFragment {
    private MainActivityListAdapter activityListAdapter;
    private RecyclerView rv_list;
    private LinearLayout lt_empty;
    private TextView empty_text;
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * One instance is shared until it is destroyed. getInstance replaces its refresh layout on every call.
     */
    private static MainTabActivityFragment fragment;
    /**
     * 1-based page number. 1 means the response replaces the list; higher values append to it.
     */
    private int pageIndex = 1;

    public static MainTabActivityFragment getInstance(SmartRefreshLayout smartRefreshLayout) {
        if (fragment == null) {
            fragment = new MainTabActivityFragment();
        }
        fragment.smartRefreshLayout = smartRefreshLayout;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fr_simple_card, null);

        rv_list = rootView.findViewById(R.id.rv_list);
        empty_text = rootView.findViewById(R.id.empty_text);
        lt_empty = rootView.findViewById(R.id.lt_empty);

        empty_text.setText(getResources().getString(R.string.main_tab_data_null));
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        activityListAdapter = new MainActivityListAdapter();
        rv_list.setAdapter(activityListAdapter);
        rv_list.setNestedScrollingEnabled(false);
        // Reset on each view creation so a recreated view starts again from the first page.
        pageIndex = 1;
        // Requested at once, with no delay.
        getActivityList();
        return rootView;
    }

    /**
     * 刷新
     */
    public void refresh() {
        pageIndex = 1;
        getActivityList();
    }

    /**
     * 加载
     */
    public void load() {
        // The page is advanced before the request and stepped back if that page fails.
        pageIndex++;
        getActivityList();
    }

    /**
     * 活动列表
     */
    private void getActivityList() {
        // The callbacks use smartRefreshLayout without a null check, so the request waits until
        // getInstance has set it.
        if (smartRefreshLayout == null)
            return;
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("pageIndex", pageIndex);
        requestParams.addParams("pageSize", RelyConfig.PAGESIZE);
        URLRequest.getUrlRequest().getActivityList(this, requestParams, new ResponseCallback<PageInfo<ActivityListBean>>() {
            @Override
            public void onStart(Request<PageInfo<ActivityListBean>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(PageInfo<ActivityListBean> dataBean) {
                if (dataBean != null) {
                    // && binds tighter than ||, so this is page 1 with a null or empty list. For
                    // any other page the second half short-circuits before calling size().
                    if (pageIndex == 1 && dataBean.getList() == null || (pageIndex == 1 && dataBean.getList().size() == 0)) {
                        smartRefreshLayout.finishRefresh();
                        statusEmptyContentView(false);
                    } else {
                        if (pageIndex == 1) {
                            statusEmptyContentView(true);
                            replaceData(dataBean.getList());
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        } else {
                            // An empty later page shows the toast but does not step pageIndex
                            // back. An empty page 2 leaves it at 2, so the next load asks for page
                            // 3.
                            if (dataBean.getList() == null || dataBean.getList().size() == 0) {
                                ToastUtils.showToast(getActivity(), "没有更多数据了");
                            } else {
                                addData(dataBean.getList());
                            }
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                } else {
                    // A null body is a failure. On a later page pageIndex is stepped back, so a
                    // failed page 4 is requested again by the next load.
                    if (pageIndex == 1) {
                        smartRefreshLayout.finishRefresh(false);
                    } else {
                        pageIndex--;
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                if (pageIndex == 1) {
                    smartRefreshLayout.finishRefresh(false);
                    // A first-page error switches to the empty view even when older items are
                    // still in the adapter.
                    statusEmptyContentView(false);
                } else {
                    pageIndex--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 添加数据
     *
     * @param list
     */
    private void addData(List<ActivityListBean> list) {
        // The adapter has no null check and is created in onCreateView, so this assumes the view
        // already exists.
        activityListAdapter.addData(list);
    }

    /**
     * 替换数据
     *
     * @param list
     */
    private void replaceData(List<ActivityListBean> list) {
        activityListAdapter.replaceData(list);
    }

    /**
     * 设置空视图
     *
     * @param contents
     */
    private void statusEmptyContentView(boolean contents) {
        // Both views are looked up in onCreateView, so this also assumes the view already exists.
        rv_list.setVisibility(contents ? View.VISIBLE : View.GONE);
        lt_empty.setVisibility(contents ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only if the shared reference still points at this object, so a later getInstance
        // call creates a new fragment.
        if (fragment == this) {
            fragment = null;
        }
    }
}
