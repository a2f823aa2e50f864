/*
 * Binds flash-sale and featured activity items into rows: title, rounded image, price, optional
 * commission text, a sold-out overlay and a type flag. Items on open sale that have started get a
 * CountDownTimer running to the sale end. It is held on the row's holder and in countDownMap, so
 * rebinding a row cancels its old timer and cancelAllTimers stops the rest. Tapping a row opens
 * the detail screen for the item's activity id.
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

public class MainListSingleAdapter extends BaseQuickAdapter<MainGoodsPackBean.ActivityListDtosBean, MainListSingleAdapter.ViewHolder> {

    /**
     * Running timers are keyed by the countdown view's hashCode. A recycled holder keeps the same
     * view, so rebinding it overwrites its entry. cancelAllTimers stops the ones still running.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public class ViewHolder extends BaseViewHolder {

        /**
         * Timer driving this row's countdown. convert cancels it on rebind; otherwise the old
         * timer would keep writing the previous item's time into the recycled row.
         */
        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public MainListSingleAdapter(List<MainGoodsPackBean.ActivityListDtosBean> data) {
        super(R.layout.layout_main_list_single_item, data);
    }

    public MainListSingleAdapter() {
        super(R.layout.layout_main_list_single_item);
    }

    @Override
    protected void convert(ViewHolder helper, MainGoodsPackBean.ActivityListDtosBean item) {
        CountDownOrderView2 tv_count_down_time = helper.getView(R.id.tv_count_down_time);
        helper.setText(R.id.tv_title, item.getActivityName());
        LoaderManager.getLoader().RoundedCornersTransformation(item.getUrl(),
                helper.getView(R.id.iv_img), DisplayUtil.dip2px(8));
        helper.setText(R.id.tv_price, item.getPrice());
        helper.setGone(R.id.tv_commissionInfo, !TextUtils.isEmpty(item.getCommissionInfo()));
        helper.setText(R.id.tv_commissionInfo, item.getCommissionInfo());
        // An isEnd of 3 shows the sold-out overlay; any other value hides it.
        helper.setGone(R.id.rel_sell_out, item.getIsEnd() == 3);
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }
        // The countdown block and the type flag start hidden on every bind, so a recycled row
        // shows none of the previous item's state. The branches below show them again where they
        // apply.
        helper.setGone(R.id.rel_count_down_time, false);
        helper.setGone(R.id.tv_type_flag, false);
        // Open-sale items always get the flash-sale flag, but the countdown appears only if the
        // sale has started and has a positive end time. For other items the new-product flag wins
        // over the hot flag, and with neither set the flag stays hidden.
        if (item.getIsOpenSale() == 1) {
            setTypeFlag(helper, "限时秒杀", R.mipmap.iv_koi_item_type_limit_flash);
            if (item.getIsStartSale() == 1
                    && item.getActivityFlashSaleDto() != null
                    && item.getActivityFlashSaleDto().getFlashSaleTimeEnd() > 0) {
                tv_count_down_time.setType(1);
                // The end time is in seconds, and now is cut to whole seconds, so the remaining
                // time is a multiple of 1000 ms. Example: end 1000 s at now 999,400 ms gives
                // 1,000,000 − 999,000 = 1,000 ms left.
                long curEndTime = item.getActivityFlashSaleDto().getFlashSaleTimeEnd() * 1000L -
                        System.currentTimeMillis() / 1000L * 1000L;
                if (curEndTime > 0) {
                    helper.setGone(R.id.rel_count_down_time, true);
                    helper.countDownTimer = new CountDownTimer(curEndTime, 1000) {

                        public void onTick(long millisUntilFinished) {
                            tv_count_down_time.setCountDown(millisUntilFinished);
                        }

                        // On finish the block is hidden and the map entry is dropped, so
                        // cancelAllTimers no longer reaches this timer.
                        public void onFinish() {
                            helper.setGone(R.id.rel_count_down_time, false);
                            helper.countDownTimer.cancel();
                            countDownMap.remove(tv_count_down_time.hashCode());
                        }
                    }.start();
                    countDownMap.put(tv_count_down_time.hashCode(), helper.countDownTimer);
                }
            }
        } else {
            if (item.getIsNewActivity() == 1) {
                setTypeFlag(helper, "爆款新品", R.mipmap.iv_koi_item_type_hot_new);
            } else if (item.getIsHotActivity() == 1) {
                setTypeFlag(helper, "热门推荐", R.mipmap.iv_koi_item_type_hot_recommend);
            }
        }
        helper.getView(R.id.rel_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(),item.getActivityId());
            }
        });
    }

    /**
     * Cancels every timer still in the map. Entries are left in place, so a second call cancels
     * the same timers again.
     */
    public void cancelAllTimers() {
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.valueAt(i);
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    /**
     * Shows the flag view with the given text and icon on its left. Bounds come from the
     * drawable's intrinsic size because setCompoundDrawables draws nothing without bounds. The
     * leading space separates the text from the icon.
     */
    private void setTypeFlag(ViewHolder viewHolder, String tag, int RId) {
        viewHolder.setGone(R.id.tv_type_flag, true);
        Drawable drawable = mContext.getResources().getDrawable(RId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ((TextView) viewHolder.getView(R.id.tv_type_flag)).setCompoundDrawables(drawable, null, null, null);
        ((TextView) viewHolder.getView(R.id.tv_type_flag)).setText(" " + tag);
    }
}
