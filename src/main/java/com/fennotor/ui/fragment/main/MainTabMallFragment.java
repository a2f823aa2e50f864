/*
 * Fills a RecyclerView with KoiListBean pages from getActivityFishPageInfo, using a
 * SmartRefreshLayout from the host to end refresh and load-more gestures. getInstance shares one
 * static fragment and passes it the filter type and layout. onCreateView fetches page 1
 * immediately, and the host's calls to refresh() and load() reset or advance pageIndex before
 * fetching. The callback replaces rows for page 1, appends for later pages, and switches to the
 * empty layout when page 1 is empty or fails. A failed later page sets pageIndex back by one, so
 * the next load() asks for the same page.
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

public class MainTabMallFragment extends MainBaseFragment {

    private RecyclerView rv_list;
    private TextView empty_text;
    private LinearLayout lt_empty;
    private MainTabKoiListAdapter typeAdapter;
    /**
     * Server filter value; -1 means the parameter is not sent.
     */
    private int preferentialType = 0;
    /**
     * Single shared instance that getInstance returns; onDestroy clears it only if it is this
     * fragment.
     */
    private static MainTabMallFragment fragment = null;
    /**
     * Current page, starting at 1; the value 1 makes a response replace the list instead of
     * appending.
     */
    private int pageIndex = 1;
    /**
     * Without it nothing is fetched, because every callback branch finishes an animation on it.
     */
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * One shared instance per class until it is destroyed; each call overwrites preferentialType and smartRefreshLayout,
     * so the latest caller's values apply.
     */
    public static MainTabMallFragment getInstance(int preferentialType, SmartRefreshLayout smartRefreshLayout) {
        if (fragment == null) {
            fragment = new MainTabMallFragment();
        }
        fragment.preferentialType = preferentialType;
        fragment.smartRefreshLayout = smartRefreshLayout;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fr_simple_card, null);

        rv_list = contentView.findViewById(R.id.rv_list);
        empty_text = contentView.findViewById(R.id.empty_text);
        lt_empty = contentView.findViewById(R.id.lt_empty);
        empty_text.setText(getResources().getString(R.string.main_tab_data_null));
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeAdapter = new MainTabKoiListAdapter();
        rv_list.setAdapter(typeAdapter);

        // Leaves scrolling to the enclosing scrolling parent rather than the list itself.
        rv_list.setNestedScrollingEnabled(false);
        pageIndex = 1;
        // Page 1 is requested at once, so getInstance must have set smartRefreshLayout before the
        // view is created.
        getActivityFishList();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarding on this keeps a newer shared instance from being cleared by an older fragment's
        // destroy.
        if (fragment == this) {
            fragment = null;
        }
    }

    public void refresh() {
        pageIndex = 1;
        getActivityFishList();
    }

    /**
     * Advances before fetching, e.g. 3 to 4; if page 4 fails, the counter returns to 3.
     */
    public void load() {
        pageIndex = pageIndex + 1;
        getActivityFishList();
    }

    private void getActivityFishList() {
        if (smartRefreshLayout == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        // Only -1 is skipped; 0 and every other value is sent as "preferentialType".
        if (preferentialType != -1) {
            params.addParams("preferentialType", preferentialType);
        }
        URLRequest.getUrlRequest().getActivityFishPageInfo(this, params, new ResponseCallback<PageInfo<KoiListBean>>() {
            @Override
            public void onStart(Request<PageInfo<KoiListBean>, ? extends Request> request) {
                super.onStart(request);
            }

            // Decisions use pageIndex as it is when the reply arrives, not the value captured in
            // params.
            @Override
            public void onSuccess(PageInfo<KoiListBean> response) {
                if (response != null) {
                    // && groups before ||, so both halves mean page 1; the null test comes first
                    // and short-circuits, so size() never runs on a null list.
                    if (pageIndex == 1 && response.getList() == null || pageIndex == 1 && response.getList().size() == 0) {
                        smartRefreshLayout.finishRefresh();
                        statusEmptyContentView(false);
                    } else if (pageIndex == 1) {
                        statusEmptyContentView(true);
                        replaceData(response.getList());
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    } else {
                        // An empty later page shows a toast and keeps existing rows; the page
                        // number is not moved back here.
                        if (response.getList() == null || response.getList().size() == 0) {
                            ToastUtils.showToast(getActivity(), "没有更多数据了");
                        } else {
                            addData(response.getList());
                        }
                        smartRefreshLayout.finishLoadMore();
                    }
                } else {
                    if (pageIndex == 1) {
                        smartRefreshLayout.finishRefresh(false);
                    } else {
                        pageIndex = pageIndex - 1;
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException exception) {
                // A failed first page also shows the empty layout; a later page finishes load-more
                // as failed and moves pageIndex back by one.
                if (pageIndex == 1) {
                    smartRefreshLayout.finishRefresh(false);
                    statusEmptyContentView(false);
                } else {
                    smartRefreshLayout.finishLoadMore(false);
                    pageIndex = pageIndex - 1;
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


    /**
     * Switches between rv_list and lt_empty so that only one shows.
     */
    private void statusEmptyContentView(boolean hasData) {
        rv_list.setVisibility(hasData ? View.VISIBLE : View.GONE);
        lt_empty.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }
}
