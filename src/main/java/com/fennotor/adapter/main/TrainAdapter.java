/*
 * Binds TestBean rows into item_train_view: it shows the plan image, hides the label, and puts the
 * bean's value in the title and its name in the address.
 */
package com.fennotor.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.other.TestBean;
import com.fennotor.utils.other.DisplayUtil;

public class TrainAdapter extends BaseQuickAdapter<TestBean, TrainAdapter.TrainBaseViewHolder> {

    public TrainAdapter() {
        super(R.layout.item_train_view);
    }

    @Override
    protected void convert(TrainBaseViewHolder helper, TestBean item) {
        helper.setGone(R.id.tv_label, false);
        helper.setGone(R.id.iv_plan, true);
        DisplayUtil.dip2px(helper.itemView.getContext(), 12);
        helper.setText(R.id.tv_title, item.getValue()).setText(R.id.tv_address, item.getName());
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView never reuses a
     * holder from one position for another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The holder looks up the plan image and the advertising text once at creation.
     */
    public class TrainBaseViewHolder extends BaseViewHolder {
        ImageView ivPlan;
        TextView tvAdvertising;

        public TrainBaseViewHolder(View view) {
            super(view);
            ivPlan = view.findViewById(R.id.iv_plan);
            tvAdvertising = view.findViewById(R.id.tv_advertising);
        }
    }
}
