/*
 * Callback passing assessment data to the parent as a JSON string.
 */
package com.fennotor.impl;

/**
 * 测评回传数据给父布局
 */
public interface FragmentCallBackImpl {

    void onClick(String strJson);

}
