/*
 * Shows a centred exchange-offer dialog filled from an ActivityExchangeCodeBean with its activity
 * name and image, and reports close and confirm taps to an onButtonClickListener before dismissing
 * itself. Everything is built in the constructor, so the bean must be non-null there. The listener
 * must be set before either button is tapped, since the handlers call it without a null check.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.activity.ActivityExchangeCodeBean;
import com.fennotor.utils.other.AppUtils;

//课程兑换的dialog
public class CourseExchangeDialog extends BaseDialog {

    private onButtonClickListener listener;


    public CourseExchangeDialog( Context context,ActivityExchangeCodeBean codeBean) {
        this(context, R.style.MyDialog,codeBean);
    }

    public CourseExchangeDialog(Context context, int themeResId, ActivityExchangeCodeBean codeBean) {
        super(context);
        this.initData(codeBean);
    }

    private void initData(ActivityExchangeCodeBean codeBean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_course_exchange_dialog, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.CENTER);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        TextView tv_course_title = (TextView) this.findViewById(R.id.tv_course_title);
        tv_course_title.setText(codeBean.getActivityName());
        ImageView iv_pic = (ImageView) this.findViewById(R.id.iv_pic);
        // Loads the image from the bean's URL, passing the same placeholder resource for both
        // Options arguments.
        LoaderManager.getLoader().loadNet(iv_pic, codeBean.getActivityUrl(), new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg));
        view.findViewById(R.id.rel_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close calls onDismiss, then dismisses.
                listener.onDismiss();
                dismiss();
            }
        });
        view.findViewById(R.id.btn_select_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm calls onClick, then dismisses.
                listener.onClick();
                dismiss();
            }
        });
    }

    public interface onButtonClickListener {
         void onClick();
         void onDismiss();
    }

    public void setListener(onButtonClickListener listener) {
        this.listener = listener;
    }
}
