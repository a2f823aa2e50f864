/*
 * Shows one message: newInstance puts the MessageListBean under "intent_01" and starts the
 * activity, and initBasics reads it back for the view delegate.
 */
package com.fennotor.ui.activity.message;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.my.MessageListBean;
import com.fennotor.ui.view.MessageDetailsDelegate;

@ViewBinderRouter(viewDelegate = MessageDetailsDelegate.class, dataBinder = {})
public class MessageDetailsActivity extends BaseActivity<MessageDetailsDelegate> {

    public static void newInstance(Context context, MessageListBean bean) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtra("intent_01", bean);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();

        // The key must match the one newInstance writes, and if another type is stored under it,
        // this cast throws ClassCastException.
        getViewDelegate().setData((MessageListBean) getIntent().getSerializableExtra("intent_01"));
    }
}
