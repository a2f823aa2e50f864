/*
 * Supplies a fixed number of tab pages, titles taken from the list and fragments from the
 * TabPagerListener. count is the page count, so titles needs at least count entries.
 */
package com.fennotor.adapter.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tab pages with fixed titles; the page fragments come from the listener (the screen that holds
 * them), which must be set before the pager asks for a page.
 */
public class CommonTabPagerAdapter extends FragmentPagerAdapter {

    private int count;
    private List<String> titles;
    private TabPagerListener listener;

    public CommonTabPagerAdapter(FragmentManager fm, int count, List<String> titles, Context context) {
        super(fm);
        this.count = count;
        this.titles = titles;
    }

    public void setListener(TabPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only for a position whose fragment the
        // FragmentManager doesn't already hold, so the listener is asked once per page, not on
        // every swipe.
        return listener.getFragment(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public interface TabPagerListener {
        Fragment getFragment(int position);
    }
}
