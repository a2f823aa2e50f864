/*
 * Shows a full-screen, centred promotional image; tapping it opens the promoted target and then
 * closes the dialog. The target depends on the bean's activity type: a goods item opened by
 * numeric id, a web page opened by URL, or nothing for sales orders and unlisted types. The close
 * area dismisses the dialog without navigating anywhere.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.main.MainActivityUrlBean;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;

public class MainSprintOrderTipDialog extends BaseDialog {


    private onButtonClickListener listener;



    public onButtonClickListener getListener() {
        return listener;
    }

    public void setListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    public MainSprintOrderTipDialog(Context context, MainActivityUrlBean mainActivityUrlBean) {
        this(context, R.style.MyDialog, mainActivityUrlBean);
    }

    public MainSprintOrderTipDialog(Context context, int style, MainActivityUrlBean mainActivityUrlBean) {
        super(context);

        initData(mainActivityUrlBean);
    }

    /**
     * mainActivityUrlBean is captured by the image click handler. getActivityType must be non-null
     * when the image is tapped, because a switch on a null String throws NullPointerException.
     */
    private void initData(MainActivityUrlBean mainActivityUrlBean) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_sprint_order_tip_dialog, null);
        setContentViews(inflate);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // Sized to the screen and centred, so the layout covers the whole display.
        setDialogSize(AppUtils.getScreenWidth(getContext()), AppUtils.getScreenHeight(getContext()), Gravity.CENTER);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));

        LoaderManager.getLoader().RoundedCornersTransformation(mainActivityUrlBean.getActivityImageUrl(), (ImageView) inflate.findViewById(R.id.iv_pic), DisplayUtil.dip2px(8));

        inflate.findViewById(R.id.rel_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        inflate.findViewById(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlisted types match no case and go straight to the dismiss below.
                switch (mainActivityUrlBean.getActivityType()) {
                    case "GOODS":
                        // GOODS treats the activity URL as a numeric item id. An empty value skips
                        // navigation, and a non-numeric one makes Integer.valueOf throw
                        // NumberFormatException. The screen is started from
                        // MainApplication.getActivity() rather than from the dialog's context.
                        if (!TextUtils.isEmpty(mainActivityUrlBean.getActivityUrl())) {
                            KoiDetailsNewActivity.newInstance(MainApplication.getActivity(), Integer.valueOf(mainActivityUrlBean.getActivityUrl()), 0, 1);
                        }
                        break;
                    case "H5":
                        // H5 opens the URL in the in-app web view without checking whether it is
                        // empty.
                        WebViewActivity.newInstance(getContext(), mainActivityUrlBean.getActivityUrl());
                        break;
                    case "SALES_ORDER":
                        break;

                }
                // Runs for every type, including SALES_ORDER, which takes no other action.
                dismiss();
            }
        });
    }


    public interface onButtonClickListener {
        void onClick();

        void onDismiss();
    }


}
