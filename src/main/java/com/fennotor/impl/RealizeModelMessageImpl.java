package com.fennotor.impl;

import android.os.Bundle;

/**
 * 跑马灯消息监听事件
 */
public interface RealizeModelMessageImpl {
    /**
     * 通知更新 1活动
     * @param code
     * @param bundle
     */
    void onTransmit(int code, Bundle bundle);
}
