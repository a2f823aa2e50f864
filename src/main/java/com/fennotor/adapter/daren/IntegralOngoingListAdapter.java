/*
 * Binds ongoing integral tasks. Each row gets a nested progress list, a completion tip, a
 * countdown and a click handler that opens DarenAgentActivity with the task's jump code when
 * jumping is allowed. Each ViewHolder owns at most one running CountDownTimer, which is cancelled
 * before the holder is rebound. countDownMap keeps the running timers, keyed by the countdown
 * view's hash code, so cancelAllTimers can stop them all at once. onFinish removes a finished
 * timer from the map.
 */
package com.fennotor.adapter.daren;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.daren.IntegralTaskListBean;
import com.fennotor.ui.activity.daren.DarenAgentActivity;
import com.fennotor.view.widget.other.CountDownOrderView2;

public class IntegralOngoingListAdapter extends BaseQuickAdapter<IntegralTaskListBean, IntegralOngoingListAdapter.ViewHolder> {
    /**
     * Running timers keyed by tv_count_down_time2.hashCode(). A rebind of the same holder replaces
     * its entry under the same key.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public IntegralOngoingListAdapter() {
        super(R.layout.item_integral_task_onging_layout);
    }

    @Override
    protected void convert(final ViewHolder helper, final IntegralTaskListBean item) {
        // A new layout manager and progress adapter are created on every bind, so nothing from the
        // previous task's progress list carries over. isJump and jumpCode are set on the new
        // adapter after its data is replaced.
        RecyclerView rvProgressList = helper.getView(R.id.rv_progress_list);
        rvProgressList.setLayoutManager(new LinearLayoutManager(mContext));
        final IntegralOngoingProgressListAdapter adapter = new IntegralOngoingProgressListAdapter();
        rvProgressList.setAdapter(adapter);
        adapter.replaceData(item.getExpertTaskProgressList());
        adapter.isJump = item.getIsJump();
        adapter.jumpCode = item.getJumpCode();
        helper.setText(R.id.tv_task_tip, item.getTask_complete_info());

        CountDownOrderView2 tv_count_down_time2 = helper.getView(R.id.tv_count_down_time2);
        // Cancels the timer from this holder's previous bind, so it never writes into the row of
        // another task.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }
        switch (item.getExpertTaskState()) {
            case 0:
                if (item.getTask_remaining_time() > 0) {
                    tv_count_down_time2.setType(2);
                    // task_remaining_time is an end timestamp in seconds
                    long countDownMilliSecond = (item.getTask_remaining_time() - (System.currentTimeMillis() / 1000)) * 1000;

                    // Example: an end time of 1000 s and a current time of 940000 ms give (1000 -
                    // 940) * 1000 = 60000 ms, ticking once a second. Because the current time is
                    // truncated to whole seconds, the count can run up to 999 ms long. A past end
                    // time starts no timer and leaves the view as it was.
                    if (countDownMilliSecond > 0){
                        // The timer captures this bind's view and item. That is why the old timer
                        // is cancelled above before a new one replaces it on the holder.
                        helper.countDownTimer = new CountDownTimer(countDownMilliSecond, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                tv_count_down_time2.setCountDown(millisUntilFinished);
                            }

                            @Override
                            public void onFinish() {
                                // On expiry the countdown is replaced by the overtime text and the
                                // entry is dropped from countDownMap, so cancelAllTimers skips
                                // timers that have already finished.
                                tv_count_down_time2.setInfo(item.getTask_overtime_info());
                                helper.countDownTimer.cancel();
                                countDownMap.remove(tv_count_down_time2.hashCode());
                            }
                        };
                        helper.countDownTimer.start();
                        countDownMap.put(tv_count_down_time2.hashCode(), helper.countDownTimer);
                    }
                }
                break;
            // State 2 shows the overtime text directly with no timer. States other than 0 and 2
            // leave the countdown view untouched.
            case 2:
                tv_count_down_time2.setType(2);
                tv_count_down_time2.setInfo(item.getTask_overtime_info());
                break;
        }

        // The click checks getIsJump() at click time on the item bound to this row. Only the value
        // 1 opens DarenAgentActivity with the jump code.
        helper.getView(R.id.lay_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getIsJump() == 1) {
                    DarenAgentActivity.newInstanceJumpCode(mContext, item.getJumpCode());
                }
            }
        });
    }

    /**
     * Cancels every timer still in countDownMap without removing the entries. Because each holder
     * also keeps its own timer, a later bind cancels that one again.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int len = countDownMap.size();
        for (int i = 0; i < len; i++) {
            int key = countDownMap.keyAt(i);
            CountDownTimer timer = countDownMap.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }
    public SparseArray<CountDownTimer> getCountDownMap() {
        return countDownMap;
    }

    /**
     * Holder type the adapter creates for its rows. It adds the countDownTimer field that convert
     * cancels and replaces on every bind.
     */
    public class ViewHolder extends BaseViewHolder {
        public CountDownTimer countDownTimer;
        public ViewHolder(View view) {
            super(view);
        }
    }
}
