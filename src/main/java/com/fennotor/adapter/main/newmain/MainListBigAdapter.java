/*
 * Binds each home-list activity row in the big-image style: title, cover, price, struck-through
 * old price, commission text, sold-out overlay and at most one type label. The label is chosen in
 * order: flash sale, then new, then hot. Only a flash sale that has started and has a positive end
 * time gets a live countdown. Each running CountDownTimer is kept on its ViewHolder, so the next
 * bind of that holder stops it, and in countDownMap keyed by the countdown view. Tapping the row
 * opens the detail screen for the activity id.
 */
package com.fennotor.adapter.main.newmain;

import android.graphics.Paint;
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
 * @explain：首页列表大图样式
 * 大图+标题+倒计时+类型标签+价格+原价+佣金
 */
public class MainListBigAdapter extends BaseQuickAdapter<MainGoodsPackBean.ActivityListDtosBean, MainListBigAdapter.ViewHolder> {
    /**
     * Running timers keyed by the countdown view's hashCode; a rebind of the view removes the old
     * entry and onFinish removes its own.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public MainListBigAdapter(List<MainGoodsPackBean.ActivityListDtosBean> activityListDtos) {
        // The given list is handed to the base adapter as its data, so rows follow its order.
        super(R.layout.layout_main_list_big_item, activityListDtos);
    }

    @Override
    protected void convert(ViewHolder holder, MainGoodsPackBean.ActivityListDtosBean item) {
        // Fetched first since its hashCode is the countDownMap key.
        CountDownOrderView2 tv_count_down_time = holder.getView(R.id.tv_count_down_time);
        holder.setText(R.id.tv_title, item.getActivityName());
        LoaderManager.getLoader().RoundedCornersTransformation(item.getUrl(), holder.getView(R.id.iv_img), DisplayUtil.dip2px(8));
        holder.setText(R.id.tv_price, item.getPrice());
        holder.setText(R.id.tv_price_orgin, "¥" + item.getOldPrice());
        ((TextView) holder.getView(R.id.tv_price_orgin)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        holder.setGone(R.id.tv_commissionInfo, !TextUtils.isEmpty(item.getCommissionInfo()));
        holder.setText(R.id.tv_commissionInfo, item.getCommissionInfo());
        // The overlay is shown only when isEnd equals 3; any other value hides it.
        holder.setGone(R.id.rel_sell_out, item.getIsEnd() == 3);

        // A recycled holder may still own a timer from its previous row; it is stopped and the
        // countdown hidden until this row starts its own.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            countDownMap.remove(tv_count_down_time.hashCode());
            holder.countDownTimer = null;
        }
        // Starts hidden; only a started timer shows it again.
        holder.setGone(R.id.rel_count_down_time, false);

        // Flash sale takes the label even when no countdown can be shown.
        if (item.getIsOpenSale() == 1) {    // 限时秒杀
            setTypeFlag(holder, "限时秒杀", R.mipmap.iv_koi_item_type_limit_flash);
            if (item.getIsStartSale() == 1
                    && item.getActivityFlashSaleDto() != null
                    && item.getActivityFlashSaleDto().getFlashSaleTimeEnd() > 0) {

                if (holder.countDownTimer != null) {
                    holder.countDownTimer.cancel();
                }
                tv_count_down_time.setType(1);   // 设置时分秒样式

                // The end time is compared in seconds: the current milliseconds are divided by
                // 1000, which drops the fraction, and the difference is then scaled to
                // milliseconds. For example an end 120 s ahead gives 120, then 120000 ms.
                long countDownTime = item.getActivityFlashSaleDto().getFlashSaleTimeEnd() - System.currentTimeMillis() / 1000;
                countDownTime *= 1000;
                // An end time now or past starts no timer and leaves the countdown hidden.
                if (countDownTime > 0) {
                    holder.setGone(R.id.rel_count_down_time, true);
                    holder.countDownTimer = new CountDownTimer(countDownTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tv_count_down_time.setCountDown(millisUntilFinished);
                        }

                        @Override
                        public void onFinish() {
                            // On finish the countdown hides and its map entry is removed.
                            holder.setGone(R.id.rel_count_down_time, false);
                            holder.countDownTimer.cancel();
                            countDownMap.remove(tv_count_down_time.hashCode());
                        }
                    }.start();

                    // Stored under the view's key; put replaces any older entry for the same view.
                    countDownMap.put(tv_count_down_time.hashCode(), holder.countDownTimer);
                }
            }
        } else if (item.getIsNewActivity() == 1) {  // 爆款新品
            setTypeFlag(holder, "爆款新品", R.mipmap.iv_koi_item_type_hot_new);
        } else if (item.getIsHotActivity() == 1) {  // 热门推荐
            setTypeFlag(holder, "热门推荐", R.mipmap.iv_koi_item_type_hot_recommend);
        } else {
            // Hidden so a reused holder does not keep another row's label.
            holder.setGone(R.id.tv_type_flag, false);
        }

        // A fresh listener each bind captures this row's item.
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
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its intrinsic
        // size first.
        drawable5.setBounds(0, 0, drawable5.getIntrinsicWidth(), drawable5.getIntrinsicHeight());
        ((TextView) holder.getView(R.id.tv_type_flag)).setCompoundDrawables(drawable5, null, null, null);
        ((TextView) (holder.getView(R.id.tv_type_flag))).setText(" " + tv_name);
    }

    /**
     * Carries the row's timer so the next convert on this holder can cancel it.
     */
    public class ViewHolder extends BaseViewHolder {
        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
