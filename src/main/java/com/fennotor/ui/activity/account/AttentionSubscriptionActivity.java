/*
 * Screen with no logic of its own: the annotation binds it to AttentionSubscriptionDelegate, and
 * newInstance starts it from any context. CashAccountActivity opens it when isBindOpenId is not 1.
 */
package com.fennotor.ui.activity.account;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.ui.view.AttentionSubscriptionDelegate;

/**
 * @Description: 关注订阅号
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = AttentionSubscriptionDelegate.class)
public class AttentionSubscriptionActivity extends BaseActivity<AttentionSubscriptionDelegate> {

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, AttentionSubscriptionActivity.class));
    }
}
