/*
 * Opens the comments list screen; the delegate named in the annotation supplies the view, and this
 * class adds only a launcher.
 */
package com.fennotor.ui.activity.mine;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.ui.view.MyCommentsListDelagate;

// 消息管理 评论 列表
@ViewBinderRouter(dataBinder = {}, viewDelegate = MyCommentsListDelagate.class)
public class MyCommentsListActivity extends BaseActivity<MyCommentsListDelagate> {

    // Starts the screen with no extras, so it takes no arguments.
    public static void  newInstance(Context context)
    {
        Intent intent = new Intent(context,MyCommentsListActivity.class);
        context.startActivity(intent);
    }
}
