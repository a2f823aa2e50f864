/*
 * Opens the collection screen through newInstance; the class adds no code, so all its content
 * comes from MyCollectionDelagate, named as its view delegate.
 */
package com.fennotor.ui.activity.mine;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.ui.view.MyCollectionDelagate;

/**
 * 说明：我的收藏
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = MyCollectionDelagate.class)
public class MyCollectionActivity extends BaseActivity<MyCollectionDelagate> {
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, MyCollectionActivity.class));
    }
}
