/*
 * Lists topics found by search, binding only each topic's name into one text view per row.
 */
package com.fennotor.adapter.community;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.community.TopicBean;

public class CommunitySearchTopicAdapter extends BaseQuickAdapter<TopicBean,BaseViewHolder> {

    public CommunitySearchTopicAdapter() {
        super(R.layout.item_community_search_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean item) {
        helper.setText(R.id.tv_topic,item.getName());
    }
}
