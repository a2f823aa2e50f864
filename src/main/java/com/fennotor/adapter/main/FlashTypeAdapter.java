/*
 * Binds FlashTabBean tabs, showing each subject name and a status label picked from the bean's
 * status code 0, 1 or 2. The public selectIndex marks one adapter position as selected, and only
 * that row gets the highlighted colours and label background. Every bind first resets the styling
 * to the unselected look and then lets the selected branch override it, so a row only changes look
 * when it is bound again.
 */
package com.fennotor.adapter.main;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.main.FlashTabBean;

public class FlashTypeAdapter extends BaseQuickAdapter<FlashTabBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so until it is changed every row is drawn in the unselected
     * style.
     */
    public int selectIndex = -1;

    public FlashTypeAdapter() {
        super(R.layout.item_flash_list_rv_type_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlashTabBean bean) {
        // Colours and background are reset before the branch because rows are recycled; without
        // this, a row that was once selected would keep the highlighted colours after scrolling or
        // after the selection moves.
        helper.setText(R.id.tv_time, bean.getSubjectName());
        ((TextView) helper.getView(R.id.tv_time)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
        ((TextView) helper.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.color_666666));
        helper.getView(R.id.tv_status).setBackground(mContext.getResources().getDrawable(R.color.color_F0F0F0));
        // Status 0 and 1 share title colour color_FB3C4C and differ only in the label drawable;
        // status 2 uses color_999999 and its own drawable; all three make the label text white.
        if (helper.getAdapterPosition() == selectIndex) {
            switch (bean.getStatus()) {
                case 0:// 未开始
                    helper.setText(R.id.tv_status, "未开始");
                    ((TextView) helper.getView(R.id.tv_time)).setTextColor(mContext.getResources().getColor(R.color.color_FB3C4C));
                    helper.getView(R.id.tv_status).setBackground(mContext.getResources().getDrawable(R.drawable.bg_fe6747_11));
                    ((TextView) helper.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                    break;
                case 1:// 进行中
                    helper.setText(R.id.tv_status, "进行中");
                    ((TextView) helper.getView(R.id.tv_time)).setTextColor(mContext.getResources().getColor(R.color.color_FB3C4C));
                    helper.getView(R.id.tv_status).setBackground(mContext.getResources().getDrawable(R.drawable.bg_fe6747_8));
                    ((TextView) helper.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                    break;
                case 2:// 已结束
                    helper.setText(R.id.tv_status, "已结束");
                    ((TextView) helper.getView(R.id.tv_time)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    helper.getView(R.id.tv_status).setBackground(mContext.getResources().getDrawable(R.drawable.bg_999999_8));
                    ((TextView) helper.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                    break;
            }
        } else {
            // An unselected row keeps the reset colours and changes only the label text; a status
            // other than 0, 1 or 2 leaves the label text unchanged.
            switch (bean.getStatus()) {
                case 0:// 未开始
                    helper.setText(R.id.tv_status, "未开始");
                    break;
                case 1:// 进行中
                    helper.setText(R.id.tv_status, "进行中");
                    break;
                case 2:// 已结束
                    helper.setText(R.id.tv_status, "已结束");
                    break;
            }
        }
    }
}
