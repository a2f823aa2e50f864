/*
 * Fills each type cell from a MainTypeBean: the title text, plus the icon, which is set as the
 * logo view's background from the bean's drawable id.
 */
package com.fennotor.adapter.main;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.main.MainTypeBean;

public class MainTypeAdapter extends BaseQuickAdapter<MainTypeBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, MainTypeBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.getView(R.id.iv_logo).setBackgroundResource(item.getDrawableId());
    }

    public MainTypeAdapter() {
        super(R.layout.item_main_rv_type_layout_1);
    }
}
