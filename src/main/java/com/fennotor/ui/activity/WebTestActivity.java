/*
 * Screen that reads a link typed into the delegate and opens it in WebViewActivity when the button
 * is tapped. An empty entry only shows a prompt.
 */
package com.fennotor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.view.WebTestDelegate;

@ViewBinderRouter(dataBinder = {}, viewDelegate = WebTestDelegate.class)
public class WebTestActivity extends BaseActivity<WebTestDelegate> implements View.OnClickListener {


    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, WebTestActivity.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Only btn_txt is registered, so onClick needs no view-id check.
        getViewDelegate().setOnClickListener(this, R.id.btn_txt);
    }

    @Override
    public void onClick(View v) {
        // Empty or null text stops here with a toast asking for a link, so WebViewActivity never
        // gets an empty URL.
        if (TextUtils.isEmpty(getViewDelegate().getWebViewTxt())) {
            toast("请输入链接");
            return;
        }
        WebViewActivity.newInstance(this, getViewDelegate().getWebViewTxt());
    }
}
