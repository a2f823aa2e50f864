/*
 * Opens a tabbed screen where tapping a tab only passes its position to the view delegate's
 * setTabIndex; the activity loads no data itself.
 */
package com.fennotor.ui.activity.daren;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.ui.view.IntegralTaskListDelegate;
import com.fennotor.view.widget.other.CustomTabCommonView;

@ViewBinderRouter(
    dataBinder = {},
    viewDelegate = IntegralTaskListDelegate.class)
public class IntegralTaskListActivity extends BaseActivity<IntegralTaskListDelegate> {
    public static void newInstance(Context context){
        context.startActivity(new Intent(context, IntegralTaskListActivity.class));
    }

    @Override
    protected void initBasics() {

    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getTab().setCommonListener(new CustomTabCommonView.onTabCommonListener() {
            @Override
            public void onClick(int position) {
                // The tapped position goes unchanged to the delegate, which decides what that tab
                // shows.
                getViewDelegate().setTabIndex(position);
            }
        });
    }
}
