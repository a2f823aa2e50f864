/*
 * Shows a list of strings passed in at construction, one per row, each as the row's value text.
 */
package com.fennotor.adapter.koi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;

import java.util.List;

public class KoiScreenProgressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public KoiScreenProgressAdapter(List<String> data) {
        super(R.layout.item_layout_koi_screen_progress, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_value, item);
    }
}
