/*
 * Binds each course search result to an item_synthesis row. It loads the rounded cover image and
 * fills in the name, the current price, a struck-through market price and the view count. It shows
 * only the course block and opens the course detail screen when the row is tapped. The corner
 * radius is converted from dp on the first bind and cached in dp for later rows. getMoneyString
 * shows 免费 for any price of zero or below.
 */
package com.fennotor.adapter.search;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.search.SearchCourseBean;
import com.fennotor.comm.Res;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.utils.other.DisplayUtil;

/**
 * 训练 - 课程
 */
public class SearchCourseAdapter extends BaseQuickAdapter<SearchCourseBean, BaseViewHolder> {

    /**
     * Cached corner radius in pixels. A value of 0 means it is not yet computed, so the first
     * convert call fills it and every later row reuses it.
     */
    int dp = 0;

    public SearchCourseAdapter() {
        super(R.layout.item_synthesis);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCourseBean item) {
        // Only the first bind calls DisplayUtil to convert 6 dp. After that the stored pixel value
        // is returned unchanged.
        int rateRadio = dp == 0 ? DisplayUtil.dip2px(mContext, 6) : dp;
        dp = rateRadio;
        // 加载图片
        LoaderManager.getLoader().RoundedCornersTransformation(item.getPic(),
                (ImageView) helper.getView(R.id.iv_plan), rateRadio);
        // 文字赋值
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_current_price, getMoneyString(item.getCoursesPrice()))
                .setText(R.id.tv_offer, item.getMarketPrice() <= 0 ? "" : getMoneyString(item.getMarketPrice()));
        ((TextView) helper.getView(R.id.tv_offer)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_heat_num, String.format(Res.getRes().getString(R.string.train_course_hot), item.getView()));
        // 显示隐藏
        helper.setGone(R.id.rt_course, true)
                .setGone(R.id.tv_activate_courtesy, item.getIsActivation() == 1)
                .setGone(R.id.rt_activity, false);
        // 跳转到课程详情
        helper.getView(R.id.rt_content).setOnClickListener(v ->
                TrainCourseDetailActivity.newInstance(mContext, item.getId()));

        // 是否结束
        TextView textView = helper.getView(R.id.tv_activate_courtesy);
        // An isEnd of 1 gives the badge a gray outline and gray text. Any other value gives the
        // orange background and orange text.
        textView.setBackground(Res.getRes().getDrawable(
                item.getIsEnd() == 1 ? R.drawable.bg_white_gray_line : R.drawable.bg_activity_orange_state));
        textView.setTextColor(Res.getRes().getColor(
                item.getIsEnd() == 1 ? R.color.color_e5e5e5 : R.color.color_F27333));
    }

    /**
     * Zero or negative prices read 免费, and positive prices go through the app_RMB format, so that
     * resource must take one floating-point argument. For example, 0.0 gives 免费 and 12.5 gives the
     * formatted resource text.
     */
    public String getMoneyString(double money) {
        return money <= 0 ? "免费" : String.format(Res.getRes().getString(R.string.app_RMB), money);
    }
}
