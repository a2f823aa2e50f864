/*
 * Groups RecyclerView rows by the text the callback returns for each adapter position.
 * getItemOffsets reserves a header-high gap above each row whose text differs from the row before,
 * onDraw paints a header into each gap, and onDrawOver paints a sticky header for the top visible
 * row. Grouping compares only neighbors, so rows must be ordered by group.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.comm.Res;
import com.fennotor.utils.other.DisplayUtil;

public class SectionDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private Paint linePaint;
    private Paint.FontMetrics fontMetrics;//画笔外框的尺寸
    private TextPaint textPaint;
    private Rect text_rect = new Rect();
    private int itemDecorationHeight;//title的高
    private float itemDecorationPadding;
    /**
     * Taken from the screen, not the RecyclerView, so headers span the full display width.
     */
    private int wight;//屏幕的宽度
    private ObtainTextCallback callback;

    private float textSize;//title文字大小

    public SectionDecoration(Context context, SectionDecoration.ObtainTextCallback callback) {
        wight = context.getResources().getDisplayMetrics().widthPixels;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setColor(Res.getRes().getColor(R.color.white));
        // Header height 40 dp and text inset 15 dp, converted to pixels once.
        itemDecorationHeight = DisplayUtil.dip2px(context, 40f);
        itemDecorationPadding = DisplayUtil.dip2px(context, 15f);
        this.callback = callback;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        linePaint.setColor(Res.getRes().getColor(R.color.color_f5f5f5));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setColor(Res.getRes().getColor(R.color.color_333333));
        textPaint.setTextAlign(Paint.Align.LEFT);

        textSize = DisplayUtil.dip2px(context, 15f);
        textPaint.setTextSize(textSize);
        fontMetrics = new Paint.FontMetrics();
        textPaint.getFontMetrics(fontMetrics);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            // headerTop is the top of the header space reserved above the child.
            int headerTop = view.getTop() - itemDecorationHeight;
            final int position = parent.getChildAdapterPosition(view);
            final String text = callback.getText(position);
            textPaint.getTextBounds(text, 0, text.length(), text_rect);
            if (isFirstInGroup(position)) {
                canvas.drawRect(0, headerTop, wight, view.getTop(), paint);
                // The baseline sits half a text size below the header's middle: with a 120 px
                // header, 45 px text and headerTop 0 it is 60 + 22.5 = 82.5.
                canvas.drawText(text, itemDecorationPadding,
                        headerTop + itemDecorationHeight / 2 + textSize / 2, textPaint);
                canvas.drawLine(0, view.getTop()-2, wight, view.getTop() , linePaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        View view = parent.getChildAt(0);
        if (view != null) {
            int positionOver = parent.getChildAdapterPosition(view);
            String textOver = callback.getText(positionOver);
            // When the top row's bottom is within the header height and the next row starts a new
            // group, the sticky header is cut to end at that bottom, so the next header pushes it
            // away. With a 120 px header and the bottom at 90, it spans 0 to 90 with text centered
            // near 45.
            if (view.getBottom() <= itemDecorationHeight &&
                    isFirstInGroup(positionOver + 1)) {
                canvas.drawRect(0, 0, wight, view.getBottom(), paint);
                canvas.drawText(textOver,
                        itemDecorationPadding, view.getBottom() / 2 + textSize / 2, textPaint);
                canvas.drawLine(0, view.getBottom()-2, wight, view.getBottom() , linePaint);
            } else {
                canvas.drawRect(0, 0, wight, itemDecorationHeight, paint);
                canvas.drawText(textOver,
                        itemDecorationPadding, itemDecorationHeight / 2 + textSize / 2, textPaint);
                canvas.drawLine(0, itemDecorationHeight-2, wight, itemDecorationHeight , linePaint);

            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Rows that continue a group get no extra top offset.
        if (isFirstInGroup(position)) {
            outRect.top = itemDecorationHeight;
        }
    }

    /**
     * 判斷是否是該組的第一條數據
     */
    private boolean isFirstInGroup(int pos) {
        // Position 0 always starts a group; later positions call equals on the previous row's
        // text, so the callback must not return null.
        if (pos == 0) {
            return true;
        } else {
            String preCityName = callback.getText(pos - 1);
            String tempCityName = callback.getText(pos);
            return !preCityName.equals(tempCityName);
        }
    }

    public interface ObtainTextCallback {
        String getText(int pos);
    }

}
