/*
 * Screen with no data of its own: after base setup it only calls the view delegate's argument-less
 * setData, so the delegate supplies all of its content.
 */
package com.fennotor.ui.activity.train;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.ui.view.TrainAllClassifyDelegate;

@ViewBinderRouter(dataBinder = {},viewDelegate = TrainAllClassifyDelegate.class)
public class TrainAllClassifyActivity extends BaseActivity <TrainAllClassifyDelegate>{
    @Override
    protected void initBasics() {
        super.initBasics();
        getViewDelegate().setData();
    }
}
