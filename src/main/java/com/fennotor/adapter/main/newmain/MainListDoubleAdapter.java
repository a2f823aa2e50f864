/*
 * Binds each home-list activity row in the two-column style: title, cover, price, commission text,
 * sold-out overlay and at most one type label, with no original price. The label goes to flash
 * sale first, then new, then hot. A started flash sale with a positive end time gets a
 * CountDownTimer held both on the ViewHolder and in countDownMap keyed by the countdown view. Each
 * bind first stops the timer the holder ran before. Tapping the row opens the activity detail
 * screen.
 */
package com.fennotor.adapter.main.newmain;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.main.MainGoodsPackBean;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.other.CountDownOrderView2;

import java.util.List;

/**
 * @explain：首页列表双排样式
 * 图片+标题+倒计时+类型标签+价格+佣金
 */
public class MainListDoubleAdapter extends BaseQuickAdapter<MainGoodsPackBean.ActivityListDtosBean, MainListDoubleAdapter.ViewHolder> {
    /**
     * Running timers keyed by the countdown view's hashCode; entries are removed on rebind of the
     * view or when a timer finishes.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public MainListDoubleAdapter() {
        super(R.layout.layout_main_list_double_item);
    }

    /**
     * The given list becomes the adapter's data, in its order.
     */
    public MainListDoubleAdapter(List<MainGoodsPackBean.ActivityListDtosBean> activityListDtos) {
        super(R.layout.layout_main_list_double_item, activityListDtos);
    }

    @Override
    protected void convert(ViewHolder holder, MainGoodsPackBean.ActivityListDtosBean item) {
        // Looked up first because its hashCode keys countDownMap.
        CountDownOrderView2 tv_count_down_time = holder.getView(R.id.tv_count_down_time);
        holder.setText(R.id.tv_title, item.getActivityName());
        LoaderManager.getLoader().RoundedCornersTransformation(item.getUrl(), holder.getView(R.id.iv_img), DisplayUtil.dip2px(8));
        holder.setText(R.id.tv_price, item.getPrice());

        holder.setGone(R.id.tv_commissionInfo, !TextUtils.isEmpty(item.getCommissionInfo()));
        holder.setText(R.id.tv_commissionInfo, item.getCommissionInfo());
        // The overlay appears only for isEnd equal to 3.
        holder.setGone(R.id.rel_sell_out, item.getIsEnd() == 3);

        // A recycled holder may still run the timer of its previous row.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
            countDownMap.remove(tv_count_down_time.hashCode());
        }
        // Hidden until a timer is actually started below.
        holder.setGone(R.id.rel_count_down_time, false);

        if (item.getIsOpenSale() == 1) {    // 限时秒杀
            setTypeFlag(holder, "限时秒杀", R.mipmap.iv_koi_item_type_limit_flash);
            // All three checks are needed before a countdown: the sale has started, the flash-sale
            // data is present (so the next call cannot hit null), and the end time is positive.
            if (item.getIsStartSale() == 1
                    && item.getActivityFlashSaleDto() != null
                    && item.getActivityFlashSaleDto().getFlashSaleTimeEnd() > 0) {

                if (holder.countDownTimer != null) {
                    holder.countDownTimer.cancel();
                }
                tv_count_down_time.setType(1);   // 设置时分秒样式

                // Seconds on both sides, then scaled to milliseconds; for example an end 45 s
                // ahead gives 45000 ms. The division by 1000 drops the current second's fraction.
                long countDownTime = item.getActivityFlashSaleDto().getFlashSaleTimeEnd() - System.currentTimeMillis() / 1000;
                countDownTime *= 1000;
                // No timer when the end is not in the future; the countdown stays hidden.
                if (countDownTime > 0) {
                    holder.setGone(R.id.rel_count_down_time, true);
                    holder.countDownTimer = new CountDownTimer(countDownTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Remaining milliseconds go to the countdown view, which formats them.
                            tv_count_down_time.setCountDown(millisUntilFinished);
                        }

                        @Override
                        public void onFinish() {
                            // When done, the countdown hides and the timer's map entry is dropped.
                            holder.setGone(R.id.rel_count_down_time, false);
                            holder.countDownTimer.cancel();
                            countDownMap.remove(tv_count_down_time.hashCode());
                        }
                    }.start();

                    // Put after start; an older entry for the same view is replaced.
                    countDownMap.put(tv_count_down_time.hashCode(), holder.countDownTimer);
                }
            }
        } else if (item.getIsNewActivity() == 1) {  // 爆款新品
            setTypeFlag(holder, "爆款新品", R.mipmap.iv_koi_item_type_hot_new);
        } else if (item.getIsHotActivity() == 1) {  // 热门推荐
            setTypeFlag(holder, "热门推荐", R.mipmap.iv_koi_item_type_hot_recommend);
        } else {
            // Clears the label a reused holder may still show.
            holder.setGone(R.id.tv_type_flag, false);
        }

        // The listener is set anew so it opens this row's activity.
        holder.getView(R.id.lay_bg).setOnClickListener(new View.OnClickListener() {      // 跳商品详情
            @Override
            public void onClick(View v) {
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getActivityId());
            }
        });
    }

    /**
     * @param tv_name   具体类型
     * @param flag_icon 对应图标
     * @desc: 标签类型
     */
    private void setTypeFlag(ViewHolder holder, String tv_name, int flag_icon) {
        holder.setGone(R.id.tv_type_flag, true);
        Drawable drawable5 = mContext.getResources().getDrawable(flag_icon);
        // Bounds must be set before setCompoundDrawables, which draws with them.
        drawable5.setBounds(0, 0, drawable5.getIntrinsicWidth(), drawable5.getIntrinsicHeight());
        ((TextView) holder.getView(R.id.tv_type_flag)).setCompoundDrawables(drawable5, null, null, null);
        ((TextView) (holder.getView(R.id.tv_type_flag))).setText(" " + tv_name);
    }

    /**
     * Holds the row's timer so the next bind can stop it.
     */
    public class ViewHolder extends BaseViewHolder {
        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
