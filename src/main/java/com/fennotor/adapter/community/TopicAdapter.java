/*
 * Lists topics for a post, tagging each with "#新话题" when its id is -1, which marks a new topic, or
 * with "#话题" otherwise; the name is shown either way.
 */
package com.fennotor.adapter.community;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.community.TopicBean;

public class TopicAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {

    public TopicAdapter() {
        super(R.layout.item_commutiy_topic_lv);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean item) {
        if (item.getId()==-1) {
            helper.setText(R.id.tv_topic_title, item.getName());
            helper.setText(R.id.tv_topic_type, "#新话题");
        } else {
            helper.setText(R.id.tv_topic_title, item.getName());
            helper.setText(R.id.tv_topic_type, "#话题");
        }
    }
}
