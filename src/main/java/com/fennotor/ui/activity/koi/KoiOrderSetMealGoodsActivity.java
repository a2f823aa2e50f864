/*
 * Shows the shipping side of one pack item passed in as a serialized extra. Tapping the express
 * row opens tracking, and tapping the address tip opens customer service. initBasics must store
 * the item before any click, because the click handler reads it.
 */
package com.fennotor.ui.activity.koi;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.koi.KoiOrderSetMealDetailsBean;
import com.fennotor.ui.view.KoiOrderSetMealGoodsDelagate;
import com.fennotor.utils.manager.DialogManager;

@ViewBinderRouter(dataBinder = {}, viewDelegate = KoiOrderSetMealGoodsDelagate.class)
public class KoiOrderSetMealGoodsActivity extends BaseActivity<KoiOrderSetMealGoodsDelagate> implements View.OnClickListener {

    private KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean;

    public static void newInstance(Context mContext, KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean) {
        Intent intent = new Intent(mContext, KoiOrderSetMealGoodsActivity.class);
        // Uses the "intent_01" key that initBasics reads back.
        intent.putExtra("intent_01", bean);
        mContext.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.rel_express_info, R.id.tv_address_tip);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        bean = (KoiOrderSetMealDetailsBean.OrderPackListDtosBean) getIntent().getSerializableExtra("intent_01");

        // The delegate renders everything from the item; this activity keeps it only for the click
        // handlers.
        getViewDelegate().initData(bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_express_info:
                //物流详情
                if (bean.getCourierStatus() == 2)
                    MyExpressProgressActivity.newInstance(this, bean.getPackAppointmentId());
                break;
            case R.id.tv_address_tip:
                //联系客服
                DialogManager.sendCustomerServiceDialog(this, getRes());
                break;
        }
    }
}
