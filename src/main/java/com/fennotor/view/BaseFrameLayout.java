/*
 * A FrameLayout base that lets subclasses build their content in initView and then read or update
 * child views by id. All three constructors funnel into the three-argument one, which calls
 * initView right after super. Child lookups go through get, which caches views in mViews; setText,
 * setColor and setGone all build on it.
 */
package com.fennotor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennotor.comm.Res;
import com.fennotor.utils.other.DisplayUtil;

public abstract class BaseFrameLayout extends FrameLayout {

    public BaseFrameLayout(Context context) {
        this(context,null);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Called from the constructor, so subclass field initializers have not run yet, while
        // mViews is already set.
        initView();
    }

    public abstract void initView();

    /**
     * A null or empty value clears the text to an empty string.
     */
    protected void setText(int viewId, String value) {
        if(!TextUtils.isEmpty(value))
            ((TextView) get(viewId)).setText(value);
        else
            ((TextView) get(viewId)).setText("");
    }

    protected void setColor(int viewId, int colorId) {
        if(viewId!=0)
            ((TextView) get(viewId)).setTextColor(getRes().getColor(colorId));
    }

    final SparseArray<View> mViews = new SparseArray<>();

    protected void setGone(int viewId, boolean flag) {
        get(viewId).setVisibility(flag ? VISIBLE : GONE);
    }

    /**
     * A null result is stored but looked up again on the next call. The cast is unchecked, so a
     * wrong T fails where the caller uses the view.
     */
    protected  <T extends View> T get(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    protected int dipTopx(int dpValue){
        return DisplayUtil.dip2px(this.getContext(), dpValue);
    }

    protected Res getRes() {
        return Res.getRes();
    }
}
