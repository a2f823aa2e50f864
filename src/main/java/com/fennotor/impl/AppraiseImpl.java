package com.fennotor.impl;

import android.os.Bundle;

/**
 * 与fragment 传值用
 */
public interface AppraiseImpl {
    /**
     * 获取参数 参数封装到bundle传给fragment
     * @return bundle类型
     */
    Bundle getBundle();

    /**
     * 更新成功返回主页面后刷新
     * @param code
     * @param bundle
     */
    void onTransmit(int code, Bundle bundle);
}
