/*
 * Shows a paged vertical list of KoiListBean items from getActivityFishPageInfo, through one
 * static instance that getInstance returns and reconfigures. The host supplies the
 * preferentialType filter and the SmartRefreshLayout around the list, and calls the public refresh
 * and load methods. These set pageIndex and send a request. The callback replaces the list on page
 * 1 and appends on later pages. It switches between the list and the empty view and ends the
 * refresh or load-more animation. A failed later page steps pageIndex back so the next load
 * retries that page.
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
import com.fennotor.adapter.main.MainTabKoiListAdapter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.utils.other.ToastUtils;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MainTabCourseGiftFragment extends MainBaseFragment {

    /**
     * Shared instance from getInstance. onDestroy clears it only when it still points at the
     * fragment being destroyed.
     */
    private static MainTabCourseGiftFragment fragment;
    private RecyclerView rv_list;
    private TextView empty_text;
    private LinearLayout lt_empty;
    private MainTabKoiListAdapter typeAdapter;
    /**
     * pageIndex counts from 1 and is reset by onCreateView and refresh. preferentialType -1 means
     * no filter is sent; the default 0 is sent as a filter value.
     */
    private int pageIndex = 1, preferentialType = 0;
    /**
     * Set by getInstance. While it is null, no request is sent, since every callback branch uses
     * it.
     */
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Reuses any existing instance and overwrites its type and layout, so the most recent call
     * decides both for the single shared fragment.
     */
    public static MainTabCourseGiftFragment getInstance(int preferentialType, SmartRefreshLayout smartRefreshLayout) {
        if (fragment == null) {
            fragment = new MainTabCourseGiftFragment();
        }
        fragment.preferentialType = preferentialType;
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
        typeAdapter = new MainTabKoiListAdapter();
        rv_list.setAdapter(typeAdapter);
        // Turns off nested scrolling for the list, so it does not join in the nested scroll of its
        // parent.
        rv_list.setNestedScrollingEnabled(false);
        // A view made again on the reused instance starts from page 1 rather than from the last
        // loaded page.
        pageIndex = 1;
        getActivityFishList();
        return view;
    }

    public void refresh() {
        pageIndex = 1;
        getActivityFishList();
    }

    /**
     * The increment happens first. If that page fails, the callback subtracts one, so for example
     * a failed page 2 leaves pageIndex at 1.
     */
    public void load() {
        pageIndex += 1;
        getActivityFishList();
    }

    private void getActivityFishList() {
        if (smartRefreshLayout == null) return;
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        // Only -1 drops the filter parameter from the request.
        if (preferentialType != -1){
            params.addParams("preferentialType", preferentialType);
        }
        URLRequest.getUrlRequest().getActivityFishPageInfo(this, params, new ResponseCallback<PageInfo<KoiListBean>>() {
            @Override
            public void onStart(Request<PageInfo<KoiListBean>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(PageInfo<KoiListBean> serverVideoPageBean) {
                if (serverVideoPageBean != null) {
                    // Page 1 with a null or empty list ends the refresh and shows the empty view.
                    // The null test is evaluated first, so size() is never reached on null.
                    if ((pageIndex == 1 && serverVideoPageBean.getList() == null) || (pageIndex == 1 && serverVideoPageBean.getList().size() == 0)) {
                        smartRefreshLayout.finishRefresh();
                        statusEmptyContentView(false);
                    } else if (pageIndex == 1) {
                        statusEmptyContentView(true);
                        replaceData(serverVideoPageBean.getList());
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    } else {
                        // An empty later page shows a "no more data" toast without stepping back
                        // pageIndex. After an empty page 2, the next load asks for page 3.
                        if (serverVideoPageBean.getList() == null || serverVideoPageBean.getList().size() == 0)
                            ToastUtils.showToast(getActivity(), "没有更多数据了");
                        else
                            addData(serverVideoPageBean.getList());
                        smartRefreshLayout.finishLoadMore();
                    }

                } else {
                    // A null body counts as a failure. Page 1 keeps its current view here, whereas
                    // onError also shows the empty view.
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

    private void addData(List<KoiListBean> list) {
        typeAdapter.addData(list);
    }

    private void replaceData(List<KoiListBean> list) {
        typeAdapter.replaceData(list);
    }

    private void statusEmptyContentView(boolean isShow) {
        // Each call leaves exactly one of the list and the empty view visible.
        rv_list.setVisibility(isShow ? View.VISIBLE : View.GONE);
        lt_empty.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared field only for this fragment, so a different instance held there is
        // kept.
        if (fragment == this) {
            fragment = null;
        }
    }
}
