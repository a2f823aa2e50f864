package com.fennotor.base.library.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

/**
 * IDelegate view层接口
 */

public interface IDelegate {
    /**
     * 绑定需要多少xml布局
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    /**
     * 获取整个的view
     *
     * @return
     */
    View getRootView();
    /**
     * 在Activity中获取控件的初始方法,注意,必须
     */
    void initBaseView();
    /**
     * 添加监听器
     */
    void initWidget();

    /**
     * 处理释放的Bug
     */
    void clear();

    /**
     * 获取Toolbar
     */
    Toolbar getToolbar();

    /**
     * Returns the menu resource id. This interface defines no value meaning "no menu"; that choice
     * is left to implementations.
     */
    int getOptionsMenuId();
}
