/*
 * Groups two callback contracts for vlayout-based adapters. One is a child-view click listener
 * that reports the adapter, the view and the position. The other is a generic adapter contract:
 * its layout-helper getters supply the vlayout LayoutHelper for a section, its data methods hold a
 * list of T, and convert binds one T into a holder of type V. The click listener is handed to the
 * adapter through setOnItemChildClickListener and can be read back through its getter.
 */
package com.fennotor.impl;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.ColumnLayoutHelper;
import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.OnePlusNLayoutHelper;
import com.alibaba.android.vlayout.layout.ScrollFixLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.fennotor.adapter.base.BaseVlayoutAdapter;

import java.util.Collection;
import java.util.List;

public class VlayoutAdapterListeners {
    /**
     * list 及item点击事件
     */
    public interface OnItemChildClickListener{
        /**
         * 回传事件
         * @param adapter
         * @param view 控件名
         * @param position 索引
         */
        void onItemChildClick(BaseVlayoutAdapter adapter, View view, int position);
    }

    /**
     * T is the item type held in the data list and returned by getItem; V is the holder type that
     * convert fills.
     */
    public interface AdapterPublicFunction<T, V> {
        //简单添加构造参数 Tag
        void setViewTypes(int viewType);
        /**
         * 返回单行线性布局
         * @return SingleLayoutHelper
         */
        SingleLayoutHelper getSingleLayoutHelper();

        /**
         * 返回多行网格布局
         * @param spanCount 行数
         * @return GridLayoutHelper
         */
        GridLayoutHelper getGridLayoutHelper(int spanCount);

        /**
         * 返回完全的流式布局，不同的View高度可以不一样
         * @return StaggeredGridLayoutHelper
         */
        StaggeredGridLayoutHelper getStaggeredGridLayoutHelper();

        /**
         * 返回多行固定列数布局
         * @return ColumnLayoutHelper
         */
        ColumnLayoutHelper getColumnLayoutHelper();
        /**
         * Any helper returned by these getters can be passed to setLayoutHelperMargin, which takes
         * its margins in top, left, bottom, right order, not the usual Android left, top, right,
         * bottom order.
         */
        LinearLayoutHelper getLinearLayoutHelper();
        /**
         * 返回多行不定的网格布局
         * @return OnePlusNLayoutHelper
         */
        OnePlusNLayoutHelper getOnePlusNLayoutHelper(int spanCount);

        /**
         * 返回layout，布局某个位置的view的时候会移动到屏幕顶部，直到该layout移除或者有其他layout的吸顶
         * @return StickyLayoutHelper
         */
        StickyLayoutHelper getStickyLayoutHelper();

        /**
         * 返回固定位置layout，布局放在indexInGrid位置
         * @return FixLayoutHelper
         */
        FixLayoutHelper getFixLayoutHelper(int width, int height);

        /**
         * 返回layout, 布局放在indexInGrid位置，但是能和不同的offsetTotal能产生动画
         * @return ScrollFixLayoutHelper
         */
        ScrollFixLayoutHelper getScrollFixLayoutHelper(int width, int height);

        /**
         * 设置外边距
         * @return LayoutHelper
         */
        LayoutHelper setLayoutHelperMargin(BaseLayoutHelper helper, int top, int left, int bottom, int right);

        /**
         * Binds item into the holder; adapterPosition is passed in as well, so the binding can
         * depend on the index.
         */
        void convert(V baseViewHolder, T item, int adapterPosition);

        List<T> getData();


        /**
         * The IntRange annotation lets lint flag negative positions; it adds no check at run time.
         */
        T getItem(@IntRange(from = 0L) int position);

        /**
         * Replaces the element at index with data, which the NonNull annotation marks as never
         * null.
         */
        void setData(@IntRange(from = 0L) int index, @NonNull T data);

        void addData(@NonNull T data);

        /**
         * Appends a whole list, where the overload above appends one item.
         */
        void addData(List<T> newData);

        void remove(@IntRange(from = 0L) int position);

        /**
         * Accepts any Collection of T or its subtypes, while setNewData below accepts only a
         * List<T>.
         */
        void replaceData(@NonNull Collection<? extends T> newData);

        void setNewData(List<T> data);

        /**
         * Takes no position, so it yields a single view type for the whole adapter rather than one
         * per item.
         */
        int getItemViewType();

        //设置Item点击事件监听
        void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener);
        OnItemChildClickListener getOnItemChildClickListener();
    }
}
