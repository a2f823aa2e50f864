/*
 * Shows discount course rows, each with a live countdown driven by an Android CountDownTimer kept
 * on its holder. An item's countTime is its remaining milliseconds as of a reference moment that
 * the host passes to setGetTime; each bind subtracts the time elapsed since then. Running timers
 * are also kept in countDownMap, so cancelAllTimers can stop all of them at once.
 */
package com.fennotor.adapter.train;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.train.TrainDiscountListBean;
import com.fennotor.comm.Res;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.other.CountDownView;

import java.util.List;

public class TrainDiscountAdapter extends BaseQuickAdapter<TrainDiscountListBean, TrainDiscountAdapter.ViewHolder> {

    /**
     * Keyed by the hashCode of the row's count-down view, so a recycled row replaces its own entry
     * instead of adding another; an entry is removed when its timer finishes.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * Epoch milliseconds of the data's reference moment. While it is 0, the elapsed time equals
     * the whole current epoch time, so every row shows as ended.
     */
    private long tempTime;

    public TrainDiscountAdapter(List<TrainDiscountListBean> data) {
        super(R.layout.item_train_discount, data);
    }

    @Override
    protected void convert(ViewHolder helper, TrainDiscountListBean item) {


        //广告标签的显示
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.iv_label).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_label).setVisibility(View.GONE);
        }

        // tv_fraction shows half the score, so 7 gives "3.5". The original price then gets a
        // strike-through, with anti-aliasing set again because setPaintFlags replaces every flag.
        helper.setText(R.id.tv_store_name, item.businessName)
                .setText(R.id.tv_course_name, item.coursesName)
                .setText(R.id.tv_address, item.addr)
                .setText(R.id.tv_fraction, "" + item.score / 2.0)
                .setText(R.id.tv_price, String.format(Res.getRes().getString(R.string.app_RMB), item.coursesMoney) + " / ")
                .setText(R.id.tv_original_price, String.format(Res.getRes().getString(R.string.app_original_price), item.originalPrice));


        ((TextView) helper.getView(R.id.tv_original_price)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        LoaderManager.getLoader().RoundedCornersTransformation(item.pic, (ImageView) helper.getView(R.id.iv_pic),
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg),
                DisplayUtil.dip2px(mContext, 6));

        helper.setRating(R.id.patingbar, item.score / 2f);

        // Example: a countTime of 60000 with a reference set 15000 ms ago leaves 45000 ms, counted
        // down in 1 s ticks.
        long temp = System.currentTimeMillis() - tempTime;
        long countTime = item.countTime - temp;

        // A recycled holder may still run a timer for its previous item; cancelling it stops two
        // timers writing to the same view.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }

        if (countTime > 0) {//倒计时准备
            helper.countDownTimer = new CountDownTimer(countTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    ((CountDownView) helper.getView(R.id.view_count_down)).setCountDown(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    ((CountDownView) helper.getView(R.id.view_count_down)).setEndCountDown();
                    countDownMap.remove(helper.getView(R.id.view_count_down).hashCode());
                }
            }.start();
            countDownMap.put(helper.getView(R.id.view_count_down).hashCode(), helper.countDownTimer);

        } else {

            ((CountDownView) helper.getView(R.id.view_count_down)).setEndCountDown();
        }
    }

    /**
     * Cancels every timer still in the map, stopping further ticks; the entries themselves stay in
     * the map.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {

            CountDownTimer mCountDownTimer = countDownMap.get(countDownMap.keyAt(i));
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
        }
    }

    /**
     * 获取数据的当前时间用于计时的参考
     *
     * @param tempTime
     */
    public void setGetTime(long tempTime) {
        this.tempTime = tempTime;
    }

    public class ViewHolder extends BaseViewHolder {

        /**
         * The timer last started for this holder; it is null until a bind starts one.
         */
        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
