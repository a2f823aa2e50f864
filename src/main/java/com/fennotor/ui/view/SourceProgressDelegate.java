/*
 * Shows one goods source on a progress screen: seller name, source number and creation time in
 * three custom fields, and its progress entries in a vertical list. initView has to run before
 * setData, because setData uses the adapter that initView creates.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.source.SourceProgressAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.source.SourceInfoBean;
import com.fennotor.view.widget.edittext.SourceEditTextCustom;

public class SourceProgressDelegate extends TitleDelegate {
    @BindView(R.id.edtName)
    SourceEditTextCustom edtName;
    @BindView(R.id.edtSourceNo)
    SourceEditTextCustom edtSourceNo;
    @BindView(R.id.edtTime)
    SourceEditTextCustom edtTime;

    @BindView(R.id.rv_progress_source)
    RecyclerView rv_progress_source;

    private SourceProgressAdapter sourceProgressAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("货源进度");
        // The layout manager is set before the adapter, so the list can lay out its rows as soon
        // as the adapter is attached.
        rv_progress_source.setLayoutManager(new LinearLayoutManager(getActivity()));
        sourceProgressAdapter = new SourceProgressAdapter();
        rv_progress_source.setAdapter(sourceProgressAdapter);
    }

    /**
     * The three header fields are always overwritten. Progress entries are passed to the adapter's
     * addData, so a second call feeds the adapter again rather than starting from an empty list.
     */
    public void setData(SourceInfoBean sourceInfoBean) {
        edtName.setSev_value(sourceInfoBean.getSellerName());
        edtSourceNo.setSev_value(sourceInfoBean.getGoodsSourceNo());
        edtTime.setSev_value(sourceInfoBean.getCreateTimeString());
        // A null progress list leaves the list untouched, while the header fields are still
        // filled.
        if (sourceInfoBean.getProgressList() != null)
            sourceProgressAdapter.addData(sourceInfoBean.getProgressList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_source_progress;
    }
}
