/*
 * Shows a product list whose layout depends on a style code: setView creates either a one-column
 * linear list or a two-column grid, each with its own adapter. isSingleOrDoubleFalg records which
 * was chosen, and replaceData and addData use it to send lists to the matching adapter. Data
 * passed before setView has built an adapter is dropped, because both adapters start as null.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.main.newmain.MainListDoubleAdapter;
import com.fennotor.adapter.main.newmain.MainListSingleAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.main.MainGoodsPackBean;
import com.fennotor.bean.main.MainTabSerachBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MainNewOtherFragmentDelegate extends LazyloadDelegate {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;

    /**
     * true after a double style code, false after a single one or before setView runs.
     */
    private boolean isSingleOrDoubleFalg;
    private MainListDoubleAdapter mainListDoubleAdapter;
    private MainListSingleAdapter mainListSingleAdapter;

    @Override
    public void initView() {
      setText(R.id.empty_text,"暂无数据");
    }

    public void setView(MainTabSerachBean.HomeTopDtosBean bean) {
        // A null bean or empty style code returns before any adapter exists, so later data calls
        // are ignored.
        if (bean == null || TextUtils.isEmpty(bean.getStyleCode())) {
            return;
        }
        // Example: "home_recommend_double_image" sets the flag to true and builds a two-column
        // grid; an unlisted code leaves layout manager, adapter and flag as they were.
        switch (bean.getStyleCode()) {
            case "home_recommend_single_s":
            case "home_recommend_single_b":
                isSingleOrDoubleFalg = false;
                mainListSingleAdapter = new MainListSingleAdapter();
                rv_data.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_data.setAdapter(mainListSingleAdapter);
                break;
            case "home_recommend_double_image":
            case "home_recommend_double_title":
                isSingleOrDoubleFalg = true;
                mainListDoubleAdapter = new MainListDoubleAdapter();
                rv_data.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                rv_data.setAdapter(mainListDoubleAdapter);
                break;
        }
        // Reached for every non-empty style code, including unlisted ones.
        rv_data.setNestedScrollingEnabled(false);
    }

    public void replaceData(List<MainGoodsPackBean.ActivityListDtosBean> list) {
        // A null list is ignored here; otherwise the list goes only to the adapter selected by the
        // flag.
        if(null!=list){
            if (isSingleOrDoubleFalg) {
                if (null != mainListDoubleAdapter) {
                    mainListDoubleAdapter.replaceData(list);
                }
            } else {
                if (null != mainListSingleAdapter) {
                    mainListSingleAdapter.replaceData(list);
                }
            }
        }

    }

    public void addData(List<MainGoodsPackBean.ActivityListDtosBean> list) {
        // Routes by the same flag as replaceData, so it appends to whichever adapter setView
        // created last.
        if (isSingleOrDoubleFalg) {
            if (null != mainListDoubleAdapter) {
                mainListDoubleAdapter.addData(list);
            }
        } else {
            if (null != mainListSingleAdapter) {
                mainListSingleAdapter.addData(list);
            }
        }
    }

    @Override
    public int getRootLayoutId() {

        return R.layout.fragment_main_new_other;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Null until a single style code has been passed to setView.
     */
    public MainListSingleAdapter getMainListSingleAdapter() {
        return mainListSingleAdapter;
    }

    public void statusEmptyContentView(boolean isShowContent) {
        setGone(R.id.rv_data, isShowContent);
        setGone(R.id.lt_empty, !isShowContent);
    }
    public void statusLineView(boolean isShowLine) {
        setGone(R.id.lay_line, isShowLine);
    }

    @Override
    public void lazyLoad() {

    }
}
