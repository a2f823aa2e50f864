/*
 * Shows a list of OneYuanExchangeBean items handed in by the caller and opens
 * TrainCourseDetailActivity for the tapped one, passing along the order id this screen was started
 * with. newInstance puts the list and order id into the Intent, initBasics reads them back and
 * gives the list to the delegate, and the item-click listener looks up the same list by position.
 */
package com.fennotor.ui.activity.koi;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.koi.OneYuanExchangeBean;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.ui.view.OneYuanExchangeDelegate;

import java.util.ArrayList;

@ViewBinderRouter(viewDelegate = OneYuanExchangeDelegate.class)
public class OneYuanExchangeActivity extends BaseActivity<OneYuanExchangeDelegate> {

    private ArrayList<OneYuanExchangeBean> arrayList;
    private long orderId;

    /**
     * Callers should start the screen through this method, because initBasics reads the extras
     * back under the same "intent_01" and "intent_02" keys.
     */
    public static void newInstance(Context context, ArrayList<OneYuanExchangeBean> arrayList, long orderId) {
        Intent intent = new Intent(context, OneYuanExchangeActivity.class);
        intent.putExtra("intent_01", arrayList);
        intent.putExtra("intent_02", orderId);
        context.startActivity(intent);
    }


    @Override
    protected void initBasics() {
        super.initBasics();
        arrayList = (ArrayList<OneYuanExchangeBean>) getIntent().getSerializableExtra("intent_01");
        // Defaults to -1 when no order id was passed, and that -1 is then forwarded unchanged to
        // TrainCourseDetailActivity on item clicks.
        orderId = getIntent().getLongExtra("intent_02", -1L);
        getViewDelegate().setData(arrayList);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getOneYuanExchangeAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrainCourseDetailActivity.newInstance(OneYuanExchangeActivity.this, arrayList.get(position).getId(), orderId);
            }
        });
    }

}
