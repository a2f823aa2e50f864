/*
 * Shows a fixed list of category entries, given at construction, as a name beside an icon; getImg
 * is used directly as a drawable resource id.
 */
package com.fennotor.adapter.train;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.other.LocalDataListBean;

import java.util.List;

public class TrainCategroyAdapter extends BaseQuickAdapter<LocalDataListBean, BaseViewHolder> {

    public TrainCategroyAdapter(List<LocalDataListBean> data) {
        super(R.layout.item_train_column, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalDataListBean item) {

        helper.setText(R.id.tv_classify, item.getName());
        helper.setImageResource(R.id.iv_classify, item.getImg());

    }
}
