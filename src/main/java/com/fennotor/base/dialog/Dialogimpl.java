/*
 * Wraps an existing Android Dialog and builds a fixed layout for it, with a title bar, a content
 * area and up to three buttons. Each configuring method changes one part of that layout and
 * returns the same dialog it was built with. initDialogView must be called first: it inflates the
 * layout, looks up every child view into a holder object and sets it as the dialog's content.
 * Until then the holder is null, and most setters would throw. Button clicks go to a caller's
 * OnClickListeners with a code for the button that was pressed.
 */
package com.fennotor.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;

/**
 * The type parameter lets each setter return the caller's own Dialog subclass, so subclass methods
 * can be called on the result without a cast.
 */
public class Dialogimpl<T extends Dialog> implements DialogInter<T>, View.OnClickListener {

    /**
     * The one dialog this helper configures, set in the constructor and returned by nearly every
     * method.
     */
    private T mDialog;
    /**
     * Holds references to the inflated views. It stays null until initDialogView runs, and every
     * later method reads it.
     */
    private  DialogControlsBean dialogControlsBean;
    public Dialogimpl(T mDialog){
        this.mDialog = mDialog;
    }

    /**
     * 加载dialog 视图
     *
     * @return
     */
    @Override
    public T initDialogView(Context context) {
        // A new holder is made on each call, so calling this twice inflates a fresh layout,
        // replaces the dialog's content and drops earlier settings.
        dialogControlsBean = new DialogControlsBean();
        // Inflating with a null parent means the root's layout_ attributes are not applied. The
        // dialog window decides the size, or setDialogSize does.
        dialogControlsBean.dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_impl,null);
        dialogControlsBean.ltTopTitle = dialogControlsBean.dialogContentView.findViewById(R.id.lt_top_title);
        dialogControlsBean.flTopTitle = dialogControlsBean.dialogContentView.findViewById(R.id.fl_top_title);
        dialogControlsBean.ivIcon = dialogControlsBean.dialogContentView.findViewById(R.id.iv_icon);
        dialogControlsBean.tvTitle = dialogControlsBean.dialogContentView.findViewById(R.id.tv_title);
        dialogControlsBean.ivRightIcon = dialogControlsBean.dialogContentView.findViewById(R.id.iv_rightIcon);
        dialogControlsBean.ltContents = dialogControlsBean.dialogContentView.findViewById(R.id.lt_contents);
        dialogControlsBean.tvContent = dialogControlsBean.dialogContentView.findViewById(R.id.tv_content);
        dialogControlsBean.ltButtonView = dialogControlsBean.dialogContentView.findViewById(R.id.lt_button_view);
        dialogControlsBean.tvNeutral = dialogControlsBean.dialogContentView.findViewById(R.id.tv_Neutral);
        dialogControlsBean.tvNegative = dialogControlsBean.dialogContentView.findViewById(R.id.tv_Negative);
        dialogControlsBean.tvPositive = dialogControlsBean.dialogContentView.findViewById(R.id.tv_Positive);
        dialogControlsBean.tvThroughLine = dialogControlsBean.dialogContentView.findViewById(R.id.tv_through_line);
        // The views are attached only after every reference has been looked up, so the holder and
        // what the dialog shows are the same view tree.
        mDialog.setContentView(dialogControlsBean.dialogContentView);
        return mDialog;
    }

    /**
     * 返回对应的dialog  用于外部加载
     *
     * @return
     */
    @Override
    public T getDialogView() {
        return mDialog;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    @Override
    public T setTitle(String title) {

        // A null or empty title is ignored, which leaves whatever text the layout or an earlier
        // call put there.
        if(!TextUtils.isEmpty(title)){
            dialogControlsBean.tvTitle.setText(title);
        }

        return mDialog;
    }


    /**
     * 获得文本
     *
     * @return
     */
    @Override
    public String getTitle() {
        // Reads the text from the TextView, so it reflects the layout default when setTitle has
        // not been called or was given an empty string.
        return dialogControlsBean.tvTitle.getText().toString();
    }

    /**
     * 设置标题 字体颜色
     *
     * @param color
     */
    @Override
    public T setTitleColor(int color) {
        // A color value of 0 is treated as no change, so the layout's own title color stays.
        if (color != 0) {
            dialogControlsBean.tvTitle.setTextColor(color);
        }
        return mDialog;
    }

    /**
     * 设置标题 字体大小
     *
     * @param textSize
     */
    @Override
    public T setTitleSize(float textSize) {
        // TextView.setTextSize(float) reads the value in scaled pixels (sp). Zero or negative
        // sizes are skipped.
        if (textSize > 0) {
            dialogControlsBean.tvTitle.setTextSize(textSize);
        }
        return mDialog;
    }

    /**
     * 设置文字状态
     *
     * @param tvStauts false 消失  true 显示
     * @return
     */
    @Override
    public T isTitleTextVisibility(boolean tvStauts) {
        dialogControlsBean.tvTitle.setVisibility(tvStauts ? View.VISIBLE:View.GONE);
        return mDialog;
    }

    /**
     * The value given becomes the gravity of new MATCH_PARENT layout params on the title, which
     * replaces any params the layout set. For example, Gravity.CENTER centres the title in the
     * space it fills.
     */
    @Override
    public T setTitleType(int textType) {
        LinearLayout.LayoutParams title_left = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        title_left.gravity = textType;
        dialogControlsBean.tvTitle .setLayoutParams(title_left);
        return mDialog;
    }

    /**
     * 设置左边icon图标
     *
     * @param titleLeftIcon
     */
    @Override
    public T setTitleLeftIcon(int titleLeftIcon) {
        // Resource id 0 is skipped, and the icon is made visible only when an id is given, so
        // passing 0 does not hide an icon that is already shown.
        if (titleLeftIcon != 0) {
            dialogControlsBean.ivIcon.setBackgroundResource(titleLeftIcon);
            dialogControlsBean.ivIcon.setVisibility(View.VISIBLE);
        }
        return mDialog;
    }

    /**
     * Width and height are used as given, in pixels, with no checks. MATCH_PARENT or WRAP_CONTENT
     * can also be passed.
     */
    @Override
    public T setTitleIconSize(int width, int height) {
        LinearLayout.LayoutParams icon_left = new LinearLayout.LayoutParams(width
                , height);
        dialogControlsBean.ivIcon.setLayoutParams(icon_left);
        return mDialog;
    }

    /**
     * 设置icon状态
     *
     * @param visibility false 消失  true 显示
     * @return
     */
    @Override
    public T isTitleIconVisibility(boolean visibility) {
        dialogControlsBean.ivIcon.setVisibility(visibility ? View.VISIBLE:View.GONE);
        return mDialog;
    }

    /**
     * 设置标题高度
     *
     * @param height
     * @return
     */
    @Override
    public T setTitleHeight(int height) {
        // Only a positive height is applied. The width is always MATCH_PARENT, and any params from
        // the layout are replaced.
        if (height > 0) {
            LinearLayout.LayoutParams ltTopTitleLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , height);
            dialogControlsBean.ltTopTitle.setLayoutParams(ltTopTitleLp);
        }
        return mDialog;
    }

    /**
     * 设置是否显示标题
     *
     * @param titleVisibility
     * @return
     */
    @Override
    public T isTitleVisibility(boolean titleVisibility) {
        // Hides or shows the custom title frame together with the dotted line below it, so the
        // divider never stays on screen without its title.
        dialogControlsBean.flTopTitle.setVisibility(titleVisibility ? View.VISIBLE:View.GONE);
        dialogControlsBean.dialogContentView.findViewById(R.id.view_Dotted_line).setVisibility(titleVisibility ? View.VISIBLE:View.GONE);
        return mDialog;
    }

    /**
     * 设置标题布局
     *
     * @param childView
     * @return
     */
    @Override
    public T setTitleView(View childView) {

        // The old children of the title frame are removed before the new view is added, so the
        // frame holds exactly one child after this call.
        if (dialogControlsBean != null && childView != null && dialogControlsBean.flTopTitle != null) {
            dialogControlsBean.flTopTitle.removeAllViews();
            dialogControlsBean.flTopTitle.addView(childView);
        }
        return mDialog;
    }

    /**
     * 右边icon
     *
     * @param TitleRidhtIconBackground
     * @param width                    icon 宽
     * @param height                   icon 高
     * @return
     */
    @Override
    public T setTitleRidht(int TitleRidhtIconBackground, int width, int height) {
        // The background is set only for a non-zero id, but the size and visibility lines below
        // always run, so the icon shows even with id 0.
        if (TitleRidhtIconBackground != 0) {
            dialogControlsBean.ivRightIcon.setBackgroundResource(TitleRidhtIconBackground);
        }
        // A size of zero or less becomes MATCH_PARENT. For example, width 0 and height 48 give an
        // icon of MATCH_PARENT by 48 pixels.
        width = width <= 0 ? LinearLayout.LayoutParams.MATCH_PARENT : width;
        height = height <= 0 ? LinearLayout.LayoutParams.MATCH_PARENT : height;
        LinearLayout.LayoutParams icon_left = new LinearLayout.LayoutParams(width, height);
        dialogControlsBean.ivRightIcon.setLayoutParams(icon_left);
        dialogControlsBean.ivRightIcon.setVisibility(View.VISIBLE);
        return mDialog;
    }

    /**
     * 设置内容文字信息
     *
     * @param message
     */
    @Override
    public T setMessage(String message) {
        // Empty or null messages leave the current content text in place.
        if (dialogControlsBean.tvContent != null && !TextUtils.isEmpty(message)) {
            dialogControlsBean.tvContent.setText(message);
        }
        return mDialog;
    }

    /**
     * message 显示状态
     *
     * @param visibility
     * @return
     */
    @Override
    public T setMessagevisibility(boolean visibility) {
        // Hides or shows the whole content frame, including any view put there by setContentViews.
        dialogControlsBean.ltContents.setVisibility(visibility ? View.VISIBLE:View.GONE);
        return mDialog;
    }

    /**
     * Returns the content frame itself, so callers can look up views they added through
     * setContentViews.
     */
    @Override
    public View getContentViews() {
        return dialogControlsBean.ltContents;
    }

    /**
     * Replaces everything in the content frame with the given view. A null view leaves the frame
     * as it was.
     */
    @Override
    public T setContentViews(View childView) {
        if (dialogControlsBean != null && dialogControlsBean.ltContents!= null &&  childView!=null) {
            dialogControlsBean.ltContents.removeAllViews();
            dialogControlsBean.ltContents.addView(childView);
        }
        return mDialog;
    }

    /**
     * Resource id 0 is skipped. Otherwise the frame is cleared and the inflated layout becomes its
     * only child.
     */
    @Override
    public T setContentViews(int childViewid) {
        if (dialogControlsBean != null && dialogControlsBean.ltContents!= null   &&  childViewid!=0) {
            dialogControlsBean.ltContents.removeAllViews();
            // Uses the root view's context, so the inflated layout gets the same theme as the rest
            // of the dialog. The null parent drops the layout's root layout_ attributes.
            dialogControlsBean.ltContents.addView(LayoutInflater.from(dialogControlsBean.dialogContentView.getContext()).inflate(childViewid,null));
        }
        return mDialog;
    }



    /**
     * 设置 确定按钮
     *
     * @param message
     * @param listener
     */
    @Override
    public T setPositiveButton(String message, final OnClickListeners listener) {
        // Only a non-empty label shows the button and the divider line. With an empty label the
        // button keeps its layout visibility and no listener is set.
        if (!TextUtils.isEmpty(message)) {
            dialogControlsBean.tvPositive.setText(message);
            // The dividing line is shown only by the positive button. The neutral and negative
            // setters leave it unchanged.
            dialogControlsBean.tvThroughLine.setVisibility(View.VISIBLE);
            dialogControlsBean.tvPositive.setVisibility(View.VISIBLE);
            if (listener != null) {
                // The click does not dismiss the dialog here. Closing it is up to the listener,
                // which receives the dialog.
                dialogControlsBean.tvPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 1 marks the positive button. The neutral button sends 2 and the
                        // negative button sends 3.
                        listener.onClick(mDialog,1);
                    }
                });
            }
        }
        return mDialog;
    }

    /**
     * A null drawable is skipped. setBackgroundDrawable replaces the button's whole background.
     */
    @Override
    public T setPositiveDrawable(Drawable drawable) {
        if (drawable != null) {
            dialogControlsBean.tvPositive.setBackgroundDrawable(drawable);
        }
        return mDialog;
    }

    @Override
    public T setPositiveColor(int color) {
        if (color != 0) {
            dialogControlsBean.tvPositive.setTextColor(color);
        }
        return mDialog;
    }


    /**
     * 设置  按钮
     *
     * @param message
     * @param listener
     */
    @Override
    public T setNeutralButton(String message, final OnClickListeners listener) {
        // As with the positive button, an empty label leaves the button and its old listener
        // untouched.
        if (!TextUtils.isEmpty(message)) {
            dialogControlsBean.tvNeutral.setText(message);
            dialogControlsBean.tvNeutral.setVisibility(View.VISIBLE);
            if (listener != null) {
                dialogControlsBean.tvNeutral.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 2 tells a shared listener that the neutral button was pressed.
                        listener.onClick(mDialog,2);
                    }
                });
            }
        }
        return mDialog;
    }

    @Override
    public T setNeutralDrawable(Drawable drawable) {
        if (drawable != null) {
            dialogControlsBean.tvNeutral.setBackgroundDrawable(drawable);
        }
        return mDialog;
    }

    @Override
    public T setNeutralColor(int color) {
        if (color != 0) {
            dialogControlsBean.tvNeutral.setTextColor(color);
        }
        return mDialog;
    }


    /**
     * 设置 取消按钮
     *
     * @param message
     * @param listener
     */
    @Override
    public T setNegativeButton(String message, final OnClickListeners listener) {

        // A null listener with a non-empty label shows the button but keeps any listener set by an
        // earlier call.
        if (!TextUtils.isEmpty(message)) {
            dialogControlsBean.tvNegative.setText(message);
            dialogControlsBean.tvNegative.setVisibility(View.VISIBLE);
            if (listener != null) {
                dialogControlsBean.tvNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 3 tells a shared listener that the negative button was pressed.
                        listener.onClick(mDialog,3);
                    }
                });
            }
        }
        return mDialog;
    }

    /**
     * 设置 取消按钮 背景
     *
     * @param drawable
     */
    @Override
    public T setNegativeDrawable(Drawable drawable) {
        if (drawable != null) {
            dialogControlsBean.tvNegative.setBackgroundDrawable(drawable);
        }
        return mDialog;
    }

    /**
     * 设置 取消按钮 字体颜色
     *
     * @param color
     */
    @Override
    public T setNegativeColor(int color) {
        if (color != 0) {
            dialogControlsBean.tvNegative.setTextColor(color);
        }
        return mDialog;
    }

    /**
     * 设置按钮背景（仅作用于取消按钮）
     *
     * @param drawable
     */
    @Override
    public T setButtonDrawable(Drawable drawable) {
        // In the same way as setNegativeDrawable, only the negative button's background is
        // changed. The positive and neutral buttons are not affected.
        if (drawable != null) {
            dialogControlsBean.tvNegative.setBackgroundDrawable(drawable);
        }
        return mDialog;
    }

    /**
     * Toggles the whole button row and the line above it together. isBottomDividingLine toggles
     * the line alone.
     */
    @Override
    public T setButtonvisibility(boolean visibility) {
        dialogControlsBean.ltButtonView.setVisibility(visibility ? View.VISIBLE: View.GONE);
        dialogControlsBean.dialogContentView.findViewById(R.id.view_button_line).setVisibility(visibility ? View.VISIBLE: View.GONE);
        return mDialog;
    }

    @Override
    public T setButtonTextColor(int color) {
        // One non-zero color is applied to all three buttons. The per-button color setters can
        // then override single buttons.
        if (color != 0) {
            dialogControlsBean.tvPositive.setTextColor(color);
            dialogControlsBean.tvNegative.setTextColor(color);
            dialogControlsBean.tvNeutral.setTextColor(color);
        }
        return mDialog;
    }

    @Override
    public T setButtonSize(int size) {
        // The size is passed to TextView.setTextSize, so it is read in sp. Zero or negative values
        // leave all three buttons unchanged.
        if (size > 0) {
            dialogControlsBean.tvPositive.setTextSize(size);
            dialogControlsBean.tvNegative.setTextSize(size);
            dialogControlsBean.tvNeutral.setTextSize(size);
        }
        return mDialog;
    }

    @Override
    public T setButtonView(View child) {
        if (child != null) {
            dialogControlsBean.ltButtonView.removeAllViews();
            dialogControlsBean.ltButtonView.addView(child);
        }
        return mDialog;
    }

    /**
     * 直接传入dialog的宽高 gravity  设置 对齐方式
     */
    @Override
    public T setDialogSize(int width, int height, int gravity) {
        // getWindow is used without a null check, so this expects a dialog that has a window.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Only positive sizes are written, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) cannot be
        // set here. For example, width 600 and height 0 set the width to 600 and keep the current
        // height.
        if (width > 0) {
            wl.width = width;
        }
        if (height > 0) {
            wl.height = height;
        }
        // Gravity 0 keeps the window's current gravity.
        if (gravity != 0) {
            window.setGravity(gravity);
        }
        // The changed attributes are written back through setAttributes, so the new width and
        // height are applied to the window.
        window.setAttributes(wl);
        return mDialog;
    }

    /**
     * 动画
     */
    @Override
    public T setDialogAnimation(int animations) {
        // A style resource id of 0 is skipped, so the window keeps its current animations.
        if (animations != 0) {
            Window window = mDialog.getWindow();
            window.setWindowAnimations(animations);
        }
        return mDialog;
    }

    /**
     * 关闭dialog -- 点击外部
     */
    @Override
    public T setFinishOnTouchOutsides(boolean touchOutside) {
        // Passes the flag straight to Dialog.setCanceledOnTouchOutside.
        mDialog.setCanceledOnTouchOutside(touchOutside);
        return mDialog;
    }

    /**
     * Passes the flag straight to Dialog.setCancelable, which controls whether the back key
     * cancels the dialog.
     */
    @Override
    public T setCanceleables(boolean canceleable) {
        mDialog.setCancelable(canceleable);
        return mDialog;
    }

    /**
     * Affects only the line above the buttons. The button row keeps its visibility.
     */
    @Override
    public T isBottomDividingLine(boolean visibility) {
        dialogControlsBean.dialogContentView.findViewById(R.id.view_button_line).setVisibility(visibility ? View.VISIBLE:View.GONE);
        return mDialog;
    }

    /**
     * Returns the inflated root view, or null if initDialogView has not run.
     */
    @Override
    public View getRootView() {
        return dialogControlsBean.dialogContentView;
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * An inner class, so each holder belongs to one Dialogimpl. Its fields are filled only by
     * initDialogView.
     */
    public class DialogControlsBean {

        View dialogContentView;
        LinearLayout ltTopTitle;//头部 title 布局
        FrameLayout flTopTitle;//头部 自定制布局
        ImageView ivIcon;   //左边图标
        TextView tvTitle;
        ImageView ivRightIcon;//右边icon
        FrameLayout ltContents; //内容布局
        TextView tvContent; //内容文字

        LinearLayout ltButtonView;//底部按钮 布局
        TextView tvNeutral;//中间按钮
        TextView tvNegative;   //左边按钮
        TextView tvPositive; //右边按钮
        /**
         * Shown only when a positive button label is set.
         */
        TextView tvThroughLine;//两个按钮切割线
    }
}
