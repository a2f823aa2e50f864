/*
 * Builds one fee table per package. Each bind clears the value container and inflates up to 13
 * value rows. Each row has two columns, filled from the first and second entries of the package's
 * level list. Row index i maps to a fixed field, from price and cost through share, lock, agent
 * and bonus amounts to partner and leader money. The caller sets isMySelf, and a value of 1 drops
 * the last row, the leader money.
 */
package com.fennotor.adapter.source;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.source.SourceInfoBean;

public class SourceProgressDetailsBodyAdapter extends BaseQuickAdapter<SourceInfoBean.PackageListBean, BaseViewHolder> {

    /**
     * Set by the caller before the data is bound. Changing it later affects only rows bound
     * afterwards.
     */
    public int isMySelf;

    public SourceProgressDetailsBodyAdapter() {
        super(R.layout.item_source_progress_details_body_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceInfoBean.PackageListBean item) {
        helper.setText(R.id.tv_set_meal_name, item.getPackName());
        ((LinearLayout) helper.getView(R.id.lay_set_meal_value)).removeAllViews();
        // Indexes 0 to 12 give 13 value rows, each matched by one case in the switch below.
        for (int i = 0; i < 13; i++) {
            // Returning at index 12 leaves 12 rows (0 to 11). Because this is the final pass, the
            // return acts like a break.
            if (i==12 && isMySelf == 1) {
                return;
            }
            // Inflated with no parent, so the root's layout attributes from the row XML are not
            // applied, and addView gives the row default LinearLayout parameters.
            View values = LayoutInflater.from(mContext).inflate(R.layout.item_source_progress_details_set_meal_value, null);
            ((LinearLayout) helper.getView(R.id.lay_set_meal_value)).addView(values);
            TextView tv_integral_1 = values.findViewById(R.id.tv_integral_1);
            TextView tv_integral_other = values.findViewById(R.id.tv_integral_other);

            // With a null list or fewer than two levels, the rows are still added but keep the
            // layout's own text. Entries after index 1 are never read.
            if (item.getLevelList() != null && item.getLevelList().size() > 1) {
                SourceInfoBean.PackageListBean.LevelListBean levelListBean1 = item.getLevelList().get(0);
                SourceInfoBean.PackageListBean.LevelListBean levelListBean2 = item.getLevelList().get(1);
                // Each index selects one field for both columns. For example, i = 5 puts the gold
                // manage bonus of level 0 on the left and of level 1 on the right.
                switch (i) {
                    case 0:
                        tv_integral_1.setText(levelListBean1.getPrice());
                        tv_integral_other.setText(levelListBean2.getPrice());
                        break;
                    case 1:
                        tv_integral_1.setText(levelListBean1.getPriceCost());
                        tv_integral_other.setText(levelListBean2.getPriceCost());
                        break;
                    case 2:
                        tv_integral_1.setText(levelListBean1.getShareMoney());
                        tv_integral_other.setText(levelListBean2.getShareMoney());
                        break;
                    case 3:
                        tv_integral_1.setText(levelListBean1.getLockMoney());
                        tv_integral_other.setText(levelListBean2.getLockMoney());
                        break;
                    case 4:
                        tv_integral_1.setText(levelListBean1.getAgentMoney());
                        tv_integral_other.setText(levelListBean2.getAgentMoney());
                        break;
                    case 5:
                        tv_integral_1.setText(levelListBean1.getGoldManageBonus());
                        tv_integral_other.setText(levelListBean2.getGoldManageBonus());
                        break;
                    case 6:
                        tv_integral_1.setText(levelListBean1.getPlatinumManageBonus());
                        tv_integral_other.setText(levelListBean2.getPlatinumManageBonus());
                        break;
                    case 7:
                        tv_integral_1.setText(levelListBean1.getDiamondsManageBonus());
                        tv_integral_other.setText(levelListBean2.getDiamondsManageBonus());
                        break;
                    case 8:
                        tv_integral_1.setText(levelListBean1.getMarkBonus());
                        tv_integral_other.setText(levelListBean2.getMarkBonus());
                        break;
                    case 9:
                        tv_integral_1.setText(levelListBean1.getChargeMoney());
                        tv_integral_other.setText(levelListBean2.getChargeMoney());
                        break;
                    case 10:
                        tv_integral_1.setText(levelListBean1.getProfitMoney());
                        tv_integral_other.setText(levelListBean2.getProfitMoney());
                        break;
                    case 11:
                        tv_integral_1.setText(levelListBean1.getGoodsSourcePartnerMoney());
                        tv_integral_other.setText(levelListBean2.getGoodsSourcePartnerMoney());
                        break;
                    case 12:
                        tv_integral_1.setText(levelListBean1.getGoodsSourceLeaderMoney());
                        tv_integral_other.setText(levelListBean2.getGoodsSourceLeaderMoney());
                        break;
                }
            }

        }
    }
}
