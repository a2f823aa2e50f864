/*
 * Opens a tabbed screen whose starting tab comes from the caller. newInstance puts the index into
 * the intent under "intent_01", and initBasics reads it back and hands it to the delegate before
 * loading notices into the marquee view.
 */
package com.fennotor.ui.activity.darennew;

import android.content.Context;
import android.content.Intent;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.ui.view.DarenTypeDelegate;
import com.fennotor.view.widget.other.CustomMarqueeView;

@ViewBinderRouter(dataBinder = {}, viewDelegate = DarenTypeDelegate.class)
public class DarenTypeActivity extends BaseActivity<DarenTypeDelegate> {
    private int index;

    public static void newInstance(Context context, int index) {
        Intent intent = new Intent(context, DarenTypeActivity.class);
        intent.putExtra("intent_01", index);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Falls back to tab 0 when the extra is missing.
        index = getIntent().getIntExtra("intent_01", 0);
        getViewDelegate().setTabData(index);
        getViewDelegate().getNoticeDtoList((CustomMarqueeView) getViewDelegate().get(R.id.marquee_view),19);
    }
}
