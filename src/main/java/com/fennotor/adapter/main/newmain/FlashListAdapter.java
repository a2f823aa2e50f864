/*
 * Binds each flash-sale goods row: a title with a leading icon for sales-order goods, the cover,
 * prices, commission and bonus texts, and a detail button whose look depends on the adapter-wide
 * status field (0, 1 or 2). In status 1, an open, unsold row whose end time is still ahead gets
 * its own CountDownTimer. That timer is stored on its ViewHolder, so a rebind of the holder can
 * stop it, and in countDownMap, so cancelAllTimers can stop every one still listed. The sold-out
 * check runs after the status switch and so decides the button for sold-out rows. Tapping a row
 * opens the goods detail screen.
 */
package com.fennotor.adapter.main.newmain;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.main.FlashListBean;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.Image.CenterAlignImageSpan;
import com.fennotor.view.widget.other.CountDownOrderView6;

/**
 * @explain：快抢清单列表
 */
public class FlashListAdapter extends BaseQuickAdapter<FlashListBean, FlashListAdapter.ViewHolder> {
    /**
     * List-wide state read on every bind to pick one switch branch in convert: 0 "未开始" (not
     * started), 1 "去抢购" (go buy), 2 "已结束" (ended). It is only read in convert, so a change shows
     * on rows as they are bound again. A value outside 0 to 2 sets none of the branch views, which
     * leaves what a reused holder showed before.
     */
    public int status;

