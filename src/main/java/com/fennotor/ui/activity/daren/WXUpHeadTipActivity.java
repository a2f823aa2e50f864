/*
 * Opens a static help screen for the QR code upload page, whose layout and content come entirely
 * from WXUpHeadTipDelegate; it reads no extras and makes no requests.
 */
package com.fennotor.ui.activity.daren;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.ui.view.WXUpHeadTipDelegate;

@ViewBinderRouter(dataBinder = {},
                    viewDelegate = WXUpHeadTipDelegate.class)
public class WXUpHeadTipActivity extends BaseActivity<WXUpHeadTipDelegate> {
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, WXUpHeadTipActivity.class);
        context.startActivity(intent);
    }
}
