/*
 * Opens a screen whose layout and behaviour come from MakeMoneyDelegate, the view delegate named
 * in the ViewBinderRouter annotation. The activity's own work is to record the Umeng "get_money"
 * event.
 */
package com.fennotor.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.ui.view.MakeMoneyDelegate;
import com.umeng.analytics.MobclickAgent;

@ViewBinderRouter(dataBinder = {},viewDelegate = MakeMoneyDelegate.class)
public class MakeMoneyActivity extends BaseActivity<MakeMoneyDelegate> {
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, MakeMoneyActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // The analytics event is sent each time initBasics runs, after the base setup.
        MobclickAgent.onEvent(this, "get_money");

    }
}
