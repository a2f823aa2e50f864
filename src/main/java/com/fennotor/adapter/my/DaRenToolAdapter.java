/*
 * Shows tool entries as a grid of title and icon. The row at adapter position 4 loads its icon
 * from activityCenterIconUrl over the network, and the other rows use a drawable resource.
 */
package com.fennotor.adapter.my;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.daren.DaRenTypeBean;

public class DaRenToolAdapter extends BaseQuickAdapter<DaRenTypeBean, BaseViewHolder> {

    public DaRenToolAdapter() {
        super(R.layout.item_daren_tool_gv_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaRenTypeBean item) {
        helper.setText(R.id.tv_type_title, item.getTitle());
        if (helper.getAdapterPosition() == 4) {
            LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_type), item.activityCenterIconUrl);
        } else {
            // Here the resource is set as the view's background, not its image content.
            helper.getView(R.id.iv_type).setBackgroundResource(item.getDrawblwId());
        }
    }
}
