/*
 * Binds each recommended course to a row showing a rounded cover image, the name, two optional
 * labels and the sale price. A tap on the row opens a detail screen chosen by the course's
 * lesson-type code. The adapter keeps no state of its own. Every view is set again in convert for
 * each bound item, so a recycled row never shows an earlier course.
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
 * 课程推荐adapter
 */
public class CourseMoreRecommendAdapter extends BaseQuickAdapter<LightLessonListDtosBean, BaseViewHolder> {

    public CourseMoreRecommendAdapter() {
        super(R.layout.layout_course_more_recomend_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LightLessonListDtosBean item) {
        // The corner radius is 8 dp converted to pixels, so the rounding has the same visual size
        // at any screen density.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getFaceL(),(ImageView) helper.getView(R.id.iv_pic), DisplayUtil.dip2px(8));

        helper.setText(R.id.tv_title,item.getLessonName());

        // setVisible hides with INVISIBLE rather than GONE, so an empty or null label keeps its
        // space in the row.
        helper.setVisible(R.id.tv_label_left,!TextUtils.isEmpty(item.getLessonTypeInfo()));
        helper.setText(R.id.tv_label_left,item.getLessonTypeInfo());

        helper.setVisible(R.id.tv_label_commission,!TextUtils.isEmpty(item.getCommissionInfo()));
        helper.setText(R.id.tv_label_commission,item.getCommissionInfo());

        helper.setText(R.id.tv_price,item.getSalePrice());

        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 按课程类型打开对应详情页
                switch (item.getLessonType()){
                    case "DAILY":
                        CourseDayActivity.newInstance(mContext,0,  "",item.getLightLessonId());
                        break;

                        case "STAB":
                        case "LIGHT":
                            CourseVideoDetailsActivity.newInstance(mContext,0,item.getLightLessonId());
                            break;
                    default:
                        break;
                }
            }
        });
    }
}
