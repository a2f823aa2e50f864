/*
 * Binds lesson beans into cards showing a rounded cover, title, sale price and up to three text
 * labels, each left invisible while keeping its space when its text is empty. Tapping a card opens
 * the day screen for "DAILY" lessons or the video details screen for "STAB" and "LIGHT"; any other
 * type does nothing.
 */
package com.fennotor.adapter.courselist;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.courselist.LightLessonListDtosBean;
import com.fennotor.ui.activity.courselist.CourseDayActivity;
import com.fennotor.ui.activity.courselist.CourseVideoDetailsActivity;
import com.fennotor.utils.other.DisplayUtil;

public class CourseListKoiAdapter extends BaseQuickAdapter<LightLessonListDtosBean, BaseViewHolder> {

    public CourseListKoiAdapter() {
        super(R.layout.layout_course_list_koi_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LightLessonListDtosBean item) {

        // The cover corners are rounded with a radius of 8 dp converted to pixels.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getFaceL(), helper.getView(R.id.iv_pic), DisplayUtil.dip2px(8));
        helper.setText(R.id.tv_title, item.getLessonName());
        helper.setText(R.id.tv_price, item.getSalePrice());
        helper.setVisible(R.id.tv_label_left, !TextUtils.isEmpty(item.getContextType()));
        helper.setText(R.id.tv_label_left, item.getContextType());
        helper.setVisible(R.id.tv_label_right, !TextUtils.isEmpty(item.getLessonTypeInfo()));
        helper.setText(R.id.tv_label_right, item.getLessonTypeInfo());
        // The commission label is shown only when the bean has commission text.
        helper.setVisible(R.id.tv_label_commission, !TextUtils.isEmpty(item.getCommissionInfo()));
        helper.setText(R.id.tv_label_commission, item.getCommissionInfo());
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null lesson type makes this string switch throw NullPointerException, and an
                // unlisted type ignores the tap.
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

}
