package com.fennotor.impl;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.bean.activity.ActivityDiscussInfoBean;

/**
 * 活动评论列表监听事件
 */
public interface ActivityDiscussListListener {
    /**
     * 点击点赞
     */
    void onClickLike(ActivityDiscussInfoBean itemBean, BaseViewHolder helper);
    /**
     * 点击头像
     */
    void onClickHead(ActivityDiscussInfoBean itemBean);

}
