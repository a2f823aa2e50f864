/*
 * Implements DataBinder pairing MainDelegate with TestBean; notifyModelChange has an empty body,
 * so it changes nothing.
 */
package com.fennotor.ui.dataBinders;

import com.fennotor.base.library.databinder.DataBinder;
import com.fennotor.bean.other.TestBean;
import com.fennotor.ui.view.MainDelegate;

public class AircleDataBinder implements DataBinder<MainDelegate, TestBean> {
    @Override
    public void notifyModelChange(MainDelegate dataView, TestBean model) {
    }
}
