package com.fennotor.impl;

import android.os.Bundle;

/**
 * Fragments read arguments through getBundle and report back through onTransmit with a code.
 */
public interface MatchSeeMoreImpl {
    /**
     * 获取参数 参数封装到bundle传给fragment
     * @return bundle类型
     */
    Bundle getBundle();

    /**
     * 通知刷新，如果是刷新当前fragment则取id
     * @param code
     * @param bundle
     */
    void onTransmit(int code, Bundle bundle);
}
