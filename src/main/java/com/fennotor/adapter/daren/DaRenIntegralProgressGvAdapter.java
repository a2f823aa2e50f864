/*
 * Binds a row of progress markers in which only the position equal to index shows the selected
 * image and every other position shows the unselected one; the item data itself is not read.
 */
package com.fennotor.adapter.daren;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.daren.ProgressIntegralBean;

public class DaRenIntegralProgressGvAdapter extends BaseQuickAdapter<ProgressIntegralBean, BaseViewHolder> {
    /**
     * Position of the selected marker, compared with getAdapterPosition(). Callers must refresh
     * the adapter after changing it so the rows rebind.
     */
    public int index;
    public DaRenIntegralProgressGvAdapter() {
        super(R.layout.item_daren_progress_integral_gv_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgressIntegralBean item) {
        helper.getView(R.id.iv_select).setBackgroundResource(index==helper.getAdapterPosition()?R.mipmap.iv_daren_progress_integral_select:R.mipmap.iv_daren_progress_integral_unselect);
    }
}
