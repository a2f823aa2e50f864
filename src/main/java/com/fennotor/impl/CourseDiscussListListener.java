package com.fennotor.impl;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.bean.other.CommentListBean;

/**
 * 课程评论列表监听事件
 */
public interface CourseDiscussListListener {
    /**
     * 点击点赞
     */
    void onClickLike(CommentListBean itemBean, BaseViewHolder helper);
    /**
     * 点击头像
     */
    void onClickHead(CommentListBean itemBean);

}
