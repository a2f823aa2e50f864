/*
 * Implements DataBinder for ActivityDetailDelegate and ActivityDetailBean with an empty
 * notifyModelChange, so a model change leaves the view as it is.
 */
package com.fennotor.ui.dataBinders;

import com.fennotor.base.library.databinder.DataBinder;
import com.fennotor.bean.other.ActivityDetailBean;
import com.fennotor.ui.view.ActivityDetailDelegate;

public class ActivityDetailDataBinder implements DataBinder<ActivityDetailDelegate, ActivityDetailBean> {
    @Override
    public void notifyModelChange(ActivityDetailDelegate dataView, ActivityDetailBean model) {
    }
}
