/*
 * Binds searched users as avatar and nickname; when type is 1, the row at adapter position 4 is
 * relabelled "更多" and is the only row with rel_head_bg visible.
 */
package com.fennotor.adapter.community;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.community.SearchCommuityUserBean;

public class CommunitySearchUserListAdapter extends BaseQuickAdapter<SearchCommuityUserBean, BaseViewHolder> {
    public int type;

    public CommunitySearchUserListAdapter() {
        super(R.layout.lay_search_user_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCommuityUserBean item) {
        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_head), item.getUserImage());
        helper.setText(R.id.user_name, item.getNickName());
        if (type == 1) {
            // setGone takes a visible flag, so rel_head_bg shows only at position 4; for other
            // type values its visibility is never set here.
            helper.setGone(R.id.rel_head_bg, helper.getAdapterPosition() == 4);
            helper.setText(R.id.user_name, helper.getAdapterPosition() == 4 ? "更多" : item.getNickName());
        }
    }
}
