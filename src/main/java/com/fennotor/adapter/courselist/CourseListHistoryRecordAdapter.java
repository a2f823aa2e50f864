/*
 * Binds history-record lesson beans into swipe-to-reveal rows, each with a delete button and a
 * tappable body. The adapter keeps the holder of the most recently opened row in curHolder, so
 * opening a different row closes the earlier one. Every bind also forces its row back to closed.
 * Delete taps go to an optional listener supplied through setOnDeleteItmeListener. A tap on the
 * row body opens a day screen or a video details screen, chosen from the lesson type string.
 */
package com.fennotor.adapter.courselist;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.courselist.LightLessonListDtosBean;
import com.fennotor.ui.activity.courselist.CourseDayActivity;
import com.fennotor.ui.activity.courselist.CourseVideoDetailsActivity;
import com.fennotor.utils.other.DisplayUtil;

public class CourseListHistoryRecordAdapter extends BaseQuickAdapter<LightLessonListDtosBean, BaseViewHolder> {

    /**
     * Holder of the row whose swipe layout opened last, shared by every row's swipe listener; it
     * is never cleared on close, so it can still refer to a row that is already closed or has been
     * rebound.
     */
    private BaseViewHolder curHolder;
    private onDeleteItmeListener onDeleteItmeListener;

    public CourseListHistoryRecordAdapter() {
        super(R.layout.layout_course_list_history_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LightLessonListDtosBean item) {

        LoaderManager.getLoader().RoundedCornersTransformation(item.getFaceL(), helper.getView(R.id.iv_pic), new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(8));
        LoaderManager.getLoader().loadNet(helper.getView(R.id.iv_org), item.getSupplierIcon(), new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg));
        helper.setText(R.id.tv_title, item.getLessonName());
        helper.setVisible(R.id.tv_label_left, !TextUtils.isEmpty(item.getContextType()));
        helper.setText(R.id.tv_label_left, item.getContextType());
        helper.setVisible(R.id.tv_label_right, !TextUtils.isEmpty(item.getLessonTypeInfo()));
        helper.setText(R.id.tv_label_right, item.getLessonTypeInfo());

        SwipeRevealLayout view = helper.getView(R.id.lay_item);
        // A fresh listener is attached on each bind, so it always captures the holder currently
        // bound to this layout.
        view.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener() {
            @Override
            public void onOpened(SwipeRevealLayout swipeRevealLayout) {
                super.onOpened(swipeRevealLayout);
                // Closes the previously opened row only when it is a different holder; reopening
                // the same row just keeps it recorded.
                if (curHolder != null && curHolder != helper) {
                    SwipeRevealLayout lay_item = curHolder.getView(R.id.lay_item);
                    lay_item.close(true);
                }
                curHolder = helper;
            }

            @Override
            public void onClosed(SwipeRevealLayout swipeRevealLayout) {
                super.onClosed(swipeRevealLayout);
            }

            @Override
            public void onSlide(SwipeRevealLayout swipeRevealLayout, float slideOffset) {
                super.onSlide(swipeRevealLayout, slideOffset);
            }
        });
        // Recycled holders can carry the open state of the item they showed before, so each bind
        // resets the layout to closed.
        view.close(true);
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; if none is set, tapping delete does nothing.
                if (onDeleteItmeListener != null) {
                    onDeleteItmeListener.onDelete(item);
                }
            }
        });


        helper.getView(R.id.lay_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "DAILY" opens the day screen with an empty string argument, while "STAB" and
                // "LIGHT" open the video details screen; any other type does nothing, and a null
                // type makes the string switch throw NullPointerException.
                switch (item.getLessonType()) {

                    case "DAILY":
                        CourseDayActivity.newInstance(mContext, 0, "", item.getLightLessonId());
                        break;

                    case "STAB":
                    case "LIGHT":
                        CourseVideoDetailsActivity.newInstance(mContext, 0, item.getLightLessonId());
                        break;
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns delete taps into no-ops.
     */
    public void setOnDeleteItmeListener(CourseListHistoryRecordAdapter.onDeleteItmeListener onDeleteItmeListener) {
        this.onDeleteItmeListener = onDeleteItmeListener;
    }

    /**
     * Receives the bean of the tapped row; removing it from the list is left to the implementer.
     */
    public interface onDeleteItmeListener {
        void onDelete(LightLessonListDtosBean item);
    }

}
