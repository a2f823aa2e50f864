/*
 * Shows one version-note string per row in tv_tip.
 */
package com.fennotor.adapter.main;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;

/**
 * 版本更新说明：每行一条
 */
public class VersionTipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VersionTipAdapter() {
        super(R.layout.item_version_tip_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tip, item);
    }
}
