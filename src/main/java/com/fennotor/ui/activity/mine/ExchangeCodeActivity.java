/*
 * Lets the user type a redemption code and submit it. bindEvenListener registers this activity as
 * the click listener for the exchange button and the rule row. The right title button opens a rule
 * dialog built from the exchange_code_use_rule strings. In onClick only the exchange button acts:
 * an empty field shows a prompt toast, and any other text goes to exchangeCommission.
 */
package com.fennotor.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.ui.view.ExchangeCodeDelagate;
import com.fennotor.utils.manager.DialogManager;

/**
 * 说明：兑换码
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = ExchangeCodeDelagate.class)
public class ExchangeCodeActivity extends BaseActivity<ExchangeCodeDelagate> implements View.OnClickListener {
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, ExchangeCodeActivity.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.iv_exchange,R.id.rel_rule);

        getViewDelegate().setRightTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog lists each entry of the exchange_code_use_rule string array.
                DialogManager.showKoiCashBackRuleDialog(ExchangeCodeActivity.this, getResources().getStringArray(R.array.exchange_code_use_rule), 2);
            }
        });

    }

    @Override
    protected void initBasics() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_exchange:
                // The text is sent exactly as typed. Only a completely empty field is rejected, so
                // text made only of spaces still passes.
                String trim = getViewDelegate().getEt_search().getText().toString();
                if (TextUtils.isEmpty(trim)) {
                    toast("请输入兑换码");
                    return;
                }
                exchangeCommission(trim);
                break;
        }
    }
}
