/*
 * Shows a paged list of matches in a RecyclerView, where pull-to-refresh and load-more are driven
 * by a SmartRefreshLayout that the host passes in. refresh() sets the page to 1 and load() moves
 * to the next page; both then call getMatchList, which sends the page index and page size through
 * URLRequest. The callback fills the empty view or replaces the list on page 1, appends on later
 * pages, and ends the host layout's refresh or load animation. getInstance hands out one shared
 * static instance and must set the layout before the view loads, because getMatchList does nothing
 * while the layout is null.
 */
package com.fennotor.ui.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.adapter.match.MainMatchListAdapter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.game.GameSignListBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.utils.other.ToastUtils;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * @描述: 首页比赛的总共
 */
public class MainTabMatchFragment extends MainBaseFragment {
    /**
     * Single shared instance kept by getInstance; onDestroy clears it only when it still points to
     * the instance being destroyed.
     */
    private static MainTabMatchFragment fragment;
    private MainMatchListAdapter matchListAdapter;
    private RecyclerView rv_list;
    private TextView empty_text;
    private LinearLayout lt_empty;
    /**
     * 1-based page sent with each request; refresh sets it to 1, load raises it before the call,
     * and a failed later page lowers it again.
     */
    private int pageIndex=1;

    /**
     * Owned by the host, not this fragment; callbacks only finish its refresh and load-more
     * animations.
     */
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Reuses the cached instance and rebinds it to the given layout, so a later call with another
     * layout redirects the callbacks of the same fragment.
     */
    public static MainTabMatchFragment getInstance(SmartRefreshLayout smartRefreshLayout) {
        if (fragment == null) {
            fragment = new MainTabMatchFragment();
        }
        fragment.smartRefreshLayout=smartRefreshLayout;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is rebuilt each time with a new adapter, so this first load starts again
        // from page 1.
        View rootView = inflater.inflate(R.layout.fr_simple_card, null);
        rv_list= rootView.findViewById(R.id.rv_list);
        empty_text= rootView.findViewById(R.id.empty_text);
        lt_empty=rootView.findViewById(R.id.lt_empty);
        empty_text.setText(getResources().getString(R.string.main_tab_data_null));

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        matchListAdapter= new MainMatchListAdapter();
        rv_list.setAdapter(matchListAdapter);
        // With nested scrolling off, the RecyclerView does not hand its scroll deltas to a
        // nested-scrolling parent.
        rv_list.setNestedScrollingEnabled(false);
        refresh();
        return rootView;
    }

    public void refresh(){
        pageIndex=1;
        getMatchList();
    }

    public void load(){
        // Raised before the request so the callback sees the page being fetched, e.g. 3 becomes 4,
        // and a failure puts it back to 3.
        pageIndex++;
        getMatchList();
    }
    /**
     * 获取比赛列表
     */
    public void getMatchList() {
        // Without a host layout no request is sent, because every callback path would finish that
        // layout.
        if(smartRefreshLayout==null)return ;
        RequestParams params = new RequestParams();
        params.addParams("pageIndex",pageIndex);
        params.addParams("pageSize",RelyConfig.PAGESIZE);
        URLRequest.getUrlRequest().getMatchList(this, params, new ResponseCallback<PageInfo<GameSignListBean>>() {
            @Override
            public void onStart(Request<PageInfo<GameSignListBean>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(PageInfo<GameSignListBean> pageInfo) {
                if (pageInfo != null) {
                    // Page 1 with a null or empty list shows the empty view; the null test comes
                    // first so size() is never called on null.
                    if ((pageIndex==1&&pageInfo.getList() == null)||(pageIndex==1&&pageInfo.getList().size() == 0) ){
                        smartRefreshLayout.finishRefresh();
                        statusEmptyContentView(false);
                    } else if ((pageIndex==1)) {
                        statusEmptyContentView(true);
                        replaceData(pageInfo.getList());
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    } else {
                        // An empty later page only shows a toast; pageIndex is not lowered, so the
                        // next load asks for the page after it.
                        if (pageInfo.getList() == null || pageInfo.getList().size() == 0) {
                            ToastUtils.showToast(getActivity(), "没有更多数据了");
                        } else {
                            addData(pageInfo.getList());
                        }
                        smartRefreshLayout.finishLoadMore();
                    }

                } else {
                    // A null page counts as a failure: refresh ends unsuccessfully on page 1,
                    // otherwise the page index is rolled back.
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
                // Unlike a null page, an error on page 1 also swaps the list for the empty view.
                if (pageIndex == 1) {
                    smartRefreshLayout.finishRefresh(false);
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

    private void addData(List<GameSignListBean> list) {
        matchListAdapter.addData(list);
    }
    private void replaceData(List<GameSignListBean> list) {
        matchListAdapter.replaceData(list);
    }

    /**
     * true shows the list and hides the empty layout, false does the opposite, so exactly one of
     * the two is visible.
     */
    private void statusEmptyContentView(boolean isShow){

        rv_list.setVisibility(isShow?View.VISIBLE:View.GONE);
        lt_empty.setVisibility(isShow?View.GONE:View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) {
            fragment = null;
        }
    }
}
