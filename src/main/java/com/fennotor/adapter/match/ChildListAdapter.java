/*
 * Shows child entries as a name plus a tick icon chosen by the item's checkBox flag. Any tap on
 * the whole row is forwarded to the adapter's item-child click listener.
 */
package com.fennotor.adapter.match;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.game.GameSignApplyBean;

import java.util.List;

public class ChildListAdapter extends BaseQuickAdapter<GameSignApplyBean.ChildBean, BaseViewHolder> {

    private List<GameSignApplyBean.ChildBean> list;

    public ChildListAdapter() {
        super(R.layout.item_match_child);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GameSignApplyBean.ChildBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ((ImageView) helper.getView(R.id.iv_tick_default)).setImageDrawable(helper.itemView.getContext().getResources().getDrawable(item.isCheckBox() ? R.mipmap.icon_tick : R.mipmap.icon_tick_default));
        // The position is read at click time, not bind time, so it matches the row's current place
        // in the adapter. Nothing happens when no child click listener is set.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null){
                    getOnItemChildClickListener().onItemChildClick(ChildListAdapter.this,v,helper.getAdapterPosition());
                }
            }
        });
    }
}
