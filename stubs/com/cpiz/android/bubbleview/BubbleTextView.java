// Stand-in for BubbleView: a TextView drawn on a rounded bubble with an arrow on the side given by its ArrowDirection.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BubbleTextView extends AppCompatTextView implements BubbleStyle {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrowSize;
    private final float radius;
    private ArrowDirection direction = ArrowDirection.None;
    private int arrowCenter = -1;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Arrow size, corner radius and the white fill with grey border are fixed here, and attrs
        // only reach the TextView; the library's BubbleTextView reads its arrow, corner, fill and
        // border settings from XML attributes.
        float density = getResources().getDisplayMetrics().density;
        arrowSize = 6 * density;
        radius = 4 * density;
        paint.setStrokeWidth(density);
        setWillNotDraw(false);
    }

    @Override
    public void setArrowDirection(ArrowDirection direction) {
        int a = (int) arrowSize;
        setPadding(getPaddingLeft() - (this.direction == ArrowDirection.Left ? a : 0) + (direction == ArrowDirection.Left ? a : 0),
                getPaddingTop() - (this.direction == ArrowDirection.Up ? a : 0) + (direction == ArrowDirection.Up ? a : 0),
                getPaddingRight() - (this.direction == ArrowDirection.Right ? a : 0) + (direction == ArrowDirection.Right ? a : 0),
                getPaddingBottom() - (this.direction == ArrowDirection.Down ? a : 0) + (direction == ArrowDirection.Down ? a : 0));
        this.direction = direction;
        invalidate();
    }

    @Override
    public void setArrowCenter(int offset) {
        arrowCenter = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        RectF body = new RectF(direction == ArrowDirection.Left ? arrowSize : 0, direction == ArrowDirection.Up ? arrowSize : 0,
                w - (direction == ArrowDirection.Right ? arrowSize : 0), h - (direction == ArrowDirection.Down ? arrowSize : 0));
        path.reset();
        path.addRoundRect(body, radius, radius, Path.Direction.CW);
        boolean vertical = direction == ArrowDirection.Up || direction == ArrowDirection.Down;
        float center = arrowCenter >= 0 ? arrowCenter : (vertical ? w : h) / 2;
        center = Math.max(radius + arrowSize, Math.min(center, (vertical ? w : h) - radius - arrowSize));
        Path arrow = new Path();
        switch (direction) {
            case Down:
                arrow.moveTo(center - arrowSize, body.bottom);
                arrow.lineTo(center, h);
                arrow.lineTo(center + arrowSize, body.bottom);
                break;
            case Up:
                arrow.moveTo(center - arrowSize, body.top);
                arrow.lineTo(center, 0);
                arrow.lineTo(center + arrowSize, body.top);
                break;
            case Left:
                arrow.moveTo(body.left, center - arrowSize);
                arrow.lineTo(0, center);
                arrow.lineTo(body.left, center + arrowSize);
                break;
            case Right:
                arrow.moveTo(body.right, center - arrowSize);
                arrow.lineTo(w, center);
                arrow.lineTo(body.right, center + arrowSize);
                break;
            default:
                break;
        }
        arrow.close();
        path.addPath(arrow);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffffffff);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xffcccccc);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
