package com.fennotor.view.widget.tablayout.listener;

/**
 * Tab 选中监听，即 FlycoTabLayout 的 OnTabSelectListener
 */
public interface OnTabSelectListener extends com.flyco.tablayout.listener.OnTabSelectListener {
}
