/*
 * Screen holding a goods-source id from its launch intent, with two buttons: back just closes it,
 * and details opens SourceProgressActivity for the same id and then closes it.
 */
package com.fennotor.ui.activity.source;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.ui.view.SourceSubmitSuccessDelegate;

@ViewBinderRouter(dataBinder = {},viewDelegate = SourceSubmitSuccessDelegate.class)
public class SourceSubmitSuccessActivity extends BaseActivity <SourceSubmitSuccessDelegate> implements View.OnClickListener {

    /**
     * 具体供应信息id
     */
    private long goodsSourceId;

    public static void newInstance(Context context,long goodsSourceId){
        Intent intent = new Intent(context,SourceSubmitSuccessActivity.class);
        intent.putExtra("intent_01",goodsSourceId);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Both button ids are routed to this activity's onClick, so a new button needs its id
        // added here and a matching case there.
        getViewDelegate().setOnClickListener(this,R.id.btn_back,R.id.btn_details);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        goodsSourceId = getIntent().getLongExtra("intent_01",-1);
        // A missing extra reads as -1 and closes the screen.
        if (goodsSourceId<0) finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_details:
                SourceProgressActivity.newInstance(this,goodsSourceId);
                // Finishing after starting the progress screen replaces this screen instead of
                // leaving it beneath.
                finish();
                break;
        }
    }

}
