/*
 * Draws a vertical progress timeline in which each row shows a status name, a remark, a time, a
 * status icon and a connector line. The first row gets the blue icon and a blue line, later rows
 * get gray ones, and the last row hides its line. A list with a single entry shows only the blue
 * icon, with no line.
 */
package com.fennotor.adapter.source;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.source.SourceInfoBean;

public class SourceProgressAdapter extends BaseQuickAdapter<SourceInfoBean.ProgressListBean, BaseViewHolder> {

    public SourceProgressAdapter() {
        super(R.layout.item_source_progress_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceInfoBean.ProgressListBean item) {
        helper.setText(R.id.tv_title, item.getStatusName())
                .setText(R.id.tv_details, item.getRemark())
                .setText(R.id.tv_source_time, item.getProgressTime());

        if (getData().size() == 1) {
            helper.getView(R.id.iv_status).setBackground(mContext.getDrawable(R.mipmap.iv_source_progress_blue));
            helper.setVisible(R.id.view_line, false);
        } else {
            // The line is hidden only on the last row. With 3 entries, positions 0 and 1 show a
            // line and position 2 does not.
            helper.setVisible(R.id.view_line, helper.getAdapterPosition() == getData().size()-1? false:true);
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.iv_status).setBackground(mContext.getDrawable(R.mipmap.iv_source_progress_blue));
                helper.getView(R.id.view_line).setBackgroundColor(mContext.getResources().getColor(R.color.color_3DBED9));
            } else {
                helper.getView(R.id.iv_status).setBackground(mContext.getDrawable(R.mipmap.iv_source_progress_gray));
                helper.getView(R.id.view_line).setBackgroundColor(mContext.getResources().getColor(R.color.color_CCCCCC));
            }
        }
        // Measuring with (0, 0) lets the row take its natural size, and that height is then pinned
        // as the row's minimum height.
        helper.itemView.measure(0, 0);
        helper.itemView.setMinimumHeight(helper.itemView.getMeasuredHeight());
    }
}
