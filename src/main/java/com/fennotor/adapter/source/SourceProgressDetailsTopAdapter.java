/*
 * Renders a header list whose item position picks the layout. Positions 0 and 1 show the first
 * block, and position 1 also shows a divider. Later positions show the second block titled with
 * the item string, plus a divider. When isMySelf is 1, the last item hides both its divider and
 * its second block.
 */
package com.fennotor.adapter.source;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;

public class SourceProgressDetailsTopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Set by the caller before binding. Only the value 1 changes how the last row looks.
     */
    public int isMySelf;

    public SourceProgressDetailsTopAdapter() {
        super(R.layout.item_source_progress_details_top_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item string is shown only at position 2 and above, so the first two strings never
        // appear.
        int adapterPosition = helper.getAdapterPosition();
        switch (adapterPosition) {
            case 0:
                helper.setGone(R.id.rel_type_01, true);
                helper.setGone(R.id.view_line, false);
                helper.setGone(R.id.rel_type_02, false);
                break;
            case 1:
                helper.setGone(R.id.rel_type_01, true);
                helper.setGone(R.id.view_line, true);
                helper.setGone(R.id.rel_type_02, false);
                break;
            default:
                helper.setGone(R.id.rel_type_01, false);
                helper.setGone(R.id.view_line, true);
                helper.setGone(R.id.rel_type_02, true);
                helper.setText(R.id.tv_title, item);
                //是否是我自己的货源
                if (helper.getAdapterPosition() == getData().size()-1 && isMySelf == 1) {
                    helper.setGone(R.id.view_line, false);
                    helper.setGone(R.id.rel_type_02, false);
                }
                break;
        }
    }
}
