/*
 * Binds rows of best-selling courses. Each row shows a rounded cover, title and sale price, plus
 * type and commission labels that are hidden when empty. A tap opens a screen chosen by the lesson
 * type string.
 */
package com.fennotor.adapter.courselist;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.courselist.LightLessonListDtosBean;
import com.fennotor.ui.activity.courselist.CourseDayActivity;
import com.fennotor.ui.activity.courselist.CourseVideoDetailsActivity;
import com.fennotor.utils.other.DisplayUtil;

/**
 * 列表热销课列表适配器
 */
public class CourseListGoodAdapter extends BaseQuickAdapter<LightLessonListDtosBean, BaseViewHolder> {

    public CourseListGoodAdapter() {
        super(R.layout.layout_course_list_good_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LightLessonListDtosBean item) {
        LoaderManager.getLoader().RoundedCornersTransformation(item.getFaceL(), (ImageView) helper.getView(R.id.iv_pic), DisplayUtil.dip2px(8));
        helper.setText(R.id.tv_title, item.getLessonName());
        // The sale price is shown exactly as the bean returns it, with no formatting.
        helper.setText(R.id.tv_price, item.getSalePrice());

        // The label is hidden, not removed, when its text is empty or null, so the row keeps its
        // layout.
        helper.setVisible(R.id.tv_label_left, !TextUtils.isEmpty(item.getLessonTypeInfo()));
        helper.setText(R.id.tv_label_left, item.getLessonTypeInfo());

        helper.setVisible(R.id.tv_label_commission, !TextUtils.isEmpty(item.getCommissionInfo()));
        helper.setText(R.id.tv_label_commission, item.getCommissionInfo());

        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DAILY opens the daily course screen with 0 and an empty date string. STAB and
                // LIGHT both open the video details screen. Any other type string does nothing on
                // tap.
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
