/*
 * Holds the views of the training business list screen: a search toolbar, a filter view, a
 * pull-to-refresh layout, a loading layout and a list whose adapter is made in initView. Callers
 * reach the widgets through the getters and feed the list with BazaarTrainListBean lists.
 * replaceData first switches the loading layout to status 0, then hands the list to the adapter,
 * while addData passes a list on without touching the status. The status bar placeholder is
 * resized to the device's status bar height.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.train.TrainBusinessListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.train.BazaarTrainListBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.KeyBordKit;
import com.fennotor.view.widget.other.MatchSearchToolbar;
import com.fennotor.view.widget.other.TrainFilterView;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TrainBusinessListDelegate extends TitleDelegate {


    @BindView(R.id.toolbar_business)
    MatchSearchToolbar mToolBar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.filter_view)
    TrainFilterView mFilter_view;

    /**
     * Created in initView; addData, replaceData and the adapter getter get null if they are called
     * before it.
     */
    private TrainBusinessListAdapter mBusinessListAdapter;

    @Override
    public void initView() {
        statusBarLightMode();

        setStatusView();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBusinessListAdapter = new TrainBusinessListAdapter(getActivity());
        mRecyclerView.setAdapter(mBusinessListAdapter);

    }

    public void addData(List<BazaarTrainListBean> list) {

        mBusinessListAdapter.addData(list);
    }

    public void replaceData(List<BazaarTrainListBean> list) {
        statusContentView();

        mBusinessListAdapter.replaceData(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_business_list;
    }

    /**
     * Gives the status_view placeholder the height of the system status bar; requestLayout makes
     * the new height take effect.
     */
    private void setStatusView() {
        View view = get(R.id.status_view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = AppUtils.getStatusHeight(getActivity());
        view.setLayoutParams(params);
        view.requestLayout();
    }

    public MatchSearchToolbar getmToolBar() {
        return mToolBar;
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    public TrainFilterView getmFilter_view() {
        return mFilter_view;
    }

    public TrainBusinessListAdapter getmBusinessListAdapter () {
        return mBusinessListAdapter;
    }

    /**
     * Calls setStatus only when the status differs, so repeated calls leave the loading layout as
     * it is.
     */
    public void statusContentView() {
        if (loadingLayout.getStatus() != 0) {
            loadingLayout.setStatus(0);
        }
    }

    /**
     * 显示空布局
     */
    public void statusEmptyContentView() {
        // Same check as statusContentView, for status 1.
        if (loadingLayout.getStatus() != 1) {
            loadingLayout.setStatus(1);
        }
    }

    /**
     *  获取焦点
     */
    public void getFocus() {
        // Opens the soft keyboard on the toolbar's search field, which needs mToolBar to be bound.
        KeyBordKit.showSoftKeyboard(getmToolBar().getEditSearch());
    }
}
