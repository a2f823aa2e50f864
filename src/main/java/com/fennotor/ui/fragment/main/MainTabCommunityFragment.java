/*
 * Shows recommended community items in a two-column staggered grid, loaded with
 * getHomePageRecommend through one static instance. Every request sends socialIdStr, the
 * comma-joined ids of the items received so far. A type 0 request from the first load or refresh
 * replaces the list and rebuilds the ids from the new answer. A type 1 request from load appends
 * both the items and their ids. The first request runs 100 ms after the view is built, through
 * RxTimerUtil. onFinish ends the host's refresh or load-more animation, chosen by the request
 * type.
 */
package com.fennotor.ui.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fennotor.R;
import com.fennotor.adapter.main.MainCommunityItemAdapter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.community.TangramCommunityListBean;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.view.widget.other.StaggeredDividerItemDecoration;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MainTabCommunityFragment extends MainBaseFragment {

    private RecyclerView rv_list;
    private TextView empty_text;
    private LinearLayout lt_empty;
    private MainCommunityItemAdapter communityItemAdapter;
    /**
     * Comma-separated ids of the received items, sent as socialId. It starts empty, so the first
     * request sends an empty string.
     */
    private String socialIdStr = "";
    /**
     * Public static holder for the instance from getInstance. onDestroy clears it only when it
     * still points at this fragment.
     */
    public static MainTabCommunityFragment fragment;
    /**
     * Set by getInstance. While it is null, getHomePageRecommend sends nothing.
     */
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Reuses the existing instance and only replaces its refresh layout, so the latest caller's
     * layout is the one used.
     */
    public static MainTabCommunityFragment getInstance(SmartRefreshLayout smartRefreshLayout) {
        if (fragment == null) {
            fragment = new MainTabCommunityFragment();
        }
        fragment.smartRefreshLayout = smartRefreshLayout;
        return fragment;
    }

    /**
     * The refresh request still carries the current socialIdStr. The string is cleared only when a
     * non-empty answer arrives.
     */
    public void refresh() {
        getHomePageRecommend(0);
    }

    public void load() {
        getHomePageRecommend(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_simple_card, null);
        rv_list = view.findViewById(R.id.rv_list);
        empty_text = view.findViewById(R.id.empty_text);
        lt_empty = view.findViewById(R.id.lt_empty);
        empty_text.setText(getResources().getString(R.string.main_tab_data_null));

        communityItemAdapter = new MainCommunityItemAdapter();

        // 15 dp converted to pixels sets the left, top and right margins of the list; the bottom
        // margin stays 0.
        int margin = DisplayUtil.dip2px(getContext(), 15.0F);
        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.setMargins(margin, margin, margin, 0);
        rv_list.setLayoutParams(linearParams);
        // Two columns laid out vertically, with items of different heights packed in staggered
        // order.
        rv_list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv_list.addItemDecoration(new StaggeredDividerItemDecoration(getContext(), 0));
        rv_list.setAdapter(communityItemAdapter);
        rv_list.setNestedScrollingEnabled(false);
        // The first request waits 100 ms instead of running at once. onDestroy calls
        // RxTimerUtil.cancel for this timer.
        RxTimerUtil.timer(100L, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                getHomePageRecommend(0);
            }
        });

        return view;
    }

    /**
     * Type标识：
     * 0 初始化
     * 1 加载更多
     *
     * @param type 标志类型
     */
    private void getHomePageRecommend(final int type) {
        // Without a layout the request is skipped, so no callback runs and socialIdStr is
        // unchanged.
        if (smartRefreshLayout == null) return;
        RequestParams params = new RequestParams();
        params.addParams("socialId", socialIdStr);
        URLRequest.getUrlRequest().getHomePageRecommend(this, params, new ResponseCallback<List<TangramCommunityListBean>>() {
            @Override
            public void onStart(Request<List<TangramCommunityListBean>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(List<TangramCommunityListBean> tangramBeans) {
                // A null or empty answer to a first load or refresh hides the list and shows the
                // empty view; an empty load-more page keeps the shown list. In both cases
                // socialIdStr is left unchanged.
                if (tangramBeans != null && tangramBeans.size() > 0) {
                    statusEmptyContentView(true);
                    // If the adapter is null, nothing is shown, but the ids are still added at
                    // setSocialIdStr.
                    if (communityItemAdapter != null) {
                        // For type 0, clearing socialIdStr before setSocialIdStr makes the id list
                        // hold only this answer's items. For type 1, the new ids are appended
                        // after the old ones.
                        if (type == 0) {
                            communityItemAdapter.replaceData(tangramBeans);
                            socialIdStr = "";
                        } else if (type == 1) {
                            communityItemAdapter.addData(tangramBeans);
                        }
                    }
                    setSocialIdStr(tangramBeans);

                } else if (type == 0) {
                    statusEmptyContentView(false);
                }
            }

            @Override
            public void onError(ApiException e) {
                // An error is only printed. The list, the empty view and socialIdStr are left as
                // they were.
                e.printStackTrace();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The type picks which animation to end: 0 ends the refresh and 1 ends the
                // load-more. Any other value ends neither.
                if (type == 0) {
                    if (smartRefreshLayout != null)
                        smartRefreshLayout.finishRefresh();
                } else if (type == 1) {
                    if (smartRefreshLayout != null)
                        smartRefreshLayout.finishLoadMore();
                }

            }
        });
    }


    /**
     * Appends each item's id to socialIdStr. For example, from "" with ids 7 and 9 the result is
     * "7,9"; a later page with id 12 gives "7,9,12".
     */
    private void setSocialIdStr(List<TangramCommunityListBean> tangramBeans) {
        int size = tangramBeans.size();
        for (int i = 0; i < size; i++) {
            TangramCommunityListBean tangramCommunityListBean = tangramBeans.get(i);
            // Only the first item gets no comma, and only while the string is still empty. Every
            // other id is preceded by a comma.
            if (i == 0 && TextUtils.isEmpty(socialIdStr)) {
                //拼接第一位置
                socialIdStr = socialIdStr + String.valueOf(tangramCommunityListBean.getId());
            } else {
                //每隔一位置加一个逗号分隔
                socialIdStr = socialIdStr + "," + String.valueOf(tangramCommunityListBean.getId());
            }
        }
    }

    /**
     * After each call exactly one of the list and the empty view is visible.
     */
    private void statusEmptyContentView(boolean isShow) {
        rv_list.setVisibility(isShow ? View.VISIBLE : View.GONE);
        lt_empty.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxTimerUtil.cancel();
        if (fragment == this) {
            fragment = null;
        }
    }
}
