/*
 * Drives a titled screen that lists lower-level fans in a refreshable RecyclerView, with a tab bar
 * and an empty-state layout. The host calls setData first to pick one of two toolbar titles and
 * store the list mode. It then feeds pages through replaceData and addData. replaceData also maps
 * the stored mode onto the adapter's own type before redrawing. The refresh control, tabs and the
 * two fixed type codes are handed out through getters.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.darennew.CommonGradeFansListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.daren.DarenFansBean;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SilverJoinListDelegate extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout; // 刷新

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ctl_tab)
    CommonTabLayout tabLayout;

    /**
     * List mode set by setData. Only 1 and 2 change the adapter's type in replaceData; any other
     * value keeps whatever type the adapter already had.
     */
    private int type;
    private long noviceType = 1;
    private long silverType = 3;

    private CommonGradeFansListAdapter gradeFansListAdapter;


    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setText(R.id.empty_text, "暂无数据");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        gradeFansListAdapter = new CommonGradeFansListAdapter();
        mRecyclerView.setAdapter(gradeFansListAdapter);
        mRecyclerView.setFocusable(false);
        // With nested scrolling off, the RecyclerView takes no part in nested scrolling with its
        // parent. It also does not take focus.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public void setData (int type) {
        this.type = type;
        // Any mode other than 1 gets the second title, so 2 and unexpected values show the same
        // text.
        setWhiteToolBar(type == 1 ? "未完成新手秘籍下级" : "未升白银下级");
    }

    public CommonTabLayout getTabLayout() {
        return tabLayout;
    }

    public void replaceData(List<DarenFansBean> list) {
        // Old child views are removed before the new data is bound; the call is skipped when there
        // are none.
        if (mRecyclerView.getChildCount() > 0) {
            mRecyclerView.removeAllViews();
        }
        gradeFansListAdapter.replaceData(list);

        // Mode 1 maps to adapter type 1 and mode 2 to adapter type 3. For example, after
        // setData(2) the adapter renders with type 3.
        if (type == 1) {
            gradeFansListAdapter.type = 1;
        } else if (type == 2) {
            gradeFansListAdapter.type = 3;
        }
        // A full notifyDataSetChanged follows, so rows already bound redraw with the new adapter
        // type.
        gradeFansListAdapter.notifyDataSetChanged();
    }

    public void addData(List<DarenFansBean> list) {
        gradeFansListAdapter.addData(list);
    }


    public void statusEmptyContentView(boolean visible) {
        // The list and the empty layout always receive opposite flags.
        setGone(R.id.recyclerView, visible);  // ? 内容页表示
        setGone(R.id.lt_empty, !visible); // ? 无内容页表示
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public long getSilverType() {
        return silverType;
    }

    public long getNoviceType() {
        return noviceType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_silver_join_list;
    }
}
