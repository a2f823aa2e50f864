/*
 * Binds mixed search results (courses, activities and matches) to the shared item_synthesis row,
 * and the totalType field picks which block is visible. Rows with a totalType of "COURSES" show a
 * heat count and a state badge in tv_match_state. All other rows show an optional age, a state
 * message and an activation badge. The click listener reads totalType only when the row is tapped
 * and opens the matching detail screen. The cached corner radius and the money formatting work the
 * same way as in the course-only adapter.
 */
package com.fennotor.adapter.search;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.search.SearchListBean;
import com.fennotor.comm.Res;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.utils.other.DisplayUtil;

public class SynthesisAdapter extends BaseQuickAdapter<SearchListBean, BaseViewHolder> {

    /**
     * Pixel corner radius cached after the first bind. A value of 0 means it is not computed yet.
     */
    int dp = 0;

    public SynthesisAdapter() {
        super(R.layout.item_synthesis);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListBean item) {
        int rateRadio = dp == 0 ? DisplayUtil.dip2px(mContext, 6) : dp;
        this.dp = rateRadio;
        // 加载图片
        LoaderManager.getLoader().RoundedCornersTransformation(item.getUrl(),
                (ImageView) helper.getView(R.id.iv_plan), rateRadio);
        // 文字赋值
        helper.setText(R.id.tv_title, item.getTotalName())
                .setText(R.id.tv_current_price, getMoneyString(item.getMoney()))
                .setText(R.id.tv_offer, getMoneyString(item.getOldMoney()));
        // Only the exact string "COURSES" counts as training. A null or any other type takes the
        // activity/match branch below.
        boolean isTraining = "COURSES".equals(item.getTotalType());
        // 划线价格
        helper.setGone(R.id.tv_offer, item.getOldMoney() > 0);
        ((TextView) helper.getView(R.id.tv_offer)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 是否结束
        helper.setGone(R.id.tv_activate_courtesy, false);
        // Ended-state styles shared by both branches. An isEnd of 1 selects them, and any other
        // value selects the active styles.
        int isEndTextColor = R.color.color_e5e5e5;
        int isEndBG = R.drawable.bg_white_gray_line;
        // isTraining是训练
        if (isTraining) {// 训练
            helper.setText(R.id.tv_heat_num, String.format(Res.getRes().getString(R.string.train_course_hot), item.getView()));

            TextView textView2 = helper.getView(R.id.tv_match_state);
            textView2.setBackground(Res.getRes().getDrawable(
                    item.getIsEnd() == 1 ? isEndBG : R.drawable.bg_activity_state));
            textView2.setTextColor(Res.getRes().getColor(
                    item.getIsEnd() == 1 ? isEndTextColor : R.color.color_there));
        } else {// 赛事或活动
            // Text is set only when an age exists, and the next visibility call hides the view
            // otherwise, so stale age text from a recycled row is never visible.
            if (!TextUtils.isEmpty(item.getAgeString())) {
                helper.setText(R.id.tv_age, item.getAgeString());
            }
            helper.setGone(R.id.tv_age, !TextUtils.isEmpty(item.getAgeString()));
            helper.setText(R.id.tv_match_state, item.getStateMsg());
            helper.setGone(R.id.tv_activate_courtesy, item.getIsActivation() == 1);
            TextView textView2 = helper.getView(R.id.tv_activate_courtesy);
            textView2.setBackground(Res.getRes().getDrawable(
                    item.getIsEnd() == 1 ? isEndBG : R.drawable.bg_activity_orange_state));
            textView2.setTextColor(Res.getRes().getColor(
                    item.getIsEnd() == 1 ? isEndTextColor : R.color.color_F27333));
        }
        // 显示隐藏
        helper.setGone(R.id.rt_course, isTraining)
                .setGone(R.id.rt_activity, !isTraining);
        // Dispatches on totalType at tap time. Unknown types do nothing. A null totalType also
        // does nothing.
        helper.getView(R.id.rt_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getTotalType() == null) {
                    return;
                }
                switch (item.getTotalType()) {
                    case "COURSES"://训练（课程）
                        TrainCourseDetailActivity.newInstance(mContext, item.getTotalId());
                        break;
                    case "ACTIVITY"://活动
                        ActivityDetailActivity.newInstance(mContext, item.getTotalId());
                        break;
                    case "MATCH"://赛事
                        MatchInfoActivity.newInstance(mContext, item.getTotalId());
                        break;
                }
            }
        });
    }

    /**
     * Same rule as the course adapter: a value of 0 or below gives 免费, and anything else is
     * formatted with the app_RMB resource.
     */
    public String getMoneyString(double money) {
        return money <= 0 ? "免费" : String.format(Res.getRes().getString(R.string.app_RMB), money);
    }
}
