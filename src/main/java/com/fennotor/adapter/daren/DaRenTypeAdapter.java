/*
 * Binds a grid of type entries, each showing a title and an image whose resource id comes from the
 * item.
 */
package com.fennotor.adapter.daren;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.daren.DaRenTypeBean;

public class DaRenTypeAdapter extends BaseQuickAdapter<DaRenTypeBean, BaseViewHolder> {
    public DaRenTypeAdapter() {
        super(R.layout.item_daren_type_gv_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaRenTypeBean item) {
        helper.setText(R.id.tv_type_title,item.getTitle());
        // getDrawblwId() must return a valid drawable resource id, since it goes straight to
        // setBackgroundResource.
        helper.getView(R.id.iv_type).setBackgroundResource(item.getDrawblwId());
    }
}
