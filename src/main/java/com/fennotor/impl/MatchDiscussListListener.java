/*
 * Match comment list callbacks: like taps also receive the row's BaseViewHolder, avatar taps only
 * the item bean.
 */
package com.fennotor.impl;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.bean.match.MatchDiscussinfoBean;

public interface MatchDiscussListListener {
    /**
     * 点击点赞
     */
    void onClickLike(MatchDiscussinfoBean itemBean, BaseViewHolder helper);

    /**
     * 点击头像
     */
    void onClickHead(MatchDiscussinfoBean itemBean);
}
