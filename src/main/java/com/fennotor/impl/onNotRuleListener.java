/*
 * Callbacks for shielding, reporting or deleting a community item; each gets the bean and its
 * adapter position, reporting also type and content.
 */
package com.fennotor.impl;

import com.fennotor.bean.community.CommunityListBean;

/**
 * 不合规操作-屏蔽、举报、删除
 */
public interface onNotRuleListener {

    void onShield(CommunityListBean bean,int adapterPosition);
    void onReport(CommunityListBean bean, String reportType, String reportContent, int adapterPosition);
    void onDelete(CommunityListBean bean, int adapterPosition);
}
