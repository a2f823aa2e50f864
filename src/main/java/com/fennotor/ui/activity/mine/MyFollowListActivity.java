/*
 * Opens a follow list and picks the pager page from a static type. newInstance writes userId and
 * type into static fields before starting the activity, and initBasics reads type, so the values
 * are shared by every instance and the last call wins.
 */
package com.fennotor.ui.activity.mine;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.ui.view.MyFollowListDelegate;

@ViewBinderRouter(dataBinder = {}, viewDelegate = MyFollowListDelegate.class)
public class MyFollowListActivity extends BaseActivity<MyFollowListDelegate> {

     public static long userId = -1;
     public static int type = 0;

    public static void newInstance(Context mContext, long userid , int type) {
        Intent  intent = new Intent(mContext,MyFollowListActivity.class);
        MyFollowListActivity.userId = userid;
        MyFollowListActivity.type = type;
        mContext.startActivity(intent);
    }


    @Override
    protected void initBasics() {
        super.initBasics();
        getViewDelegate().setViewPagerIndex(type);
    }
}
