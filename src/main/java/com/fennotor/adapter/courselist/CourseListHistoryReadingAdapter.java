/*
 * Binds the follow-reading history list. Each row shows the user's avatar, name and read text. A
 * tap reopens the daily course screen at that record's date string and lesson id.
 */
package com.fennotor.adapter.courselist;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.courselist.RecordFollowReadingBean;
import com.fennotor.ui.activity.courselist.CourseDayActivity;

/**
 * 列表历史跟读列表适配器
 */
public class CourseListHistoryReadingAdapter extends BaseQuickAdapter<RecordFollowReadingBean, BaseViewHolder> {

    public CourseListHistoryReadingAdapter() {
        super(R.layout.layout_course_list_history_reading_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordFollowReadingBean item) {
        // The avatar is loaded from the network as is, with no rounded corners.
        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_pic), item.getUserImage());
        helper.setText(R.id.tv_title, item.getUserName());
        helper.setText(R.id.tv_title_sub, item.getListContext());

        helper.getView(R.id.rel_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record's own date string is passed, so the daily screen opens on the day of
                // that reading rather than with an empty date.
                CourseDayActivity.newInstance(mContext, 0, item.getDailyDateString(), item.getLessonId());
            }
        });
    }
}
