// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): hands each call on to the served com.gyf.immersionbar.ImmersionBar 3.2.2, which releases itself when its activity is destroyed, so destroy() has nothing left to do.
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {
    private final com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        this.bar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public ImmersionBar transparentBar() {
        bar.transparentBar();
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        bar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        bar.statusBarDarkFont(isDarkFont, statusAlpha);
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        bar.keyboardEnable(enable);
        return this;
    }

    public ImmersionBar keyboardMode(int keyboardMode) {
        bar.keyboardMode(keyboardMode);
        return this;
    }

    public void init() {
        bar.init();
    }

    public void destroy() {
    }
}
