/*
 * Shows a course's name and cover: the static launcher packs both into the starting Intent, and
 * setup reads them back and passes them to the view delegate.
 */
package com.fennotor.ui.activity.koi;

import android.content.Context;
import android.content.Intent;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.ui.view.ActivationCodeDelegate;

@ViewBinderRouter(dataBinder = {}, viewDelegate = ActivationCodeDelegate.class)
public class ActivationCodeActivity extends BaseActivity<ActivationCodeDelegate> {

    private String courseName;
    private String courseCover;

    public static void newInstance(Context context, String courseName, String courseCover) {
        Intent intent = new Intent(context, ActivationCodeActivity.class);
        // These extra keys must match those read in initBasics, or the values arrive as null.
        intent.putExtra("intent_01", courseName);
        intent.putExtra("intent_02", courseCover);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Null if the activity was started without these extras.
        courseName = getIntent().getStringExtra("intent_01");
        courseCover = getIntent().getStringExtra("intent_02");
        getViewDelegate().setData(courseName, courseCover);
    }
}
