/*
 * Binds sign-in gift milestones into tiles, with the state string of each item picking the title
 * text, title color and gift icon. In the "UNATTAIN" and "SUREATTAIN" states the icon comes from
 * the row's adapter position: positions 0 to 3 map to iv_course_list_calendar_sign_3, _7, _15 and
 * _28. So the list order is assumed to match those four milestones.
 */
package com.fennotor.adapter.courselist;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.courselist.LightCalendarGiftBean;
import com.fennotor.utils.other.AppUtils;

public class CourseListSignGiftAdapter extends BaseQuickAdapter<LightCalendarGiftBean, BaseViewHolder> {

    public CourseListSignGiftAdapter() {
        super(R.layout.layout_course_list_sign_gift_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LightCalendarGiftBean item) {

        // An unlisted state leaves the recycled views as they were; the "UNATTAIN" branch sets no
        // text color, so its color is whatever the view last held.
        switch (item.getState()) {

            case "UNATTAIN":
                // fillColor receives the full text and the day count as a separate string with a
                // color resource; for a title of 7, the text is 连签7天 and the second argument is 7.
                helper.setText(R.id.tv_title, AppUtils.fillColor(mContext, "连签" + item.getTitle() + "天", item.getTitle() + "", R.color.color_EE8772));
                // The icon depends on position, not on the gift data, and positions beyond 3 keep
                // the background the view already had.
                switch (helper.getAdapterPosition()) {
                    case 0:
                        helper.getView(R.id.iv_gift).setBackgroundResource(R.mipmap.iv_course_list_calendar_sign_3);
                        break;
                    case 1:
                        helper.getView(R.id.iv_gift).setBackgroundResource(R.mipmap.iv_course_list_calendar_sign_7);
                        break;
                    case 2:
                        helper.getView(R.id.iv_gift).setBackgroundResource(R.mipmap.iv_course_list_calendar_sign_15);
                        break;
                    case 3:
                        helper.getView(R.id.iv_gift).setBackgroundResource(R.mipmap.iv_course_list_calendar_sign_28);
                        break;
                }
                break;

            case "ATTAIN":
                helper.setText(R.id.tv_title, "已领取");
                ((TextView) helper.getView(R.id.tv_title)).setTextColor(mContext.getResources().getColor(R.color.color_6A2D15));
                // Claimed gifts all share one finish icon, whatever their position.
                helper.getView(R.id.iv_gift).setBackgroundResource(R.mipmap.iv_course_list_calendar_sign_finish);
                break;

            case "SUREATTAIN":
                helper.setText(R.id.tv_title, "点击领取");
                ((TextView) helper.getView(R.id.tv_title)).setTextColor(mContext.getResources().getColor(R.color.color_FF3636));
                // The claimable state uses the same position-to-icon mapping as the unclaimed
                // state.
                switch (helper.getAdapterPosition()) {
                    case 0:
                        helper.getView(R.id.iv_gift).setBackgroundResource(R.mipmap.iv_course_list_calendar_sign_3);
                        break;
                    case 1:
                        helper.getView(R.id.iv_gift).setBackgroundResource(R.mipmap.iv_course_list_calendar_sign_7);
                        break;
                    case 2:
                        helper.getView(R.id.iv_gift).setBackgroundResource(R.mipmap.iv_course_list_calendar_sign_15);
                        break;
                    case 3:
                        helper.getView(R.id.iv_gift).setBackgroundResource(R.mipmap.iv_course_list_calendar_sign_28);
                        break;
                }
                break;
        }
    }

}
