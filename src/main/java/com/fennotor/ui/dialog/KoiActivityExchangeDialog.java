/*
 * Shows a centered, screen-wide popup for an activity exchange code. The constructor inflates the
 * layout and hides the base dialog's title, divider and buttons. It then fills the title, activity
 * name and network image from the bean it is given. The close and confirm controls each report to
 * the registered listener before dismissing, so setListener has to be called before the user can
 * tap either control.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.activity.ActivityExchangeCodeBean;
import com.fennotor.utils.other.AppUtils;

/**
 * 锦鲤活动兑换弹窗
 */
public class KoiActivityExchangeDialog extends BaseDialog {

    /**
     * Receives the confirm and close events; it is assigned only through setListener, and both
     * click handlers call it directly.
     */
    private onButtonClickListener listener;

    public KoiActivityExchangeDialog(@NonNull Context context, ActivityExchangeCodeBean bean) {
        this(context, R.style.MyDialog, bean);
    }

    public KoiActivityExchangeDialog(@NonNull Context context, int themeResId, ActivityExchangeCodeBean bean) {
        super(context);
        initData(bean);
    }


    private void initData(ActivityExchangeCodeBean bean){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_exchange_activity_koi_dialog, null);
        setContentViews(view);

        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // Width is the full screen width and the dialog is centered on screen.
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.CENTER);
        // Clears the root background so only the inflated layout's own background is visible
        // around the content.
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));

        TextView tv_koi_title = findViewById(R.id.tv_koi_title);
        tv_koi_title.setText(bean.getTitle());
        TextView tv_activity_title = findViewById(R.id.tv_activity_title);
        tv_activity_title.setText(bean.getActivityName());
        ImageView iv_pic = findViewById(R.id.iv_pic);
        // Loads the activity image from its URL, passing the same placeholder drawable for both
        // option slots of the loader.
        LoaderManager.getLoader().loadNet(
                iv_pic,
                bean.getActivityUrl(),
                new ILoader.Options(
                        R.mipmap.ic_load_img_bg,
                        R.mipmap.ic_load_img_bg
                )
        );

        view.findViewById(R.id.rel_dialog_close).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The close control reports onDismiss rather than onClick, so the caller can tell
                // a close apart from a confirmation.
                listener.onDismiss();
                dismiss();
            }
        });

        view.findViewById(R.id.btn_select_ok).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The confirm button reports onClick first and then closes the dialog.
                listener.onClick();
                dismiss();
            }
        });

    }

    public onButtonClickListener getListener() {
        return listener;
    }

    public void setListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caller hooks: onClick fires for the confirm button and onDismiss fires for the close
     * control.
     */
    public interface onButtonClickListener{
        void onClick();

        void onDismiss();
    }
}
