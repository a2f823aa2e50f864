/*
 * Handles a tap on the splash advert. When the activity has a loaded guide record, it stores that
 * ad's type and data as a click record in the activity's event bean.
 */
package com.fennotor.ui.activity.other;

import android.view.View;

import com.fennotor.bean.main.EventalizationBean;
import com.fennotor.utils.aop.annotation.SingleClick;

class AdClickListener implements View.OnClickListener {

    final GuidePagesActivity activity;

    AdClickListener(GuidePagesActivity activity) {this.activity = activity;}
    @Override
    @SingleClick
    public void onClick(View view) {

        if (activity.guideBean != null) {
            activity.adClicksBean=new EventalizationBean.AdClicksBean();
            activity.adClicksBean.setAdvType(activity.guideBean.getAdvType());
            activity.adClicksBean.setClickdata(activity.guideBean.getData());
            activity.eventalizationBean.setAdClicksBean(activity.adClicksBean);
        }

        // Runs even when guideBean is null, so any tap on the advert leaves the splash.
        activity.openMainPage();
    }
}
