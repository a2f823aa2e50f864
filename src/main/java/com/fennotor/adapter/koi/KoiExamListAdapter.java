/*
 * Lists the options of one choice question and draws each as checked or unchecked from its own
 * checkBox flag. A tap on any row goes to the item-child click listener set by the owning adapter,
 * which decides how the flags change.
 */
package com.fennotor.adapter.koi;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.game.GameSignApplyBean;

public class KoiExamListAdapter extends BaseQuickAdapter<GameSignApplyBean.MatchCustomListBean.CustomQuestionsListBean, BaseViewHolder> {
    public KoiExamListAdapter() {
        super(R.layout.item_match_child);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GameSignApplyBean.MatchCustomListBean.CustomQuestionsListBean item) {
        helper.setText(R.id.tv_name, item.getCustomQuestions());


        ImageView tv_tick_default = helper.getView(R.id.iv_tick_default);
        Context context = helper.itemView.getContext();
        // Checked rows get the red tick and dark text, unchecked rows the grey tick and light
        // text; both branches set the icon and colour, so a recycled row does not keep an old
        // state.
        if (item.isCheckBox()) {
            tv_tick_default.setImageDrawable(context.getResources().getDrawable(R.mipmap.iv_koi_enroll_default_red_new));
        } else {
            tv_tick_default.setImageDrawable(context.getResources().getDrawable(R.mipmap.iv_koi_enroll_default_gray_new));
        }
        ((TextView) helper.getView(R.id.tv_name)).setTextColor(item.isCheckBox() ? mContext.getResources().getColor(R.color.color_333333) : mContext.getResources().getColor(R.color.color_999999));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing. The position is read at click time,
                // not bind time, so it stays right if rows have moved since binding.
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(KoiExamListAdapter.this, v, helper.getAdapterPosition());
                }
            }
        });
    }
}
