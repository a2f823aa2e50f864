/*
 * Starts this screen, optionally with an index extra that is handed to its view delegate, and
 * passes string callbacks received through FragmentCallBackImpl on to exchangeCommission.
 */
package com.fennotor.ui.activity.mine;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.impl.FragmentCallBackImpl;
import com.fennotor.ui.view.MyRedPacketDelagate;

/**
 * 我的红包
 */
@ViewBinderRouter(dataBinder = {}
        , viewDelegate = MyRedPacketDelagate.class)
public class MyRedPacketActivity extends BaseActivity<MyRedPacketDelagate>
    implements FragmentCallBackImpl {


    // Starts without the extra, so initBasics reads the default of -1.
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, MyRedPacketActivity.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
    }

    private int index;
    public static void newInstance(Context context, int index) {
        Intent intent = new Intent(context,MyRedPacketActivity.class);
        intent.putExtra("intent_01",index);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        // -1 is the fallback when the activity was started without the index extra.
        index = getIntent().getIntExtra("intent_01",-1);

        getViewDelegate().setIndex(index);

    }

    // FragmentCallBackImpl callback: the content string goes unchanged to exchangeCommission.
    @Override
    public void onClick(String content) {
        exchangeCommission(content);
    }
}
