/*
 * Infers the soft keyboard showing and hiding from this layout's height changes and reports them
 * to one listener. A shrink of at least a quarter of the screen height counts as the keyboard
 * showing, and a growth of the same size counts as it hiding. The height difference is passed on
 * as the keyboard height.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 根据高度变化判断软键盘的弹出与收起
 */
public class AdjustSizeLinearLayout extends LinearLayout {
    private SoftkeyBoardListener mListener;

    public AdjustSizeLinearLayout(Context context) {
        super(context);
    }

    public AdjustSizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSoftKeyBoardListener(SoftkeyBoardListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A height change of more than a quarter of the screen is taken as the keyboard.
        int threshold = getResources().getDisplayMetrics().heightPixels / 4;
        // An oldh of 0 is the first layout, not a keyboard event; e.g. on a 2000 px screen only
        // changes of 500 px or more are reported.
        if (mListener == null || oldh == 0 || Math.abs(oldh - h) < threshold) {
            return;
        }
        // h < oldh means the layout shrank, so the keyboard is reported as shown.
        mListener.onSoftKeyBoardChanged(h < oldh, Math.abs(oldh - h));
    }

    public interface SoftkeyBoardListener {
        void onSoftKeyBoardChanged(boolean isShow, int keyboardHeight);
    }
}
