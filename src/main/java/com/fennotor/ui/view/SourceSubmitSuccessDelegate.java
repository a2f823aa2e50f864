/*
 * Shows the review-pending screen after a submission: a white toolbar titled "审核中" over a fixed
 * layout, with no data or views of its own.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;

public class SourceSubmitSuccessDelegate extends TitleDelegate {
    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("审核中");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_source_submit_success;
    }
}
