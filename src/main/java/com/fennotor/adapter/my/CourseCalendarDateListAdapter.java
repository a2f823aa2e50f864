/*
 * Lists calendar dates as a horizontal strip with one highlighted entry. convert styles each row
 * by comparing its adapter position with selectIndex. A tap passes the tapped bean to the
 * registered listener, moves the highlight and redraws the whole list. The highlight therefore
 * moves only while a listener is set.
 */
package com.fennotor.adapter.my;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.main.CourseCalendarDateBean;

public class CourseCalendarDateListAdapter extends BaseQuickAdapter<CourseCalendarDateBean, BaseViewHolder> {

    public CourseCalendarDateListAdapter() {
        super(R.layout.item_course_calendar_date_layout);
    }

    /**
     * Starts at 0, so the first date is highlighted before any tap.
     */
    public int selectIndex = 0;

    @Override
    protected void convert(BaseViewHolder helper, CourseCalendarDateBean item) {
        helper.setText(R.id.tv_date, item.getTitle());
        helper.setText(R.id.tv_date_info, item.getWeek());
        helper.setText(R.id.tv_date_tip, item.getSubtitle());

        // Every style below makes the same test. The selected row gets the highlight background
        // and red text, and other rows get a transparent background and white text. The tip text
        // is regular on the selected row and bold on the others.
        helper.getView(R.id.lay_item).setBackground(selectIndex == helper.getAdapterPosition() ? mContext.getResources().getDrawable(R.mipmap.iv_course_calendar_top_list_lv_select) : mContext.getResources().getDrawable(R.color.transparent));
        ((TextView) helper.getView(R.id.tv_date)).setTextColor(selectIndex == helper.getAdapterPosition() ? mContext.getResources().getColor(R.color.color_FB3C4C) : mContext.getResources().getColor(R.color.color_FFFFFF));
        ((TextView) helper.getView(R.id.tv_date_info)).setTextColor(selectIndex == helper.getAdapterPosition() ? mContext.getResources().getColor(R.color.color_FB3C4C_30) : mContext.getResources().getColor(R.color.color_FFFFFF_30));
        ((TextView) helper.getView(R.id.tv_date_tip)).setTextColor(selectIndex == helper.getAdapterPosition() ? mContext.getResources().getColor(R.color.color_FB3C4C) : mContext.getResources().getColor(R.color.color_FFFFFF_30));
        ((TextView) helper.getView(R.id.tv_date_tip)).setBackground(selectIndex == helper.getAdapterPosition() ? mContext.getResources().getDrawable(R.drawable.bg_fb3c4c_16_84) : mContext.getResources().getDrawable(R.color.transparent));
        ((TextView) helper.getView(R.id.tv_date_tip)).setTypeface(selectIndex == helper.getAdapterPosition() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);

        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is stored on the bean before the callback so the listener can
                    // read which date was tapped.
                    item.setPosition(helper.getAdapterPosition());
                    onItemClickListener.onClick(item);
                    // selectIndex is updated only after the listener returns. notifyDataSetChanged
                    // then rebinds both the old and the new highlighted rows.
                    selectIndex = helper.getAdapterPosition();
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Stays null until setOnItemClickListener is called. While it is null, a tap neither reports
     * the date nor moves the highlight.
     */
    private onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        void onClick(CourseCalendarDateBean item);
    }


    public void setOnItemClickListener(CourseCalendarDateListAdapter.onItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }
}
