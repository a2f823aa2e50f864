/*
 * Caps a RecyclerView's measured height at a maxHeight read once from XML attributes. Whenever
 * that value is positive, onMeasure swaps the parent's height constraint for an at-most constraint
 * of that size.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;

public class MaxHeightRecyclerView extends RecyclerView {
    private int mMaxHeight;

    /**
     * This constructor reads no attributes, so mMaxHeight stays 0 and no cap applies.
     */
    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    /**
     * 初始化自定义属性
     *
     * @param context 上下文
     * @param attrs   自定义属性集合
     */
    private void initialize(Context context, AttributeSet attrs) {
        //得到rv的自定义属性集合
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        //获取设置的maxHeight
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
        //释放资源
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int finalHeightSpec = heightSpec;
        // A value of zero or less keeps the parent's spec; this covers the unset default and
        // layout constants such as wrap_content, which are negative. Example: a maxHeight of 300px
        // with a parent spec of EXACTLY 800 gives AT_MOST 300. The parent's own limit is dropped,
        // so a parent spec of AT_MOST 200 also becomes AT_MOST 300.
        if (mMaxHeight > 0) {
            //当mMaxHeight>0时，重新生成heightSpec
            finalHeightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight,MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, finalHeightSpec);
    }
}
