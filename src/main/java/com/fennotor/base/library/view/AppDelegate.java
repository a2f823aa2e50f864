/*
 * Inflates a root layout and serves child views from a per-id cache. create must run before get,
 * setOnClickListener or getActivity, because all of them read rootView. The lifecycle hooks are
 * no-ops by default, so subclasses override only what they need.
 */
package com.fennotor.base.library.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/**
 * IDelegate 的基础实现：持有根布局，缓存 get(id) 查到的控件
 */
public abstract class AppDelegate implements IDelegate {

    /**
     * Cache keyed by view id; after clear, lookups go back to findViewById.
     */
    protected final SparseArray<View> mViews = new SparseArray<>();
    protected View rootView;

    public abstract int getRootLayoutId();

    @Override
    public void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is not added to container here; the caller
        // decides where it goes.
        rootView = inflater.inflate(getRootLayoutId(), container, false);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void initBaseView() {
    }

    @Override
    public void initWidget() {
    }

    @Override
    public void clear() {
        mViews.clear();
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getOptionsMenuId() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        View view = mViews.get(id);
        // Misses are not cached, so a missing id runs findViewById again on every call; before
        // create, get returns null.
        if (view == null && rootView != null) {
            view = rootView.findViewById(id);
            if (view != null)
                mViews.put(id, view);
        }
        // Unchecked cast: requesting the wrong view type throws ClassCastException in the caller.
        return (T) view;
    }

    public void setOnClickListener(View.OnClickListener listener, int... ids) {
        if (ids == null) return;
        for (int id : ids) {
            View view = get(id);
            if (view != null)
                view.setOnClickListener(listener);
        }
    }

    public FragmentActivity getActivity() {
        Context context = rootView.getContext();
        // Unwraps ContextWrapper layers until an Activity is reached; the cast below also requires
        // that Activity to be a FragmentActivity.
        while (!(context instanceof Activity) && context instanceof ContextWrapper)
            context = ((ContextWrapper) context).getBaseContext();
        return (FragmentActivity) context;
    }
}
