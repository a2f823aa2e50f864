/*
 * Shows text with one drawable beside it, sized to a fixed width and height from XML attributes.
 * init reads the drawable, size and side from the styled attributes. onMeasure sets the drawable's
 * bounds, and onDraw attaches it to the side chosen by mPosition through setCompoundDrawables. The
 * setDrawable methods swap the drawable and side at runtime and request a redraw.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fennotor.R;
import com.fennotor.utils.other.DisplayUtil;

public class ImageTextView extends AppCompatTextView {
    private Drawable mDrawable;
    private int mScaleWidth;
    private int mScaleHeight;
    /**
     * Side for the drawable, following setCompoundDrawables' argument order: 0 left, 1 top, 2
     * right, 3 bottom; any other value attaches nothing.
     */
    private int mPosition;


    public ImageTextView(Context context) {
        super(context);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        mDrawable = ta.getDrawable(0);
        // Index 2 holds the width and index 1 the height; both default to 20dp converted to
        // pixels.
        mScaleWidth = ta.getDimensionPixelOffset(2, DisplayUtil.dip2px(getContext(),20));
        mScaleHeight = ta.getDimensionPixelOffset(1,DisplayUtil.dip2px(getContext(),20));
        // The side defaults to 2, so the drawable sits to the right of the text unless the
        // attribute says otherwise.
        mPosition = ta.getInt(3, 2);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if(mDrawable != null){
            // setCompoundDrawables draws the drawable with its own bounds, so they are set here,
            // before onDraw attaches it.
            mDrawable.setBounds(0, 0, mScaleWidth, mScaleHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The drawable is re-attached on every draw, so a change to mPosition or mDrawable shows
        // once the view redraws.
        switch (mPosition){
            case 0:
                setCompoundDrawables(mDrawable, null, null, null);
                break;
            case 1:
                setCompoundDrawables(null, mDrawable, null, null);
                break;
            case 2:
                setCompoundDrawables(null, null, mDrawable, null);
                break;
            case 3:
                setCompoundDrawables(null, null, null, mDrawable);
                break;

        }
    }

    public void setDrawableLeft(int resourceId){
        this.mPosition = 0;
        this.mDrawable = getContext().getResources().getDrawable(resourceId);
        // invalidate asks for a redraw, and onDraw then moves the drawable to the new side.
        invalidate();
    }
    public void setDrawableTop(int resourceId){
        this.mPosition = 1;
        this.mDrawable = getContext().getResources().getDrawable(resourceId);
        invalidate();
    }
    public void setDrawableRight(int resourceId){
        this.mPosition = 2;
        this.mDrawable = getContext().getResources().getDrawable(resourceId);
        invalidate();

    }
}
