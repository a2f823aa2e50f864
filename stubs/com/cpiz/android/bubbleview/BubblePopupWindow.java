// Stand-in for BubbleView: a popup holding a bubble view, placed beside an anchor with the bubble's arrow pointing at it, and dismissed on touch or after a delay as asked.
package com.cpiz.android.bubbleview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {
    private final View contentView;
    private final BubbleStyle bubbleView;
    private long delayMillis;
    private final Runnable dismissLater = this::dismiss;

    public BubblePopupWindow(View contentView, BubbleStyle bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.contentView = contentView;
        this.bubbleView = bubbleView;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setCancelOnTouch(boolean cancel) {
        contentView.setOnClickListener(cancel ? v -> dismiss() : null);
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        setOutsideTouchable(cancel);
        setFocusable(cancel);
    }

    public void setCancelOnLater(long delay) {
        delayMillis = delay;
    }

    public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction, int margin) {
        bubbleView.setArrowDirection(direction);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth(), height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int screenWidth = anchor.getRootView().getWidth(), screenHeight = anchor.getRootView().getHeight();
        int centerX = location[0] + anchor.getWidth() / 2, centerY = location[1] + anchor.getHeight() / 2;
        int x, y;
        switch (direction) {
            case Up:
                x = centerX - width / 2;
                y = location[1] + anchor.getHeight() + margin;
                break;
            case Left:
                x = location[0] + anchor.getWidth() + margin;
                y = centerY - height / 2;
                break;
            case Right:
                x = location[0] - width - margin;
                y = centerY - height / 2;
                break;
            default:
                x = centerX - width / 2;
                y = location[1] - height - margin;
                break;
        }
        x = Math.max(0, Math.min(x, screenWidth - width));
        y = Math.max(0, Math.min(y, screenHeight - height));
        boolean vertical = direction == BubbleStyle.ArrowDirection.Up || direction == BubbleStyle.ArrowDirection.Down;
        bubbleView.setArrowCenter(vertical ? centerX - x : centerY - y);
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        if (delayMillis > 0) {
            contentView.removeCallbacks(dismissLater);
            contentView.postDelayed(dismissLater, delayMillis);
        }
    }
}
