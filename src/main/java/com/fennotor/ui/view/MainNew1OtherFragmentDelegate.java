/*
 * Shows a single-column list of HomeGoodsBean items, with an empty-state view and a divider line
 * that callers switch on and off. initView creates the adapter and binds it to rv_data, so it must
 * run before replaceData or addData, which pass lists straight to that adapter.
 */
package com.fennotor.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.main.newmain.MainListSingle1Adapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.main.HomeGoodsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MainNew1OtherFragmentDelegate extends LazyloadDelegate {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    private MainListSingle1Adapter single1Adapter;

    @Override
    public void initView() {
        setText(R.id.empty_text,"暂无数据");
        single1Adapter = new MainListSingle1Adapter();
        rv_data.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_data.setAdapter(single1Adapter);
        // Nested scrolling is disabled so the list does not take part in nested scrolling with an
        // enclosing scroll parent.
        rv_data.setNestedScrollingEnabled(false);
    }



    public void replaceData(List<HomeGoodsBean> list) {
        single1Adapter.replaceData(list);
    }

    public void addData(List<HomeGoodsBean> list) {
        single1Adapter.addData(list);
    }

    @Override
    public int getRootLayoutId() {

        return R.layout.fragment_main_new_other;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * rv_data and the empty layout receive opposite values, so exactly one of them is affected by
     * hiding.
     */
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
