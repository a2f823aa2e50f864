/*
 * Binds timetable rows. A row with a title shows its begin-to-end time range, the title and a
 * divider line. A row whose title is empty or null shows blank texts and hides the line.
 */
package com.fennotor.adapter.course;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.other.CourseTableBean;

import java.util.List;

public class CourseTableListAdapter extends BaseQuickAdapter<CourseTableBean.ClassScheduleListBean, BaseViewHolder> {

    /**
     * The data list is passed straight to the base adapter, which uses it as the backing list.
     */
    public CourseTableListAdapter(List data) {
        super(R.layout.item_course_table_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTableBean.ClassScheduleListBean item) {
        if (!TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.tv_course_time, item.beginTime + " 至 " + item.endTime)
                    .setText(R.id.tv_course_title, item.title);
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        } else {
            // Both texts are cleared explicitly because a recycled row view may still hold another
            // row's time and title.
            helper.setText(R.id.tv_course_time, "").setText(R.id.tv_course_title, "");
            helper.getView(R.id.line).setVisibility(View.GONE);
        }
    }
}
