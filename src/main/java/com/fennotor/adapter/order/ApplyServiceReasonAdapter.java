/*
 * Lists service reasons as text rows and marks one of them as selected with an icon.
 */
package com.fennotor.adapter.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;

public class ApplyServiceReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the selected row, with -1 for none; each holder's position is compared with it on
     * bind.
     */
    public int selectIndex = -1;

    public ApplyServiceReasonAdapter() {
        super(R.layout.item_layout_apply_service_reason_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final String s) {
        holder.setText(R.id.tv_name, s);
        holder.setVisible(R.id.iv_select, selectIndex == holder.getAdapterPosition());
    }
}
