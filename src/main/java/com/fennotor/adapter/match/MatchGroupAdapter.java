/*
 * Lists the items of a project group as key-value rows, with each item's name as the value. Only
 * the row at position 0 sets the key text, to the "select project" string resource.
 */
package com.fennotor.adapter.match;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.game.GameSignApplyBean;

public class MatchGroupAdapter extends BaseQuickAdapter<GameSignApplyBean.GroupBean.ItemListBean, BaseViewHolder> {

    public MatchGroupAdapter() {
        super(R.layout.layout_match_select_project_group_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameSignApplyBean.GroupBean.ItemListBean item) {
        int position = helper.getAdapterPosition();
        if (position == 0) {
            helper.setText(R.id.tv_select_key, mContext.getString(R.string.match_select_project));
        }
        helper.setText(R.id.tv_select_value, item.getItemName());
    }
}
