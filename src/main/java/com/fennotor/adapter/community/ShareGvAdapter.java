/*
 * Shows share targets as a title and an icon, with the icon's drawable resource id set as the logo
 * view's background rather than its image.
 */
package com.fennotor.adapter.community;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.share.ShareBean;

public class ShareGvAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

    public ShareGvAdapter() {
        super(R.layout.layout_share_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.getView(R.id.iv_logo).setBackgroundResource(item.getIcon());
    }
}
