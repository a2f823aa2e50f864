/*
 * Implements DataBinder for ActivityListDelegate and ActivityListBean with an empty
 * notifyModelChange, so a model change leaves the view as it is.
 */
package com.fennotor.ui.dataBinders;

import com.fennotor.base.library.databinder.DataBinder;
import com.fennotor.bean.activity.ActivityListBean;
import com.fennotor.ui.view.ActivityListDelegate;

public class ActivityListDataBinder implements DataBinder<ActivityListDelegate, ActivityListBean> {

    @Override
    public void notifyModelChange(ActivityListDelegate dataView, ActivityListBean model) {
    }

}
