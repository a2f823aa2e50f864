/*
 * Spaces grid items by space pixels between columns and between rows, and paints those gaps in a
 * color resource. getItemOffsets splits each row's horizontal gaps among its columns so that all
 * cells keep the same width. onDraw then fills the areas left beside and above each child.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线：列与列、行与行之间留出 space 像素，用给定颜色资源填充
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final Paint paint = new Paint();

    public DividerGridItemDecoration(Context context, int space, int colorRes) {
        this.space = space;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any layout manager that is not a grid is treated as a single column.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, get no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Left plus right always equals space minus space / spanCount, so every cell loses the
        // same width; e.g. space 12 with 3 columns gives column 0 left 0 and right 8, column 1
        // left 4 and right 4, and column 2 left 8 and right 0.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Only rows after the first get a top gap.
        outRect.top = position >= spanCount ? space : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Decorated bounds include the offsets, so the strips between them and the child's own
            // edges are exactly the left, right and top gaps.
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(child.getLeft(), bounds.top, child.getRight(), child.getTop(), paint);
        }
    }
}
