/*
 * A Dialog that implements DialogInter by forwarding every builder call to a lazily created
 * Dialogimpl and casting the result back to BaseDialog, so setters can be chained on this type.
 * The constructor calls initDialogView right after the Dialog itself is built, so the delegate
 * exists and has set up its views before any setter runs. On top of that it adds a reusable
 * loading dialog, a toast helper and display size getters. showDialogHine shows the usual path:
 * construct, set title and message, then let the caller show it.
 */
package com.fennotor.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.ui.dialog.PopLoadingDialog;
import com.fennotor.utils.other.ToastUtils;

public class BaseDialog extends Dialog implements DialogInter<BaseDialog> {
    /**
     * Held as a raw type, so its methods return Dialog and every wrapper below has to cast; it is
     * first created by the constructor's initDialogView call.
     */
    private DialogInter dialogInter;
    /**
     * 加载框
     */
    protected PopLoadingDialog loadingDialog;
    private ToastUtils toastUtils;

    public BaseDialog(Context context) {
        // Uses R.style.MyDialog as the theme when none is given.
        this(context, R.style.MyDialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Runs after the Dialog constructor so a context and window exist; every setter relies on
        // the views this call builds.
        initDialogView(context);
    }

    protected DialogInter getDialogInter() {
        if (dialogInter == null) {
            // Created on first request and then reused, so every forwarding method works on the
            // same delegate and its views.
            dialogInter = new Dialogimpl<BaseDialog>(this);
        }
        return dialogInter;
    }

    /**
     * 显示基本提示信息
     */
    public static BaseDialog showDialogHine(Context context, String title,
                                            String message
    ) {
        // Returns the dialog without showing it; the caller must call show().
        BaseDialog builder = new BaseDialog(context);
        builder.setTitle(title);
        builder.setMessage(message);
        return builder;
    }

    @Override
    public BaseDialog initDialogView(Context context) {
        // The cast throws ClassCastException if the delegate returns some other Dialog; each
        // forwarding method below uses the same cast.
        return (BaseDialog) getDialogInter().initDialogView(context);
    }

    @Override
    public BaseDialog getDialogView() {
        return (BaseDialog) getDialogInter().getDialogView();
    }

    @Override
    public BaseDialog setTitle(String titles) {
        return (BaseDialog) getDialogInter().setTitle(titles);
    }

    @Override
    public String getTitle() {
        // Returns the delegate's title text as is, with no cast needed.
        return getDialogInter().getTitle();
    }

    @Override
    public BaseDialog setTitleColor(int resId) {
        return (BaseDialog) getDialogInter().setTitleColor(resId);
    }

    @Override
    public BaseDialog setTitleSize(float sp) {
        return (BaseDialog) getDialogInter().setTitleSize(sp);
    }

    @Override
    public BaseDialog isTitleTextVisibility(boolean visible) {
        return (BaseDialog) getDialogInter().isTitleTextVisibility(visible);
    }

    @Override
    public BaseDialog setTitleType(int type) {
        return (BaseDialog) getDialogInter().setTitleType(type);
    }

    @Override
    public BaseDialog setTitleLeftIcon(int icon) {
        return (BaseDialog) getDialogInter().setTitleLeftIcon(icon);
    }

    @Override
    public BaseDialog setTitleIconSize(int width, int height) {
        return (BaseDialog) getDialogInter().setTitleIconSize(width, height);
    }

    @Override
    public BaseDialog isTitleIconVisibility(boolean visible) {
        return (BaseDialog) getDialogInter().isTitleIconVisibility(visible);
    }

    @Override
    public BaseDialog setTitleHeight(int height) {
        return (BaseDialog) getDialogInter().setTitleHeight(height);
    }

    @Override
    public BaseDialog isTitleVisibility(boolean visible) {
        return (BaseDialog) getDialogInter().isTitleVisibility(visible);
    }

    @Override
    public BaseDialog setTitleView(View titleView) {
        return (BaseDialog) getDialogInter().setTitleView(titleView);
    }

    @Override
    public BaseDialog setTitleRidht(int resId, int width, int height) {
        return (BaseDialog) getDialogInter().setTitleRidht(resId, width, height);
    }

    @Override
    public BaseDialog setMessage(String message) {
        return (BaseDialog) getDialogInter().setMessage(message);
    }

    @Override
    public BaseDialog setMessagevisibility(boolean visible) {
        return (BaseDialog) getDialogInter().setMessagevisibility(visible);
    }

    @Override
    public BaseDialog setContentViews(View contentView) {
        return (BaseDialog) getDialogInter().setContentViews(contentView);
    }

    @Override
    public BaseDialog setContentViews(int resId) {
        return (BaseDialog) getDialogInter().setContentViews(resId);
    }

    @Override
    public BaseDialog setPositiveButton(String positiveButtonText, OnClickListeners positiveListener) {
        return (BaseDialog) getDialogInter().setPositiveButton(positiveButtonText, positiveListener);
    }

    @Override
    public BaseDialog setPositiveDrawable(Drawable positiveDrawable) {
        return (BaseDialog) getDialogInter().setPositiveDrawable(positiveDrawable);
    }

    @Override
    public BaseDialog setPositiveColor(int positiveColor) {
        return (BaseDialog) getDialogInter().setPositiveColor(positiveColor);
    }

    @Override
    public BaseDialog setNeutralButton(String neutralButtonText, OnClickListeners neutralListener) {
        return (BaseDialog) getDialogInter().setNeutralButton(neutralButtonText, neutralListener);
    }

    @Override
    public BaseDialog setNeutralDrawable(Drawable neutralDrawable) {
        return (BaseDialog) getDialogInter().setNeutralDrawable(neutralDrawable);
    }

    @Override
    public BaseDialog setNeutralColor(int neutralColor) {
        return (BaseDialog) getDialogInter().setNeutralColor(neutralColor);
    }

    @Override
    public BaseDialog setNegativeButton(String negativeButtonText, OnClickListeners negativeListener) {
        return (BaseDialog) getDialogInter().setNegativeButton(negativeButtonText, negativeListener);
    }

    @Override
    public BaseDialog setNegativeDrawable(Drawable negativeDrawable) {
        return (BaseDialog) getDialogInter().setNegativeDrawable(negativeDrawable);
    }

    @Override
    public BaseDialog setNegativeColor(int negativeColor) {
        return (BaseDialog) getDialogInter().setNegativeColor(negativeColor);
    }

    @Override
    public BaseDialog setButtonDrawable(Drawable buttonDrawable) {
        return (BaseDialog) getDialogInter().setButtonDrawable(buttonDrawable);
    }

    @Override
    public BaseDialog setButtonvisibility(boolean visible) {
        return (BaseDialog) getDialogInter().setButtonvisibility(visible);
    }

    @Override
    public BaseDialog setButtonTextColor(int color) {
        return (BaseDialog) getDialogInter().setButtonTextColor(color);
    }

    @Override
    public BaseDialog setButtonSize(int sp) {
        return (BaseDialog) getDialogInter().setButtonSize(sp);
    }

    @Override
    public BaseDialog setButtonView(View buttonView) {
        return (BaseDialog) getDialogInter().setButtonView(buttonView);
    }

    @Override
    public BaseDialog setDialogSize(int width, int height, int p) {
        return (BaseDialog) getDialogInter().setDialogSize(width, height, p);
    }

    @Override
    public BaseDialog setDialogAnimation(int resId) {
        return (BaseDialog) getDialogInter().setDialogAnimation(resId);
    }

    @Override
    public BaseDialog setFinishOnTouchOutsides(boolean finishOnTouchOutside) {
        return (BaseDialog) getDialogInter().setFinishOnTouchOutsides(finishOnTouchOutside);
    }

    @Override
    public BaseDialog setCanceleables(boolean cancelable) {
        return (BaseDialog) getDialogInter().setCanceleables(cancelable);
    }

    @Override
    public BaseDialog isBottomDividingLine(boolean visible) {
        return (BaseDialog) getDialogInter().isBottomDividingLine(visible);
    }

    @Override
    public View getContentViews() {
        // Returns the delegate's content view directly, without a cast.
        return getDialogInter().getContentViews();
    }

    @Override
    public View getRootView() {
        return getDialogInter().getRootView();
    }

    public int getDialogWidth() {
        // Reports the default display's width in pixels, not the dialog window's own size;
        // getWindow() must be non-null here.
        return getWindow().getWindowManager().getDefaultDisplay().getWidth();
    }

    public int getDialogHeight() {
        // Reports the default display's height in pixels, like getDialogWidth.
        return getWindow().getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * 显示加载框
     */
    public void showProcess() {
        // Passing null makes the loading dialog show its default text.
        showProcess(null);
    }

    /**
     * 显示加载框
     */
    public void showProcess(String msg) {
        // One loading dialog is created on first use and reused by every later call.
        if (loadingDialog == null)
            loadingDialog = new PopLoadingDialog(getContext());
        // Set to cancelable on every call, so the user can dismiss it with back.
        loadingDialog.setCancelable(true);
        // Null or empty text is replaced by the default loading message.
        if (TextUtils.isEmpty(msg))
            msg = "正在加载中...";
        loadingDialog.setTvMessage(msg);
        loadingDialog.show();
    }

    /**
     * 隐藏加载框
     */
    public void hiddProcess() {
        // Does nothing if showProcess was never called.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * toast
     */
    public void toast(String msg) {
        // Null or empty text shows no toast at all.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(getContext(), msg);
        }

    }

}
