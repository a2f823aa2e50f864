/*
 * Shows community search results as a list and, when matching users are given, puts a five-column
 * grid of those users above the list as a header. initView must run first, because it creates both
 * the post adapter and the user adapter that every other method uses. setSearchUserData inflates
 * the header once and reuses it on later searches, only refreshing its data and listeners. clears
 * empties the user grid but leaves the header in place. statusEmptyContentView switches between
 * the list and the empty message.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.community.CommunityListAdapter;
import com.fennotor.adapter.community.CommunitySearchUserListAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.bean.community.SearchCommuityUserBean;
import com.fennotor.ui.activity.community.CommunitySearchUserListActivity;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.activity.ActivityColumnView;
import com.fennotor.view.widget.other.DividerGridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SearchCommunityDelegate extends LazyloadDelegate {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CommunityListAdapter adapter;

    /**
     * The header holding the user grid. It stays null until the first non-empty setSearchUserData
     * call, and a non-null value marks that the header is already attached.
     */
    private View view;
    private RecyclerView recyle_user;
    private CommunitySearchUserListAdapter searchUserListAdapter;
    private ActivityColumnView ac_use_more;

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CommunityListAdapter(null);
        mRecyclerView.setAdapter(adapter);
        // Created here even before any users arrive, so that the empty branch of setSearchUserData
        // and clears can always reach it.
        searchUserListAdapter = new CommunitySearchUserListAdapter();
        setText(R.id.empty_text, getRes().getString(R.string.map_data_null));
        mRefresh.setBackgroundColor(getRes().getColor(R.color.color_f5f5f5));
    }


    public void addData(List<CommunityListBean> ugcListBeans) {
        adapter.addData(ugcListBeans);
    }

    public void replaceData(List<CommunityListBean> activitiesBeans) {
        adapter.replaceData(activitiesBeans);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    public CommunityListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void lazyLoad() {

    }

    public void setSearchUserData(List<SearchCommuityUserBean> searchCommuityUserBeans, String content) {
        // A null list would throw here. An empty list skips the header work and only empties the
        // user grid.
        if (searchCommuityUserBeans.size() > 0) {
            // Inflate and attach the header only on the first non-empty result. Later calls reuse
            // it, so the header is never added to the post adapter twice.
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_community_user, null);
                view.setBackgroundColor(getRes().getColor(R.color.white));
                recyle_user = view.findViewById(R.id.recyle_user);
                ac_use_more=view.findViewById(R.id.ac_more_use);
                recyle_user.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                recyle_user.addItemDecoration(new DividerGridItemDecoration(getActivity(),DisplayUtil.dip2px(getActivity(),10), R.color.white));
                adapter.addHeaderView(view);
                recyle_user.setAdapter(searchUserListAdapter);
                // Refreshes the post list so the newly added header row is drawn.
                adapter.notifyDataSetChanged();
            }
            // The more link shows only when there are at least as many users as grid columns: 4
            // users hide it, 5 users show it.
            ac_use_more.setMoreVisib(searchCommuityUserBeans.size()>=5);
            searchUserListAdapter.replaceData(searchCommuityUserBeans);
            // Both listeners are set again on every call, so they capture this call's user list
            // and search text rather than those of an earlier search.
            ac_use_more.setColumnClickListener(new ActivityColumnView.OnColumnClickListener() {
                @Override
                public void onMoreClickListener() {
                    CommunitySearchUserListActivity.newInstance(getActivity(),content);
                }
            });
            searchUserListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only entries whose type is USER open a personal center. BUSINESS and any
                    // other type do nothing when tapped.
                    if(!TextUtils.equals(searchCommuityUserBeans.get(position).getUserType(),"BUSINESS")){
                        if (TextUtils.equals(searchCommuityUserBeans.get(position).getUserType(), "USER")) {
                            CommunityPersonalCenterActivity.newInstance(getActivity(), searchCommuityUserBeans.get(position).getUid());
                        }
                    }
                }
            });
        } else {
            searchUserListAdapter.replaceData(searchCommuityUserBeans);
        }
    }

    /**
     * Empties the user grid's list in place and redraws it. The header view stays attached to the
     * post list, just with no users in it.
     */
    public void clears() {
        if(searchUserListAdapter!=null){
            if(searchUserListAdapter.getData()!=null){
                searchUserListAdapter.getData().clear();
                searchUserListAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Passes hasData to the list and its negation to the empty view, so the two always change in
     * opposite directions.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.smartRefreshLayout, hasData);
        setGone(R.id.lt_empty, !hasData);
    }
    @Override
    public int getRootLayoutId() {
        return R.layout.item_list;
    }
}
