/*
 * TextView that handles clickable spans itself: a press and release on a span's text run that
 * span's onClick. Any other touch goes to the normal TextView handling, so the view's own click
 * listener still works. spanAt turns the touch point into a character offset through the current
 * Layout.
 */
package com.fennotor.view.widget.ClickTextView;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字中的链接可点击，点在链接以外时照常作为整个 View（或其父 View）的点击
 */
public class ClickAndLinkTextView extends AppCompatTextView {

    public ClickAndLinkTextView(Context context) {
        super(context);
    }

    public ClickAndLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && getText() instanceof Spanned) {
            ClickableSpan span = spanAt(event.getX(), event.getY());
            if (span != null) {
                if (action == MotionEvent.ACTION_UP) {
                    span.onClick(this);
                }
                // DOWN on a span is consumed as well, so the matching UP is delivered to this
                // view.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private ClickableSpan spanAt(float x, float y) {
        Layout layout = getLayout();
        if (layout == null) {
            return null;
        }
        // Converts view coordinates to layout coordinates by removing the padding and adding the
        // scroll.
        int line = layout.getLineForVertical((int) y - getTotalPaddingTop() + getScrollY());
        float lineX = x - getTotalPaddingLeft() + getScrollX();
        // Touches beside a line's text, e.g. in the blank area right of a short last line, are
        // rejected; otherwise getOffsetForHorizontal would snap them to the nearest character and
        // fire its span.
        if (lineX < layout.getLineLeft(line) || lineX > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, lineX);
        ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
        // Where spans overlap, the first one returned wins.
        return spans.length > 0 ? spans[0] : null;
    }
}
