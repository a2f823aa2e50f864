/*
 * Binds course coupon rows. Each row loads a rounded picture and fills the title, price, category,
 * view count, business and distance texts, and hides the optional labels when their text is empty.
 * Tapping a row opens the course detail screen for that row's id. Price text comes from
 * getMoneyString, which shows a free label for zero or negative amounts.
 */
package com.fennotor.adapter.course;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.train.CourseCouponBean;
import com.fennotor.comm.Res;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.utils.other.DisplayUtil;

public class CourseCouponAdapter extends BaseQuickAdapter<CourseCouponBean, BaseViewHolder> {
    public CourseCouponAdapter() {
        super(R.layout.item_course_coupon_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCouponBean item) {
        // The corner radius is 10dp, converted to pixels for the current screen density.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getPic(), (ImageView) helper.getView(R.id.iv_pic), DisplayUtil.dip2px(mContext, 10));
        // The view count is joined with an empty string so that it is passed to setText as text.
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_price, getMoneyString(item.getCoursesPrice()))
                .setText(R.id.tv_type, item.getCategoryName())
                .setText(R.id.tv_hot, item.getView() + "")
                .setText(R.id.tv_address, item.getBusinessName())
                .setText(R.id.tv_distance, "距您" + item.getDistance());

        // These three labels are hidden, not removed, when their text is empty or null, so the row
        // keeps its layout. The distance label still gets its prefix, but it stays hidden while
        // the distance itself is empty.
        helper.setVisible(R.id.tv_type, !TextUtils.isEmpty(item.getCategoryName()));
        helper.setVisible(R.id.tv_address, !TextUtils.isEmpty(item.getBusinessName()));
        helper.setVisible(R.id.tv_distance, !TextUtils.isEmpty(item.getDistance()));

        helper.getView(R.id.lay_item).setOnClickListener(view -> TrainCourseDetailActivity.newInstance(mContext, item.getId()));
        // setGone shows the view when the condition is true. The divider therefore appears on
        // every row except the one whose adapter position equals the last index of the data list.
        helper.setGone(R.id.view_divide_line, helper.getAdapterPosition() != getData().size() - 1);
    }

    /**
     * 设置金钱显示
     */
    public String getMoneyString(double money) {
        // Zero and negative amounts both show the free label. A price of 0.0 or -1.0 never reaches
        // the format call.
        if (money <= 0) {
            return "免费";
        }

        // Any positive amount is formatted through the app's currency string resource.
        return String.format(Res.getRes().getString(R.string.app_RMB), money);
    }
}
