/*
 * Pages are built through getView and kept for reuse: destroyItem detaches a page and stores it,
 * and instantiateItem hands a stored page to getView as convertView. getView gets null when
 * nothing is stored and must then create a view; otherwise it must rebind every field.
 */
package com.fennotor.adapter.train;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * PagerAdapter that builds pages like a list adapter: a page removed from the pager is kept and
 * handed back to getView as convertView for the next page.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final Deque<View> scrapViews = new ArrayDeque<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // push and poll both work at the head of the deque, so the page removed last is reused
        // first.
        View view = getView(position, scrapViews.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        scrapViews.push(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
