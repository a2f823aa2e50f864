/*
 * Header bar made from layout_smart_toolbar, which is inflated directly into this LinearLayout;
 * init caches the child views by id. The public setters then change the visibility, text, style,
 * background and listeners of those children. Text setters also make their view visible. The
 * status bar placeholder is sized by setStatusHeight, and showStatusView leaves it unchanged on
 * API 19 and below. setVisibility is overridden to hide or show only the title container, not the
 * whole view.
 */
package com.fennotor.view.widget.toolbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import com.fennotor.R;
import com.fennotor.utils.other.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 智能头部
 */

public class SmartToolbar extends LinearLayout {

    private View mStatusBar;
    private ImageView mLeftImg, mLeftClose;
    private TextView mLeftText;
    private TextView mTitleText;
    private TextView mRightText;
    private ImageView mRightImg;
    /**
     * Root container, read only by getBackGroundDrawable; the background setters change
     * rl_title_container and lt_title_container instead.
     */
    private LinearLayout mRootRl;
    private RelativeLayout mTitleContainerRl;
    private TextView mLeftBigTitle;
    private LinearLayout mTitleContainerLt;
    private Context context;

    /**
     * Passes null attrs to super itself rather than delegating to the two-argument constructor, so
     * both constructors call init on their own.
     */
    public SmartToolbar(Context context) {
        super(context, null);
        this.context = context;
        init();
    }

    public SmartToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Source-only IntDef, so lint limits setVisibility arguments to these three constants; it has
     * no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
    public @interface Visibility {
    }

    private void init() {
        // Attaching to this makes the layout's views children of the toolbar, so every
        // findViewById below and in the setters depends on these ids existing in that layout.
        inflate(context, R.layout.layout_smart_toolbar, this);
        mStatusBar = findViewById(R.id.status_bar);
        mLeftImg = (ImageView) findViewById(R.id.left_img);
        mLeftClose = (ImageView) findViewById(R.id.left_close);
        mLeftText = (TextView) findViewById(R.id.left_text);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mRightText = (TextView) findViewById(R.id.right_text);
        mRightImg = (ImageView) findViewById(R.id.right_img);
        mRootRl = (LinearLayout) findViewById(R.id.rl_root);
        mTitleContainerRl = (RelativeLayout) findViewById(R.id.rl_title_container);
        mLeftBigTitle = (TextView) findViewById(R.id.left_big_title);
        mTitleContainerLt = (LinearLayout) findViewById(R.id.lt_title_container);
    }

    /**
     * 设置状态栏高度
     */
    public void setStatusHeight() {
        // The status bar already has layout params here because it was inflated into this view.
        ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusHeight(context);
        mStatusBar.setLayoutParams(layoutParams);
        mStatusBar.requestLayout();
        // On API 19 and below this call returns early, so the height changes but the visibility
        // stays as the layout set it.
        showStatusView(true);
    }

    /**
     * SDK<=19 不显示状态栏占位view
     */
    public void showStatusView(boolean shown) {
        // API 19 and below return before touching visibility, so both show and hide are ignored
        // there.
        if (Build.VERSION.SDK_INT <= 19) {
            return;
        }
        if (shown) {
            mStatusBar.setVisibility(VISIBLE);
        } else {
            mStatusBar.setVisibility(GONE);
        }
    }

    /**
     * 根据状态判断 图标
     */
    public void setLeftImageVisibility(boolean shown) {
        if (shown) {
            mLeftImg.setVisibility(VISIBLE);
        } else {
            mLeftImg.setVisibility(GONE);
        }
    }

    /**
     * 根据状态判断 文字
     */
    public void setLeftTextVisible(boolean shown) {
        if (shown) {
            mLeftText.setVisibility(VISIBLE);
        } else {
            mLeftText.setVisibility(GONE);
        }
    }

    /**
     * 设置 左侧文字
     */
    public void setLeftText(String title) {
        mLeftText.setText(title);
        mLeftText.setVisibility(VISIBLE);
    }

    /**
     * 是否显示 关闭
     */
    public void setLeftClose(boolean isCanClose) {
        mLeftClose.setVisibility(isCanClose ? VISIBLE : GONE);
    }

    /**
     * 设置 左侧关闭点击事件
     */
    public void setLeftCloseListener(OnClickListener listener) {
        mLeftClose.setOnClickListener(listener);
    }

    /**
     * 获取左侧文字控件
     */
    public TextView getLeftTextView() {
        return mLeftText;
    }

    /**
     * 获取右侧文字控件
     */
    public TextView getRightTextView() {
        return mRightText;
    }

    /**
     * 设置 左侧图片
     */
    public void setLeftImage(int res) {
        mLeftImg.setImageResource(res);
    }

    /**
     * 获取 左侧图片
     */
    public ImageView getLeftImage() {
        return mLeftImg;
    }

    /**
     * 设置 左侧标题
     */
    public void setLeftBigTitle(String title) {
        mLeftBigTitle.setText(title);
        mLeftBigTitle.setVisibility(View.VISIBLE);
        // The big title takes the place of the whole left button group. Nothing in this class
        // makes ll_left_btn visible again afterwards.
        findViewById(R.id.ll_left_btn).setVisibility(View.GONE);
    }

