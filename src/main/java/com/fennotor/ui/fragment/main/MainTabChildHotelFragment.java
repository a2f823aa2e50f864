/*
 * Shows a paged list of KoiListBean items, optionally filtered by preferentialType, driven by a
 * SmartRefreshLayout passed in through getInstance. refresh sets pageIndex to 1 and load
 * increments it. Both then call getActivityFishList, whose callback replaces the adapter data for
 * page 1, appends it for later pages, switches between the list and the empty view, and finishes
 * the layout's refresh or load-more state. Unlike the other paged fragments, an empty later page
 * also steps pageIndex back. The first page is requested as soon as the view is created.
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

public class MainTabChildHotelFragment extends MainBaseFragment {

    private MainTabKoiListAdapter typeAdapter;
    private RecyclerView rv_list;
    private LinearLayout lt_empty;
    private TextView empty_text;
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * One instance is shared until it is destroyed. Each getInstance call overwrites its type and refresh
     * layout, so the last caller's values are used.
     */
    private static MainTabChildHotelFragment fragment;
    /**
     * 1-based page number. 1 means the response replaces the list; higher values append to it.
     */
    private int pageIndex = 1;
    /**
     * -1 leaves the preferentialType filter out of the request; any other value, including the
     * default 0, is sent.
     */
    private int preferentialType = 0;

    public static MainTabChildHotelFragment getInstance(int type, SmartRefreshLayout smartRefreshLayout) {
        if (fragment == null) {
            fragment = new MainTabChildHotelFragment();
        }
        fragment.preferentialType = type;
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
        typeAdapter = new MainTabKoiListAdapter();
        rv_list.setAdapter(typeAdapter);
        rv_list.setNestedScrollingEnabled(false);
        pageIndex = 1;
        // The first page is requested directly from onCreateView, with no delay.
        getActivityFishList();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only if the shared reference still points at this object, so the next
        // getInstance call creates a new fragment.
        if (fragment == this) {
            fragment = null;
        }
    }

    /**
     * 刷新
     */
    public void refresh() {
        pageIndex = 1;
        getActivityFishList();
    }

    /**
     * 加载
     */
    public void load() {
        // The page is advanced before the request and stepped back if that page fails or is empty.
        pageIndex++;
        getActivityFishList();
    }

    /**
     * 锦鲤活动列表
     */
    private void getActivityFishList() {
        // The callbacks use smartRefreshLayout without a null check, so nothing is sent until
        // getInstance has set it.
        if (smartRefreshLayout==null)
            return;
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("pageIndex", pageIndex);
        requestParams.addParams("pageSize", RelyConfig.PAGESIZE);
        // A value of -1 means no filter; the parameter is then left out.
        if (preferentialType != -1)
            requestParams.addParams("preferentialType", preferentialType);

        URLRequest.getUrlRequest().getActivityFishPageInfo(this, requestParams, new ResponseCallback<PageInfo<KoiListBean>>() {
            @Override
            public void onStart(Request<PageInfo<KoiListBean>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(PageInfo<KoiListBean> dataBean) {
                if (dataBean != null) {
                    // && binds tighter than ||, so this is page 1 with a null or empty list. On
                    // other pages the second half short-circuits before calling size().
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
                            if (dataBean.getList() == null || dataBean.getList().size() == 0) {
                                // Stepping back here means load keeps asking for the same page.
                                // For example, an empty page 4 drops pageIndex to 3, so the next
                                // load asks for page 4 again.
                                pageIndex--;
                                ToastUtils.showToast(getActivity(), "没有更多数据了");
                            } else {
                                addData(dataBean.getList());
                            }
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                } else {
                    if (pageIndex == 1) {
                        smartRefreshLayout.finishRefresh(false);
                    } else {
                        // A null body is treated as a failed page, so pageIndex is stepped back
                        // just as for an empty one.
                        pageIndex--;
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                if (pageIndex == 1) {
                    smartRefreshLayout.finishRefresh(false);
                    // A first-page error shows the empty view even if earlier items remain in the
                    // adapter.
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
    private void addData(List<KoiListBean> list) {
        // The adapter has no null check and is created in onCreateView, so this assumes the view
        // already exists.
        typeAdapter.addData(list);
    }

    /**
     * 替换数据
     *
     * @param list
     */
    private void replaceData(List<KoiListBean> list) {
        typeAdapter.replaceData(list);
    }

    /**
     * 设置空视图
     *
     * @param contents
     */
    private void statusEmptyContentView(boolean contents) {
        // Uses views looked up in onCreateView without null checks.
        rv_list.setVisibility(contents ? View.VISIBLE : View.GONE);
        lt_empty.setVisibility(contents ? View.GONE : View.VISIBLE);
    }
}
