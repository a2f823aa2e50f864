/*
 * Callback reporting an edited community item together with its adapter position.
 */
package com.fennotor.impl;

import com.fennotor.bean.community.CommunityListBean;

/**
 * 社区账号修改后回调
 */
public interface CommunityItemNotifyImpl {
    void onCommunityItemNotify(CommunityListBean bean,int adapterPosition);
}
