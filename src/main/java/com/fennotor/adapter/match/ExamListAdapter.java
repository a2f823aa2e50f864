/*
 * Lists custom questions in the same row layout as the child list: the question text plus a tick
 * icon picked by the checkBox flag. Row taps are forwarded to the item-child click listener.
 */
package com.fennotor.adapter.match;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.game.GameSignApplyBean;

public class ExamListAdapter extends BaseQuickAdapter<GameSignApplyBean.MatchCustomListBean.CustomQuestionsListBean, BaseViewHolder> {

    public ExamListAdapter() {
        super(R.layout.item_match_child);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GameSignApplyBean.MatchCustomListBean.CustomQuestionsListBean item) {
        helper.setText(R.id.tv_name, item.getQuestions());
        ((ImageView) helper.getView(R.id.iv_tick_default)).setImageDrawable(helper.itemView.getContext().getResources().getDrawable(item.isCheckBox() ? R.mipmap.icon_tick : R.mipmap.icon_tick_default));
        // The whole row is the click target. getAdapterPosition is read when the row is tapped, so
        // the listener gets the row's current position rather than the one it had when bound.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null){
                    getOnItemChildClickListener().onItemChildClick(ExamListAdapter.this,v,helper.getAdapterPosition());
                }
            }
        });

    }
}
