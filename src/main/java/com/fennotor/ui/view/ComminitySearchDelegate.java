/*
 * Search result screen built on a vertical list of CommunityListAdapter rows. The owning screen
 * fills it with replaceData and addData and switches LoadingLayout between content and empty.
 * showPopupWindow drops a topic list under the search toolbar. setSearchUserData adds, on its
 * first non-empty call, a list header holding a five-column grid of matching users with a "more"
 * link. The refresh layout, list, adapter and toolbar are exposed through getters for the caller
 * to drive.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.community.CommunityListAdapter;
import com.fennotor.adapter.community.CommunitySearchTopicAdapter;
import com.fennotor.adapter.community.CommunitySearchUserListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.bean.community.SearchCommuityUserBean;
import com.fennotor.bean.community.TopicBean;
import com.fennotor.ui.activity.community.CommunitySearchUserListActivity;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.activity.ActivityColumnView;
import com.fennotor.view.widget.communciton.TopicSearchToolbar;
import com.fennotor.view.widget.other.DividerGridItemDecoration;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ComminitySearchDelegate extends TitleDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.toolbar_search)
    TopicSearchToolbar mToolBar;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    private CommunityListAdapter adapter;


    @Override
    public void initView() {

        // Gives the status_view placeholder the status bar's height, so content starts below the
        // status bar.
        setStatusView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data, so the list stays empty until replaceData or addData.
        adapter = new CommunityListAdapter(null);
        mRecyclerView.setAdapter(adapter);
        // The child-click listener is empty, so taps on row children do nothing here.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Created up front because setSearchUserData replaces its data on every non-empty call. It
        // is attached to a grid only when the header is first built.
        searchUserListAdapter = new CommunitySearchUserListAdapter();

    }

    public void addData(List<CommunityListBean> data) {
        // Appends without changing LoadingLayout status.
        adapter.addData(data);
    }

    public void replaceData(List<CommunityListBean> data) {
        // Switches to the content state even for an empty list, so the caller has to call
        // statusEmptyContentView itself.
        statusContentView();
        adapter.replaceData(data);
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

    public TopicSearchToolbar getmToolBar() {
        return mToolBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_search;
    }


    private void setStatusView() {
        View status_view = get(R.id.status_view);
        ViewGroup.LayoutParams layoutParams = status_view.getLayoutParams();
        layoutParams.height = AppUtils.getStatusHeight(getActivity());
        status_view.setLayoutParams(layoutParams);
        status_view.requestLayout();
    }

    // status 0: content
    public void statusContentView() {
        // Checking first avoids resetting a layout that already shows content.
        if (loadingLayout.getStatus() != 0) {
            loadingLayout.setStatus(0);
        }
    }

    // status 1: empty
    public void statusEmptyContentView() {
        if (loadingLayout.getStatus() != 1) {
            loadingLayout.setStatus(1);
        }
    }


    /**
     * Holds the most recent popup. Each showPopupWindow call builds a new one, and this class does
     * not dismiss the previous one.
     */
    private PopupWindow popupWindow;

    /**
     * 选择话题
     */
    public void showPopupWindow(List<TopicBean> list, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        // A null parent means the inflated root's XML layout params are not applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_recyclerview, null);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        CommunitySearchTopicAdapter adapter = new CommunitySearchTopicAdapter();
        recyclerView.setAdapter(adapter);

        adapter.replaceData(list);
        adapter.setOnItemClickListener(onItemClickListener);

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The root view passed here is
        // replaced by the setContentView call below.
        popupWindow = new PopupWindow(getRootView(), -1, -2);
        popupWindow.setContentView(view);
        // A focusable popup takes key input, so Back goes to the popup.
        popupWindow.setFocusable(true);

        //显示弹出窗口
        popupWindow.showAsDropDown(mToolBar);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }


    private CommunitySearchUserListAdapter searchUserListAdapter;

    /**
     * The header view. null means the user header has not been added yet.
     */
    private View view;
    private RecyclerView recyle_user;
    private ActivityColumnView ac_use_more;


    public void setSearchUserData(List<SearchCommuityUserBean> users, String searchKey) {
        // An empty list does nothing, so a header added earlier keeps the previous users.
        if (users.size() > 0) {
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_community_user, null);
                recyle_user = view.findViewById(R.id.recyle_user);
                ac_use_more = view.findViewById(R.id.ac_more_use);
                // Added only once, guarded by the null check. notifyDataSetChanged redraws the
                // list with the header.
                adapter.addHeaderView(view);

                // Five users per row, with 10 dp white dividers.
                recyle_user.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                recyle_user.addItemDecoration(new DividerGridItemDecoration(getActivity(), DisplayUtil.dip2px(getActivity(), 10), R.color.white));
                recyle_user.setAdapter(searchUserListAdapter);
                adapter.notifyDataSetChanged();
            }

            searchUserListAdapter.replaceData(users);
            // Both listeners are set again on each call, so they capture the latest users and
            // searchKey.
            ac_use_more.setColumnClickListener(new ActivityColumnView.OnColumnClickListener() {
                @Override
                public void onMoreClickListener() {
                    CommunitySearchUserListActivity.newInstance(getActivity(), searchKey);
                }
            });


            searchUserListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only entries whose type is exactly "USER" open the personal center.
                    // "BUSINESS" and every other type do nothing.
                    if (!TextUtils.equals(users.get(position).getUserType(), "BUSINESS")
                            && TextUtils.equals(users.get(position).getUserType(), "USER")) {//跳转到个人中心
                        CommunityPersonalCenterActivity.newInstance(getActivity(), users.get(position).getUid());
                    }
                }
            });
        }
    }
}