    /**
     * Running timers keyed by the countdown view's hashCode, so there is one entry per view. A
     * timer removes its own entry when it finishes; cancelAllTimers stops the rest.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public FlashListAdapter() {
        super(R.layout.layout_flash_list_item);
    }

    @Override
    protected void convert(ViewHolder helper, FlashListBean item) {
        // Fetched first because its hashCode is the countDownMap key, both for removing an old
        // timer and for storing a new one.
        CountDownOrderView6 tv_count_down_time = helper.getView(R.id.tv_count_down_time);

        // Holders are reused for other rows, so any timer from the previous row is stopped and the
        // countdown area hidden until a new timer is started below.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
            helper.countDownTimer = null;
            // Keyed by the view, so this drops exactly the entry of the timer this holder ran for
            // its previous row.
            countDownMap.remove(tv_count_down_time.hashCode());
        }
        // Hidden by default; only the status-1 branch shows it again, and only once a timer is
        // started.
        helper.setGone(R.id.rel_count_down_time, false);

        if (item.getIsSalesOrder() == 1) {
            // Sales-order goods get a flag image before the title; other rows get plain text,
            // which also replaces any span left by a reused holder.
            setTitleLogo(mContext.getResources().getDrawable(R.mipmap.iv_sprint_order_list_item_flag), item.getGoodsName(), helper.getView(R.id.tv_title));
        } else {
            helper.setText(R.id.tv_title, item.getGoodsName());
        }

        LoaderManager.getLoader().RoundedCornersTransformation(item.getCoverUrl(), helper.getView(R.id.iv_img), DisplayUtil.dip2px(8));

        switch (status) {
            case 0:
                // Status 0 shows the total pack count ("共x份", x packs in all) in place of the
                // progress bar.
                helper.setGone(R.id.tv_num, true);  // 共x份
                helper.setText(R.id.tv_num, "共" + item.getPackageCount() + "份");

                helper.setGone(R.id.rel_progress, false);
                // setCompoundDrawables draws nothing sensible without bounds, so the drawable is
                // sized to its minimum width and height first.
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.iv_flash_list_item_buy_flag);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_go_details)).setCompoundDrawables(drawable, null, null, null);
                helper.setText(R.id.tv_go_details, "未开始");
                helper.getView(R.id.tv_go_details).setBackground(mContext.getDrawable(R.drawable.bg_fb3c4c_4));
                break;
            case 1:
                helper.setGone(R.id.tv_num, false);
                helper.setGone(R.id.rel_progress, true);
                // The seek bar only displays sold against total, so it is disabled to stop the
                // user dragging it.
                helper.getView(R.id.seekbar).setEnabled(false);

                // Both counts are strings and the bar is set only when both are non-empty; for
                // example total "50" and sold "20" give max 50 and progress 20. Integer.valueOf
                // throws NumberFormatException on non-numeric text.
                if (!TextUtils.isEmpty(item.getPackageCount()) && !TextUtils.isEmpty(item.getPackageCountSold())) {
                    ((SeekBar) helper.getView(R.id.seekbar)).setMax(Integer.valueOf(item.getPackageCount()));
                    ((SeekBar) helper.getView(R.id.seekbar)).setProgress(Integer.valueOf(item.getPackageCountSold()));
                }
                helper.setText(R.id.tv_num_buy, "已经抢" + item.getPackageCountSold() + "份");

                // A countdown runs only for rows that are on sale, not sold out and carry an end
                // time.
                if (item.getIsOpenSale() == 1 && item.getIsSoldOut() == 0 && !TextUtils.isEmpty(item.getEndTime())) {
                    if (helper.countDownTimer != null) {
                        helper.countDownTimer.cancel();
                    }
                    tv_count_down_time.setType(1);   // 设置时分秒样式

                    // The end time is whole seconds, scaled to milliseconds to match
                    // System.currentTimeMillis(). For example an end 3600 s from now gives
                    // countDownTime 3600000, an hour of one-second ticks. Long.valueOf throws on
                    // non-numeric text.
                    long endTime = Long.valueOf(item.getEndTime()) * 1000;
                    long countDownTime = endTime - System.currentTimeMillis();
                    // If the end has already passed, no timer is started and the countdown stays
                    // hidden from the reset above.
                    if (countDownTime > 0) {
                        helper.setGone(R.id.rel_count_down_time, true);
                        // Ticks every 1000 ms; the holder and view it captures belong to this
                        // bind, which is why a rebind must cancel it first.
                        helper.countDownTimer = new CountDownTimer(countDownTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The remaining milliseconds are passed as they are; the countdown
                                // view does the formatting.
                                tv_count_down_time.setCountDown(millisUntilFinished);
                            }

                            @Override
                            public void onFinish() {
                                // When time runs out the countdown hides itself and drops its own
                                // map entry, so cancelAllTimers no longer finds it.
                                helper.setGone(R.id.rel_count_down_time, false);
                                helper.countDownTimer.cancel();
                                countDownMap.remove(tv_count_down_time.hashCode());
                            }
                        }.start();

                        // Stored after start(); SparseArray.put replaces any entry with the same
                        // key, so there is at most one timer per countdown view.
                        countDownMap.put(tv_count_down_time.hashCode(), helper.countDownTimer);
                    }
                }
                // Same icon setup as status 0, but with the "去抢购" text and the selling background.
                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.iv_flash_list_item_buy_flag);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_go_details)).setCompoundDrawables(drawable2, null, null, null);
                helper.setText(R.id.tv_go_details, "去抢购");
                helper.getView(R.id.tv_go_details).setBackground(mContext.getDrawable(R.mipmap.iv_flash_list_item_going));
                break;
            case 2:
                helper.setGone(R.id.tv_num, false);
                helper.setGone(R.id.rel_progress, true);
                helper.getView(R.id.seekbar).setEnabled(false);
                if (!TextUtils.isEmpty(item.getPackageCount()) && !TextUtils.isEmpty(item.getPackageCountSold())) {
                    ((SeekBar) helper.getView(R.id.seekbar)).setMax(Integer.valueOf(item.getPackageCount()));
                    ((SeekBar) helper.getView(R.id.seekbar)).setProgress(Integer.valueOf(item.getPackageCountSold()));
                }
                helper.setText(R.id.tv_num_buy, "已经抢" + item.getPackageCountSold() + "份");

                ((TextView) helper.getView(R.id.tv_go_details)).setCompoundDrawables(null, null, null, null);
                helper.setText(R.id.tv_go_details, "已结束");
                helper.getView(R.id.tv_go_details).setBackground(mContext.getDrawable(R.drawable.bg_999999_4));
                break;
        }

        helper.setText(R.id.tv_price, AppUtils.fillColor(mContext, "¥" + item.getPrice(), item.getPrice(), R.color.color_FB3C4C, 16, 0));
        helper.setText(R.id.tv_price_orgin, "¥" + item.getOriginalPrice());
        ((TextView) helper.getView(R.id.tv_price_orgin)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setGone(R.id.tv_commissionInfo, !TextUtils.isEmpty(item.getCommissionInfo()));
        helper.setText(R.id.tv_commissionInfo, item.getCommissionInfo());

        helper.setGone(R.id.tv_bouns, !TextUtils.isEmpty(item.getBonusRatioInfo()));
        helper.setText(R.id.tv_bouns, item.getBonusRatioInfo());

        // Placed after the switch so that a sold-out row always ends with the grey "已结束" button,
        // whatever the status.
        helper.setGone(R.id.rel_sell_out, item.getIsSoldOut() == 1);
        if (item.getIsSoldOut() == 1) {
            ((TextView) helper.getView(R.id.tv_go_details)).setCompoundDrawables(null, null, null, null);
            helper.setText(R.id.tv_go_details, "已结束");
            helper.getView(R.id.tv_go_details).setBackground(mContext.getDrawable(R.drawable.bg_999999_4));
        }

        // A new listener on every bind captures this row's item, so a reused view opens the right
        // goods.
        helper.getView(R.id.rel_bg).setOnClickListener(new View.OnClickListener() {      // 跳商品详情
            @Override
            public void onClick(View v) {
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getGoodsId());
            }
        });
    }

    // 显示标题最前面Logo的方式 图片和标题 都居中对齐
    private void setTitleLogo(Drawable drawable, String str, TextView textview) {
        // Two spaces lead the title: the image span covers the first character (0 to 1), and the
        // second stays as a gap before the text.
        String a = "  " + str;
        SpannableString spannableString = new SpannableString(a);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
        int start = 0;
        int end = 1;
        spannableString.setSpan(imageSpan, start, end, 1);
        // Adds 12 px of extra spacing to each line; the multiplier 1.0 leaves the line height
        // otherwise as it is.
        textview.setLineSpacing(12.0F, (float) 1.0);
        textview.setText(spannableString);
    }

    /**
     * Cancels every timer still in countDownMap, whichever holders started them.
     */
    public void cancelAllTimers() {
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            // valueAt walks the entries by index, so the view keys are never needed here.
            CountDownTimer cdt = countDownMap.valueAt(i);
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    /**
     * Holder type for this adapter; convert uses its countDownTimer field to find and stop the
     * timer started for the previous row.
     */
    public class ViewHolder extends BaseViewHolder {
        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
