/*
 * Shows a centred course-exchange tip dialog, built entirely in the constructor, with three
 * actions. Close dismisses it, and the rule link opens a rule dialog from the
 * course_cash_back_rule string array. The confirm button opens TrainBusinessListActivity and then
 * dismisses.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.ui.activity.train.TrainBusinessListActivity;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppUtils;

//课程兑换的提示dialog
public class CourseExchangeTipDialog extends BaseDialog {

    private onButtonClickListener listener;


    public CourseExchangeTipDialog( Context context) {
        this(context, R.style.MyDialog);
    }

    public CourseExchangeTipDialog(Context context, int themeResId) {
        super(context);
        this.initData();
    }

    private void initData() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_course_exchange_tip_dialog, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.CENTER);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        view.findViewById(R.id.rel_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves this dialog open, so closing the rule dialog returns here.
                DialogManager.showKoiCashBackRuleDialog(getContext(),getContext().getResources().getStringArray(R.array.course_cash_back_rule),1);
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the list with an empty first argument, the label 类别 and false, then
                // closes this tip.
                TrainBusinessListActivity.newInstance(getContext(),"","类别",false);
                dismiss();
            }
        });
    }

    public interface onButtonClickListener {
         void onClick();
         void onDismiss();
    }

    public onButtonClickListener getListener() {
        return listener;
    }

    public void setListener(onButtonClickListener listener) {
        this.listener = listener;
    }
}
