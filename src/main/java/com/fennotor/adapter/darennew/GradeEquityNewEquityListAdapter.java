/*
 * Binds a level benefit row with an icon, title and subtitle, and shows a tip icon only when the
 * benefit has a description.
 */
package com.fennotor.adapter.darennew;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.darennew.GradeEquityNewDetailsBean;

/**
 * 等级权益adapter
 */
public class GradeEquityNewEquityListAdapter extends BaseQuickAdapter<GradeEquityNewDetailsBean.LevelEquityListBean.XzbExpertBenifitDtosBean, BaseViewHolder> {

    public GradeEquityNewEquityListAdapter() {
        super(R.layout.item_grade_equity_new_equity_lv_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeEquityNewDetailsBean.LevelEquityListBean.XzbExpertBenifitDtosBean item) {

        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_logo),item.getIcon());
        helper.setText(R.id.tv_title,item.getTitle())
        .setText(R.id.tv_info,item.getSubTitle());
        // The tip icon only shows or hides here. No click handler is attached in this adapter.
        helper.setGone(R.id.iv_tip,!TextUtils.isEmpty(item.getDesc()));
    }
}
