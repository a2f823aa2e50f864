/*
 * Hosts a screen whose work is all done by its view delegate. The activity forwards resume, pause
 * and destroy to the delegate and maps four controls to delegate calls. newInstance starts it with
 * no extras.
 */
package com.fennotor.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.ui.view.CommunityRecordDelegate;

@ViewBinderRouter(dataBinder = {}, viewDelegate = CommunityRecordDelegate.class)
public class CommunityRecordActivity extends BaseActivity<CommunityRecordDelegate> implements View.OnClickListener {

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, CommunityRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Registers the four controls handled by onClick.
        getViewDelegate().setOnClickListener(this, R.id.iv_close, R.id.iv_choice, R.id.iv_facing, R.id.tv_flash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The delegate resumes after the activity, and it pauses and is destroyed before the
        // activity, so its work stays inside the activity's own lifecycle.
        getViewDelegate().onResume();
    }

    @Override
    protected void onPause() {
        getViewDelegate().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        getViewDelegate().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each control maps to one delegate method, and other ids are ignored.
        switch (v.getId()) {
            case R.id.iv_close:
                getViewDelegate().onClose();
                break;
            case R.id.iv_choice:
                getViewDelegate().onChoice();
                break;
            case R.id.iv_facing:
                getViewDelegate().onFacing();
                break;
            case R.id.tv_flash:
                getViewDelegate().onFlash();
                break;
        }
    }
}
