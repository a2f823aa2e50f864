/*
 * Presents a bottom sheet with cancel, share and save actions for the daily check-in image. Cancel
 * dismisses the sheet directly. Share and save are reported to the caller through an
 * OnViewClickListeners callback as codes 0 and 1, leaving the actual work and any dismissal to the
 * caller.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.utils.other.AppUtils;

public class CourseDayRecordEndDialog extends BaseDialog implements View.OnClickListener {
    public CourseDayRecordEndDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    public CourseDayRecordEndDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_course_day_record_end, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);//是否显示底部按钮
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseDayRecordEndDialog.this.dismiss();
            }
        });
        view.findViewById(R.id.tv_share_sign_in).setOnClickListener(this);
        view.findViewById(R.id.tv_save).setOnClickListener(this);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
    }

    @Override
    public void onClick(View v) {
        // The callback gets 0 for tv_share_sign_in and 1 for tv_save. Any other view routed here
        // falls through with no effect.
        switch (v.getId()) {
            case R.id.tv_share_sign_in:
                //分享每日打卡图片
                if (onViewClickListeners != null) {
                    onViewClickListeners.onClick(v, 0);
                }
                break;
            case R.id.tv_save:
                //保存到手机
                if (onViewClickListeners != null) {
                    onViewClickListeners.onClick(v, 1);
                }
                break;
        }
    }


    /**
     * Public, and also settable through the setter below; it stays null until a caller assigns it.
     */
    public OnViewClickListeners onViewClickListeners;

    public void setOnViewClickListeners(OnViewClickListeners onViewClickListeners) {
        this.onViewClickListeners = onViewClickListeners;
    }
}
