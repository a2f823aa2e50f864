/*
 * Shows a bottom dialog that lists the promotion tasks from a DarenDetailsBean, shows the target
 * points and counts down to the task end time. Tapping a task of type 1 is passed to the caller's
 * listener, and a task of type 2 opens MakeMoneyActivity. The countdown updates the timer view
 * every second and closes the dialog when it runs out. The close button cancels the timer before
 * it dismisses the dialog.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.daren.DaRenTaskListAdapter;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.bean.daren.DarenDetailsBean;
import com.fennotor.ui.activity.mine.MakeMoneyActivity;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.view.widget.other.CountDownOrderView1;

public class DarenTaskListDialog extends BaseDialog {
    private RecyclerView rv_task;
    private DaRenTaskListAdapter adapter;
    private View view;
    private TextView tv_integral;
    private CountDownOrderView1 tv_task_dialog_time;
    private CountDownTimer countDownTimer;
    /**
     * Receives clicks on type 1 tasks and may be null. The click handler reads this field at click
     * time, so a listener set later with setListener still takes effect.
     */
    private onItemClickListener listener;

    public DarenTaskListDialog(@NonNull Context context, DarenDetailsBean darenDetailsBean, onItemClickListener listener) {
        this(context, R.style.MyDialog, darenDetailsBean, listener);
    }

    public DarenTaskListDialog(@NonNull Context context, int themeResId, DarenDetailsBean darenDetailsBean, onItemClickListener listener) {
        super(context);
        this.listener = listener;
        initData(darenDetailsBean);
    }

    public onItemClickListener getListener() {
        return listener;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    private void initData(DarenDetailsBean darenDetailsBean) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_daren_task_list_dialog, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        rv_task = view.findViewById(R.id.rv_task);
        tv_integral = view.findViewById(R.id.tv_integral);
        tv_task_dialog_time=view.findViewById(R.id.tv_task_dialog_time);
        rv_task.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DaRenTaskListAdapter();
        rv_task.setAdapter(adapter);
        // A null bean or a null task list leaves the list empty; the points text and the countdown
        // below are also skipped for a null bean.
        if (darenDetailsBean != null && darenDetailsBean.getPromotionTaskDetailsVos() != null) {
            adapter.replaceData(darenDetailsBean.getPromotionTaskDetailsVos());
        }

        if (darenDetailsBean != null) {
            tv_integral.setText("完成任务即可到达" + darenDetailsBean.getOverIntegral() + "积分");
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DarenDetailsBean.PromotionTaskDetailsVosBean item = (DarenDetailsBean.PromotionTaskDetailsVosBean) adapter.getData().get(position);
                // Task types other than 1 and 2 do nothing when tapped.
                switch (item.getTaskType()) {
                    case 1:
                        if (listener != null) {
                            listener.onclick(item);
                        }
                        break;
                    case 2:
                        MakeMoneyActivity.newInstance(getContext());
                        break;

                }

            }
        });

        // Only a positive end time starts a countdown.
        if (darenDetailsBean != null && darenDetailsBean.getTaskEndTime() > 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            tv_task_dialog_time.setType(1);
            // Converts the end time and the current time to seconds, then to milliseconds; for
            // example, an end of 1,000,100 s with now at 1,000,000 s gives 100,000 ms.
            long aLong = (darenDetailsBean.getTaskEndTime()
                    - (System.currentTimeMillis() / 1000)) * 1000;
            // If the end time has already passed, no timer is created and the dialog stays open.
            if (aLong > 0)
                countDownTimer = new CountDownTimer(aLong, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_task_dialog_time.setCountDown(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        tv_task_dialog_time.setEndCountDown();
                        countDownTimer.cancel();
                        // The dialog closes by itself when the countdown reaches zero.
                        dismiss();
                    }
                }.start();

        }
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping the timer keeps it from updating the view or calling dismiss after the
                // dialog is closed.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                dismiss();
            }
        });
    }


    public interface onItemClickListener {
        void onclick(DarenDetailsBean.PromotionTaskDetailsVosBean bean);
    }
}
