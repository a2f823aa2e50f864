/*
 * Callbacks for changing status: one takes an activity bean, the other a course bean.
 */
package com.fennotor.impl;

import com.fennotor.bean.activity.ActiveListBean;
import com.fennotor.bean.other.OrgCourseListBean;

/**
 * 修改活动/培训状态
 */
public interface onStatusClickListener {
    void onActivityClick(ActiveListBean bean);
    void onCourseClick(OrgCourseListBean bean);
}
