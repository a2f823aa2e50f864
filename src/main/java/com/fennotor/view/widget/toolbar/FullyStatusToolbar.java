/*
 * Toolbar whose only child is a vertical column holding an optional spacer the height of the
 * status bar, above a title view inflated from a layout resource. The constructor reads the
 * attributes first, because the layout id and the fill flag they supply decide what init builds.
 * After construction, findView and getTitleView give access to the inflated title content, and
 * setStatusBackgroundColor colours the spacer if it exists.
 */
package com.fennotor.view.widget.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.utils.other.AppUtils;

public class FullyStatusToolbar extends Toolbar {

    private Context context;
    /**
     * -1 means no layout was given; initAttrs throws in that case.
     */
    private int layoutId = -1;
    /**
     * 是否占位状态栏
     */
    private boolean mFillStatus;
    /**
     * 状态栏
     */
    private View mStatuesView;
    private View mTitleView;

    public FullyStatusToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        initAttrs(attrs);
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(rootParams);

        // The spacer is created only when the fill flag is on (default true) and the API level is
        // 19 or higher; otherwise mStatuesView stays null.
        if (mFillStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mStatuesView = new View(context);
            ViewGroup.LayoutParams statuesParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    AppUtils.getStatusHeight(context));
            mStatuesView.setLayoutParams(statuesParams);
            ll.addView(mStatuesView);
        }
        // Inflated against this toolbar without attaching, so the layout's root XML size
        // attributes are read; it is then added to the column instead of to the toolbar directly.
        mTitleView = LayoutInflater.from(context).inflate(layoutId, this, false);
        mTitleView.requestLayout();
        ll.addView(mTitleView);
        super.addView(ll);
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FullyStatusToolbar);

        if (typedArray != null) {
            // The indices are positions within R.styleable.FullyStatusToolbar: 1 is the layout
            // resource and 0 is the fill flag, which defaults to true when absent.
            layoutId = typedArray.getResourceId(1, -1);
            mFillStatus = typedArray.getBoolean(0, true);
            typedArray.recycle();
        }
        if (layoutId < 0) {
            throw new IllegalArgumentException("必须设置layout属性");
        }
    }

    /**
     * Does nothing when no spacer was created.
     */
    public void setStatusBackgroundColor(int color) {
        if (mStatuesView != null) {
            mStatuesView.setBackgroundColor(color);
        }
    }

    public View getTitleView() {
        return mTitleView;
    }

    /**
     * The return type is inferred from the caller's variable; a mismatched view type throws
     * ClassCastException at the assignment.
     */
    public <T extends View> T findView(int id) {
        return mTitleView.findViewById(id);
    }
}
