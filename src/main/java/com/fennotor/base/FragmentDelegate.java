/*
 * Adds a settable Fragment reference to LazyloadDelegate and leaves initView abstract, so each
 * concrete delegate must build its own view.
 */
package com.fennotor.base;

import androidx.fragment.app.Fragment;

import com.fennotor.base.library.view.IFragmentDelegate;
import com.fennotor.base.view.LazyloadDelegate;

public abstract class FragmentDelegate extends LazyloadDelegate implements IFragmentDelegate {
    /**
     * Null until setFragment is called; getFragment returns whatever was set last.
     */
    private Fragment fragment;
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public abstract  void initView();
}
