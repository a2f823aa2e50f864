package com.fennotor.impl;

import android.os.Bundle;

/**
 * 播报回传接口
 */
public interface ModelActivityImpl {
    /**
     * 回传参数
     * @param adapterPosition 索引
     * @param bundle 参数
     */
    void onCallback(int adapterPosition, Bundle bundle);
}
