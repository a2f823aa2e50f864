/*
 * Describes a chainable dialog builder: every setter returns T, the concrete Dialog type, so calls
 * such as setTitle(...).setMessage(...) chain without casts. BaseDialog binds T to itself and
 * forwards each method to a delegate. The interface also carries layout constants and nested
 * callback interfaces for button clicks.
 */
package com.fennotor.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface DialogInter<T extends Dialog> {

    int CENTER = 17; // 0x00000011
    int TOP = 48;
    /**
     * Works out to 48 + 32 = 80.
     */
    int BOTTOM = TOP + 32;
    int LEFT = 3;
    int RIGHT = 5;


    /**
     * Builds the dialog's views; BaseDialog calls it from its constructor, before any other method
     * here.
     */
    T initDialogView(Context context);

    T getDialogView();

    T setTitle(String titles);

    /**
     * The only setter-side query returning plain data, so it does not chain.
     */
    String getTitle();

    T setTitleColor(int resId);

    T setTitleSize(float sp);

    T isTitleTextVisibility(boolean visible);

    T setTitleType(int type);


    T setTitleLeftIcon(int icon);

    T setTitleIconSize(int width, int height);

    T isTitleIconVisibility(boolean visible);

    T setTitleHeight(int height);

    T isTitleVisibility(boolean visible);

    T setTitleView(View titleView);

    T setTitleRidht(int resId, int width, int height);

    T setMessage(String message);

    T setMessagevisibility(boolean visible);

    T setContentViews(View contentView);

    T setContentViews(int resId);

    /**
     * The listener receives the dialog and an int identifying the pressed button.
     */
    T setPositiveButton(String positiveButtonText, OnClickListeners positiveListener);

    T setPositiveDrawable(Drawable positiveDrawable);

    T setPositiveColor(int positiveColor);

    T setNeutralButton(String neutralButtonText, OnClickListeners neutralListener);

    T setNeutralDrawable(Drawable neutralDrawable);

    T setNeutralColor(int neutralColor);

    T setNegativeButton(String negativeButtonText, OnClickListeners negativeListener);

    T setNegativeDrawable(Drawable negativeDrawable);

    T setNegativeColor(int negativeColor);

    T setButtonDrawable(Drawable buttonDrawable);

    T setButtonvisibility(boolean visible);

    T setButtonTextColor(int color);

    T setButtonSize(int sp);

    T setButtonView(View buttonView);

    T setDialogSize(int width, int height, int p);

    T setDialogAnimation(int resId);

    T setFinishOnTouchOutsides(boolean finishOnTouchOutside);

    T setCanceleables(boolean cancelable);

    T isBottomDividingLine(boolean visible);

    /**
     * Returns views rather than T, so these two end a call chain.
     */
    View getContentViews();

    View getRootView();

    interface OnButtonClickListener {
        /**
         * onOkClick gets the dialog and an int value; onCancleClick gets nothing.
         */
        void onOkClick(Dialog dialog, int boxPwd);

        void onCancleClick();
    }

    /**
     * 3个按钮点击回调事件。
     */
    interface OnClickListeners {
        /**
         * Shared by the positive, neutral and negative buttons; which tells them apart.
         */
        void onClick(Dialog dialog, int which);
    }

    /**
     * Variant for callers that only need the dialog itself.
     */
    interface OnClickListeners1 {
        void onClick(Dialog dialog);
    }

    /**
     * Variant that also receives a string with the click.
     */
    interface OnClickListeners2 {
        void onClick(Dialog dialog, String confirm);

    }

    /**
     * Variant that receives two strings and no dialog.
     */
    interface OnClickListeners3 {
        void onClick(String confirm, String cancel);
    }
}
