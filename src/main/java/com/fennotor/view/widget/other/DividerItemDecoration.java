/*
 * Adds a divider of dividerHeight pixels after each item and paints it in dividerColor, a color
 * value rather than a resource. Orientation 0 places it to the right, 1 below and 2 in both
 * places. getItemOffsets reserves the room and onDraw fills it.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线：orientation 0 为横向列表（右侧），1 为纵向列表（底部），2 为网格（右侧和底部）
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any value other than 1 reserves a right gap and any value other than 0 a bottom gap,
        // matching the tests in onDraw.
        outRect.set(0, 0, orientation != 1 ? dividerHeight : 0, orientation != 0 ? dividerHeight : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation != 1) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerHeight, child.getBottom(), paint);
            }
            if (orientation != 0) {
                // In grid mode the bottom strip also runs under the right divider, so the corner
                // below and to the right of each item gets filled.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (orientation == 2 ? dividerHeight : 0),
                        child.getBottom() + dividerHeight, paint);
            }
        }
    }
}
