/*
 * Provides a base for vlayout delegate adapters that keep a list of items of type T and bind them
 * into holders of type V. The data methods (setNewData, addData, remove, setData, replaceData)
 * change mData and then notify the RecyclerView. onCreateViewHolder first stores the parent's
 * context and an inflater, then inflates mLayoutResId. It builds the holder by reflection from the
 * BaseViewHolder subtype found among the adapter's generic type arguments, and falls back to a
 * plain BaseViewHolder. onBindViewHolder passes each item and its position to convert, and the
 * helper factories and setLayoutHelperMargin prepare vlayout layouts with margins given in dp.
 */
package com.fennotor.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.app.MainApplication;
import com.fennotor.impl.VlayoutAdapterListeners;
import com.fennotor.utils.other.DisplayUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseVlayoutAdapter<T, V extends BaseViewHolder> extends DelegateAdapter.Adapter<V>  implements VlayoutAdapterListeners.AdapterPublicFunction<T, V>  {
    /**
     * This inflater and mContext below are assigned only in onCreateViewHolder and stay null until
     * it first runs; getItemView depends on the inflater, and dip2px uses the application context
     * while mContext is null.
     */
    protected LayoutInflater mLayoutInflater;
    protected Context mContext;
    protected int mLayoutResId;

    private VlayoutAdapterListeners.OnItemChildClickListener mOnItemChildClickListener;
    /**
     * Backs every position; a list passed to a constructor or setNewData is stored as is, not
     * copied, so later mutations here also change the caller's list, and null is replaced by an
     * empty list.
     */
    protected List<T> mData=new ArrayList<T>();
    /**
     * getItemViewType returns this for every position, so all rows of one adapter share a single
     * type unless setViewTypes changes it.
     */
    protected int itemViewTypes = 0;


    public BaseVlayoutAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseVlayoutAdapter(List<T> data) {
        this(0, data);
    }

    public BaseVlayoutAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (null == mData || null == data)
            return;
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewTypes;
    }

    public int getItemViewType() {
        return itemViewTypes;
    }
    public void setViewTypes(int ViewTypes) {
        this.itemViewTypes = ViewTypes;
    }

    public SingleLayoutHelper getSingleLayoutHelper() {
        return new SingleLayoutHelper();
    }

    public OnePlusNLayoutHelper getOnePlusNLayoutHelper(int i) {
        return new OnePlusNLayoutHelper(i);

    }

    public StickyLayoutHelper getStickyLayoutHelper() {
        return new StickyLayoutHelper();
    }

    public StaggeredGridLayoutHelper getStaggeredGridLayoutHelper() {
        return new StaggeredGridLayoutHelper();
    }

    public LinearLayoutHelper getLinearLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public GridLayoutHelper getGridLayoutHelper(int i) {
        return new GridLayoutHelper(i);
    }

    public FixLayoutHelper getFixLayoutHelper(int viewWidth, int viewHeight) {
        return new FixLayoutHelper(viewWidth, viewHeight);
    }

    public ScrollFixLayoutHelper getScrollFixLayoutHelper(int left, int top) {
        return new ScrollFixLayoutHelper(left, top);
    }

    public ColumnLayoutHelper getColumnLayoutHelper() {
        return new ColumnLayoutHelper();
    }

    /**
     * Parameters arrive as top, left, bottom, right in dp and are reordered for setMargin's left,
     * top, right, bottom; e.g. (h, 10, 0, 8, 0) gives a 10dp top and an 8dp bottom margin,
     * converted to pixels.
     */
    public LayoutHelper setLayoutHelperMargin(BaseLayoutHelper mLayoutHelper, int top, int left, int bottom, int right) {
        mLayoutHelper.setMargin(dip2px(left), dip2px(top), dip2px(right), dip2px(bottom));
        return mLayoutHelper;
    }

    /**
     * dp转换为px
     *
     * @param dpValue
     * @return
     */
    protected int dip2px(float dpValue) {
        if (null != mContext)
            return DisplayUtil.dip2px(mContext, dpValue);
        return DisplayUtil.dip2px(MainApplication.getApplication(), dpValue);
    }

    @Override
    public void remove(int position) {
        // The range update rebinds the rows that shifted up, so convert sees their new positions;
        // e.g. removing index 2 of 5 leaves 4 items and rebinds positions 2 and 3.
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    @Override
    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index);
    }

    @Override
    public void replaceData(Collection<? extends T> data) {
        // Skipped when the argument is mData itself, because clearing first would empty the source
        // before it is copied back.
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public List<T> getData() {
        return mData;
    }

    @Override
    public T getItem(int position) {
        // Indices at or past the end return null instead of throwing, so convert can receive a
        // null item.
        if (mData == null)
            return null;
        if (position < mData.size())
            return mData.get(position);

        return null;
    }

    /**
     * Sets the listener for clicks on item child views.
     *
     * @param onItemChildClickListener
     */
    public void setOnItemChildClickListener(VlayoutAdapterListeners.OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }


    public VlayoutAdapterListeners.OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        // These must be set before onCreateDefViewHolder, because getItemView inflates through
        // mLayoutInflater.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        V baseViewHolder = null;

        baseViewHolder = onCreateDefViewHolder(parent, viewType);

        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        T item = getItem(position);
        convert(holder, item, position);
    }

    /**
     * Ignores viewType and always inflates mLayoutResId; override this to choose a layout per
     * type.
     */
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected V createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * Creates the ViewHolder, using the BaseViewHolder subclass given as a type
     * argument in the class hierarchy when there is one.
     *
     * @param view view
     * @return new ViewHolder
     */
    protected V createBaseViewHolder(View view) {
        // Walks from the runtime class up through its superclasses until one names a
        // BaseViewHolder subtype as a type argument; e.g. FooAdapter extends
        // BaseVlayoutAdapter<Foo, FooHolder> yields FooHolder at the first step.
        Class temp = getClass();
        Class z = null;
        while (z == null && null != temp) {
            z = getInstancedGenericKClass(temp);
            temp = temp.getSuperclass();
        }
        V k;
        // 泛型擦除会导致z为null
        if (z == null) {
            k = (V) new BaseViewHolder(view);
        } else {
            k = createGenericKInstance(z, view);
        }
        // A reflective failure returns null, which also ends in a plain BaseViewHolder.
        return k != null ? k : (V) new BaseViewHolder(view);
    }

    /**
     * try to create Generic K instance
     *
     * @param z
     * @param view
     * @return
     */
    private V createGenericKInstance(Class z, View view) {
        try {
            Constructor constructor;
            // inner and unstatic class
            if (z.isMemberClass() && !Modifier.isStatic(z.getModifiers())){
                // A non-static inner class's constructor takes its enclosing instance first, so
                // the lookup asks for (runtime adapter class, View) and passes this as that
                // instance.
                constructor = z.getDeclaredConstructor(getClass(), View.class);
                constructor.setAccessible(true);
                return (V) constructor.newInstance(this, view);
            }else {
                constructor = z.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (V) constructor.newInstance(view);
            }
        } catch (NoSuchMethodException e) {
            // Every reflective failure is printed and falls through to return null.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * get generic parameter K
     *
     * @param z
     * @return
     */
    private Class getInstancedGenericKClass(Class z) {
        // Only z's direct generic superclass is checked; type arguments that are type variables or
        // parameterized types are not Class objects, so they are skipped and the caller moves one
        // level up.
        Type type = z.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type temp : types) {
                if (temp instanceof Class) {
                    if (BaseViewHolder.class.isAssignableFrom((Class<?>) temp)) {
                        return (Class<?>) temp;
                    }
                }
            }
        }
        return null;
    }


}
