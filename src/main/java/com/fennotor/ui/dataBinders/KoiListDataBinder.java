/*
 * Implements DataBinder pairing KoiListDelegate with ListBinder; notifyModelChange has an empty
 * body, so the delegate is never touched.
 */
package com.fennotor.ui.dataBinders;

import com.fennotor.base.library.databinder.DataBinder;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.ui.view.KoiListDelegate;

public class KoiListDataBinder implements DataBinder<KoiListDelegate, ListBinder> {
    @Override
    public void notifyModelChange(KoiListDelegate delegate, ListBinder model) {
    }
}
