/*
 * Binds recommended lesson beans into cards with the faceV cover, supplier logo, title and two
 * optional labels. Tapping a card opens the day screen for "DAILY" lessons or the video details
 * screen for "STAB" and "LIGHT".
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

public class CourseListRecommedAdapter extends BaseQuickAdapter<LightLessonListDtosBean, BaseViewHolder> {

    public CourseListRecommedAdapter() {
        super(R.layout.layout_course_list_recommend_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LightLessonListDtosBean item) {
        // Uses the faceV image, whereas the other course list adapters use faceL.
        LoaderManager.getLoader().loadNet(helper.getView(R.id.iv_pic), item.getFaceV());
        LoaderManager.getLoader().loadNet(helper.getView(R.id.iv_org_logo), item.getSupplierIcon());
        helper.setText(R.id.tv_title, item.getLessonName());
        // setVisible makes empty labels invisible without collapsing them, so the layout does not
        // shift.
        helper.setVisible(R.id.tv_label_left, !TextUtils.isEmpty(item.getContextType()));
        helper.setText(R.id.tv_label_left, item.getContextType());
        helper.setVisible(R.id.tv_label_right, !TextUtils.isEmpty(item.getLessonTypeInfo()));
        helper.setText(R.id.tv_label_right, item.getLessonTypeInfo());

        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Other lesson types ignore the tap, and a null type throws NullPointerException
                // in the string switch.
                switch (item.getLessonType()) {

                    case "DAILY":
                        CourseDayActivity.newInstance(mContext, 0, "",item.getLightLessonId());
                        break;

                    case "STAB":
                    case "LIGHT":
                        CourseVideoDetailsActivity.newInstance(mContext, 0,item.getLightLessonId());
                        break;
                }
            }
        });
    }
}
