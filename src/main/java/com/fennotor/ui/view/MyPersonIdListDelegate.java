/*
 * Shows a list of identity entries under a white toolbar titled "身份信息". initView sets the toolbar,
 * the empty-state text and the list. Callers then push rows through replaceData and switch between
 * the list and the empty view with statusEmptyContentView.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.koi.MyPersonIdAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiEnrollInfoBean;

import java.util.List;

public class MyPersonIdListDelegate extends TitleDelegate {
    @BindView(R.id.rv_id)
    RecyclerView rv_id;
    private MyPersonIdAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_person_id_list;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("身份信息");
        setText(R.id.empty_text,"暂无数据");
        rv_id.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyPersonIdAdapter();
        rv_id.setAdapter(adapter);
        // The list does not scroll by itself and cannot take focus, so it moves with the page.
        rv_id.setNestedScrollingEnabled(false);
        rv_id.setFocusable(false);
    }

    public void replaceData(List<KoiEnrollInfoBean.IdBean> idBeans) {
        // Rows are replaced as a whole, since this page has no append method.
        adapter.replaceData(idBeans);
    }

    /**
     * The list and the empty layout get opposite flags, so only one of the two states applies.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.rv_id, hasData);
        setGone(R.id.lt_empty, !hasData);

    }
    public MyPersonIdAdapter getAdapter() {
        return adapter;
    }
}