    /**
     * 设置 底部标题
     */
    public void setLeftBottomBitTitle(String title) {
        TextView left_bottom_title = (TextView) findViewById(R.id.left_bottom_big_title);
        // An empty or null title leaves the view as it was, including any earlier text and
        // visibility.
        if (!TextUtils.isEmpty(title)) {
            left_bottom_title.setText(title);
            left_bottom_title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 标题 显示/隐藏
     */
    public void setTitleVisibility(boolean shown) {
        mTitleText.setVisibility(shown ? VISIBLE : GONE);
    }

    /**
     * 设置 标题
     */
    public void setTitleText(String title) {
        mTitleText.setText(title);
        setTitleVisibility(true);
    }

    public void setTitleText(@StringRes int title) {
        mTitleText.setText(getContext().getString(title));
        setTitleVisibility(true);
    }

    /**
     * 标题颜色
     */
    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);

    }

    /**
     * 设置 标题尺寸
     */
    public void setTitleSize(float size) {
        mTitleText.setTextSize(size);
    }

    /**
     * 标题样式
     */
    public void setTitleStyle(int style) {// Typeface.BOLD
        // style is a Typeface style constant such as Typeface.BOLD, applied to the default font
        // family.
        mTitleText.setTypeface(Typeface.defaultFromStyle(style));
    }

    /**
     * 显示可见/隐藏
     */
    public void setRightImageVisibility(boolean shown) {
        mRightImg.setVisibility(shown ? VISIBLE : GONE);
    }

    /**
     * 切换图片
     */
    public void setRightImage(int res) {
        mRightImg.setVisibility(VISIBLE);
        mRightImg.setImageResource(res);
    }

    /**
     * 右侧文字 显示/隐藏
     */
    public void setRightTitleVisibility(boolean shown) {
        mRightText.setVisibility(shown ? VISIBLE : GONE);
    }

    /**
     * 右侧按钮布局 显示/隐藏
     */
    public void setRightTitleLayoutVisibility(boolean shown) {
        findViewById(R.id.ll_right_btn).setVisibility(shown ? VISIBLE : GONE);
    }

    /**
     * 设置 右侧文字，为空时隐藏
     */
    public void setRightTitle(String title) {
        // An empty or null title hides the right text instead of showing an empty view.
        if (!TextUtils.isEmpty(title)) {
            mRightText.setText(title);
            setRightTitleVisibility(true);
        } else {
            setRightTitleVisibility(false);
        }
    }

    /**
     * 右侧红点提示
     */
    public void setRightRedHot(int size) {
        // Counts of zero or below change nothing, so a badge shown by an earlier call keeps its
        // old number. A count of 3 shows "3".
        if(size > 0){
            TextView right_red_hot = (TextView) findViewById(R.id.right_red_hot);
            right_red_hot.setText(size+"");
            right_red_hot.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 右侧文字样式
     */
    public void setRightTitleStyle(int style) {// Typeface.BOLD
        mRightText.setTypeface(Typeface.defaultFromStyle(style));
    }

    /**
     * 右侧文字 颜色
     */
    public void setRightTitleColor(int color) {
        mRightText.setTextColor(color);
    }

    /**
     * 右侧文字 尺寸
     */
    public void setRightTitleSize(float size) {
        mRightText.setTextSize(size);
    }

    /**
     * 右侧文字 背景样式
     */
    public void setRightTitleBgColor(Drawable bg) {
        // These padding values are raw pixels and replace any padding the layout gave the right
        // text.
        mRightText.setPadding(20, 5, 20, 5);
        mRightText.setBackground(bg);
    }

    /**
     * 左侧点击事件
     */
    public void setLeftOnListener(OnClickListener listener) {
        findViewById(R.id.ll_left_btn).setOnClickListener(listener);
    }

    /**
     * 右侧点击事件
     */
    public void setRightOnListener(OnClickListener listener) {
        findViewById(R.id.ll_right_btn).setOnClickListener(listener);
    }

    /**
     * 右侧图片点击事件
     */
    public void setRightImgOnListener(OnClickListener listener) {
        findViewById(R.id.right_img).setOnClickListener(listener);
    }

    public void setBackGroundColor(Activity activity, @ColorInt int res) {
        // Only lt_title_container is coloured; the status bar has its own setters below.
        mTitleContainerLt.setBackgroundColor(res);
    }

    /**
     * 设置背景样式
     */
    public void setBackGroundDrawable(int res) {
        mTitleContainerRl.setBackgroundResource(res);
    }

    public void setStatusBackGroundColor(int res) {
        mStatusBar.setBackgroundColor(res);
    }

    public void setStatusBackGroundDrawable(int res) {
        mStatusBar.setBackgroundResource(res);
    }

    public Drawable getBackGroundDrawable() {
        // Reads rl_root's background, which is a different view from the ones
        // setBackGroundDrawable and setBackGroundColor change.
        return mRootRl.getBackground();
    }

    @Override
    public void setVisibility(@Visibility int visibility) {
        // super.setVisibility is not called, so the toolbar itself and the status bar keep their
        // visibility; hiding with GONE still leaves the status bar laid out.
        mTitleContainerRl.setVisibility(visibility);
    }

    /**
     * 隐藏状态栏
     */
    public void hideStatusView() {
        // Unlike showStatusView, this has no API check and hides the status bar on every version.
        mStatusBar.setVisibility(View.GONE);
    }
}
