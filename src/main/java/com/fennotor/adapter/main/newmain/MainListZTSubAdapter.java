/*
 * Binds shelf entries into rows with a title, subtitle, rounded image, round logo and an optional
 * countdown to the flash sale end. The countdown uses the same timer scheme as the single-item
 * list: one timer per row, held on the holder and in a map keyed by the countdown view. A row tap
 * opens a double- or single-column shelf list, depending on the item's style code.
 */
package com.fennotor.adapter.main.newmain;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.main.MainShelfDetailsBean;
import com.fennotor.ui.activity.zt.ZTDoubleStyleListActivity;
import com.fennotor.ui.activity.zt.ZTSingleStyleListActivity;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.other.CountDownOrderView3;

import java.util.List;

public class MainListZTSubAdapter extends BaseQuickAdapter<MainShelfDetailsBean, MainListZTSubAdapter.ViewHolder> {

    /**
     * Running timers keyed by the countdown view's hashCode; onFinish removes an entry, and
     * cancelAllTimers walks what remains.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public class ViewHolder extends BaseViewHolder {

        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public MainListZTSubAdapter(List<MainShelfDetailsBean> data) {
        super(R.layout.layout_main_list_zt_sub_item, data);
    }

    /**
     * Without data, this adapter inflates the "more" variant of the row layout rather than the one
     * the list constructor uses.
     */
    public MainListZTSubAdapter() {
        super(R.layout.layout_main_list_zt_sub_item_more);
    }

    @Override
    protected void convert(ViewHolder helper, MainShelfDetailsBean item) {
        CountDownOrderView3 tv_zt_sub_time = helper.getView(R.id.tv_zt_sub_time);
        helper.setText(R.id.tv_title, item.getShelfTitle()).setText(R.id.tv_sub_title, item.getShelfSubTitle());
        LoaderManager.getLoader().RoundedCornersTransformation(item.getShelfImageUrl(),
                helper.getView(R.id.iv_img), DisplayUtil.dip2px(8));
        LoaderManager.getLoader().loadCircleImage(item.getShelfIconUrl(), (ImageView) helper.getView(R.id.iv_logo));
        // Stops the timer left from the item this recycled row showed before. The countdown view
        // then stays hidden unless a positive remaining time is found.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }
        tv_zt_sub_time.setVisibility(View.GONE);
        if (item.getFlashSaleEndTime() > 0) {
            tv_zt_sub_time.setType(0);
            // Compares the end time in seconds against now cut to whole seconds. Example: end 500
            // s at now 499,250 ms gives 500,000 − 499,000 = 1,000 ms.
            long curEndTime = item.getFlashSaleEndTime() * 1000L -
                    System.currentTimeMillis() / 1000L * 1000L;
            if (curEndTime > 0) {
                tv_zt_sub_time.setVisibility(View.VISIBLE);
                helper.countDownTimer = new CountDownTimer(curEndTime, 1000) {

                    public void onTick(long millisUntilFinished) {
                        tv_zt_sub_time.setCountDown(millisUntilFinished);
                    }

                    public void onFinish() {
                        helper.setGone(R.id.rel_count_down_time, false);
                        helper.countDownTimer.cancel();
                        countDownMap.remove(tv_zt_sub_time.hashCode());
                    }
                }.start();
                // Replaces any earlier entry for the same view instead of adding a second one.
                countDownMap.put(tv_zt_sub_time.hashCode(), helper.countDownTimer);
            }
        }

        helper.getView(R.id.rel_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The style code subject_double opens the double-column list with 0 as its third
                // argument. Any other code opens the single-column list, which receives the code
                // itself.
                if (item.getStyleCode().equals("subject_double")) { //双列样式
                    ZTDoubleStyleListActivity.newInstance(mContext, item.getHomeShelfId(),0);
                }else {
                    ZTSingleStyleListActivity.newInstance(mContext, item.getHomeShelfId(),item.getStyleCode());
                }
            }
        });
    }

    /**
     * Cancels each tracked timer, looking it up by key. Entries stay in the map after cancel.
     */
    public void cancelAllTimers() {
        if (countDownMap == null)
            return;
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null)
                cdt.cancel();
        }
    }
}
