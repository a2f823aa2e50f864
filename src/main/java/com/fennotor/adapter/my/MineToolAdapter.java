/*
 * Binds tool grid items with an icon, title and an unread-count badge that has two styles.
 */
package com.fennotor.adapter.my;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.my.MineToolBean;

public class MineToolAdapter extends BaseQuickAdapter<MineToolBean,BaseViewHolder>{

    public MineToolAdapter() {
        super(R.layout.item_mine_tool_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineToolBean item) {
        ((ImageView)helper.getView(R.id.iv_pic))
                .setImageResource(item.getDrawId());

        helper.setText(R.id.tv_title, item.getTitle());
        // Counts 1–9 use the circular badge, and 10 and above use the wider one. For example, 7
        // shows "7" in the circle, while 12 shows "12" in the other badge. Zero or less hides
        // both.
        if (item.getUnPrizeNum()>0L){
            if (item.getUnPrizeNum()<10){
                helper.setGone(R.id.tv_red_tip_circle,true);
                helper.setGone(R.id.tv_red_tip,false);
                helper.setText(R.id.tv_red_tip_circle,item.getUnPrizeNum() + "");
            }else {
                helper.setGone(R.id.tv_red_tip_circle,false);
                helper.setGone(R.id.tv_red_tip,true);
                helper.setText(R.id.tv_red_tip,item.getUnPrizeNum() + "");
            }
        }else {
            helper.setGone(R.id.tv_red_tip_circle,false);
            helper.setGone(R.id.tv_red_tip,false);
        }
    }
}
