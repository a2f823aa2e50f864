/*
 * Click callback carrying the clicked View and its position index.
 */
package com.fennotor.impl;

import android.view.View;

/**
 * 点击事件回传接口
 */
public interface OnViewClickListeners {
    void onClick(View view, int position);
}
