/*
 * Binds the list of previously bought courses. Each row shows a rounded cover, a supplier icon, a
 * title, and context-type and lesson-type labels that are hidden when empty. Tapping a row opens
 * the video details screen for its lesson id.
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
import com.fennotor.ui.activity.courselist.CourseVideoDetailsActivity;
import com.fennotor.utils.other.DisplayUtil;

/**
 * 列表历史购买列表适配器
 */
public class CourseListHistoryBuyAdapter extends BaseQuickAdapter<LightLessonListDtosBean, BaseViewHolder> {

    public CourseListHistoryBuyAdapter() {
        super(R.layout.layout_course_list_history_buy_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LightLessonListDtosBean item) {
        LoaderManager.getLoader().RoundedCornersTransformation(item.getFaceL(), (ImageView) helper.getView(R.id.iv_pic), DisplayUtil.dip2px(8));
        // The supplier icon is loaded from the network without rounded corners, unlike the cover
        // above.
        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_org), item.getSupplierIcon());

        helper.setText(R.id.tv_title, item.getLessonName());

        // Each label is hidden, not removed, when its text is empty or null, so the row keeps its
        // layout.
        helper.setVisible(R.id.tv_label_left, !TextUtils.isEmpty(item.getContextType()));
        helper.setText(R.id.tv_label_left, item.getContextType());

        helper.setVisible(R.id.tv_label_right, !TextUtils.isEmpty(item.getLessonTypeInfo()));
        helper.setText(R.id.tv_label_right, item.getLessonTypeInfo());

        helper.getView(R.id.lay_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row opens the video details screen, whatever the lesson type, always
                // passing 0 as the second argument.
                CourseVideoDetailsActivity.newInstance(mContext, 0, item.getLightLessonId());
            }
        });
    }
}
