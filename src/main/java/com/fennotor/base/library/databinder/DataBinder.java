package com.fennotor.base.library.databinder;

import com.fennotor.base.library.model.IModel;
import com.fennotor.base.library.view.IDelegate;

/**
 * Data和view的绑定
 */

public interface DataBinder<T extends IDelegate,D extends IModel> {
    /**
     * Model数据变化的时候，通知界面如何根新
     * @param delegate view的代理
     * @param data
     */
    void notifyModelChange(T delegate, D data);
}
