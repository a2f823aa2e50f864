/*
 * Binds ButterKnife views on the existing root view, then calls initView, leaving lazyLoad
 * abstract.
 */
package com.fennotor.base.view;

import butterknife.ButterKnife;

public abstract class LazyloadDelegate extends BaseDelegate {

    @Override
    public void initBaseView() {
        ButterKnife.bind(this, getRootView());
        initView();
    }
    public abstract void initView();

    public abstract void lazyLoad();

}
