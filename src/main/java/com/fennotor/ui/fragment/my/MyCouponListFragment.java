/*
 * Shows a field for a redemption code and hands any non-empty code to the host activity through
 * FragmentCallBackImpl; the fragment does not redeem codes itself. The host context must implement
 * that interface, because onAttach casts it. A second button opens a dialog listing the exchange
 * rules from a string array.
 */
package com.fennotor.ui.fragment.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.impl.FragmentCallBackImpl;
import com.fennotor.ui.view.MyCouponListDelegate;
import com.fennotor.utils.manager.DialogManager;

/**
 * describe:兑换券列表
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = MyCouponListDelegate.class)
public class MyCouponListFragment extends LazyloadFragment<MyCouponListDelegate> implements View.OnClickListener {
    // Set in onAttach from the host context and used when the exchange button is tapped.
    private FragmentCallBackImpl callBack;

    public static MyCouponListFragment newInstance() {
        return new MyCouponListFragment();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // One listener handles both the exchange button and the rules button, and onClick tells
        // them apart by view id.
        getViewDelegate().setOnClickListener(this, R.id.tv_exchange,R.id.tv_exchange_rule);
    }

    @Override
    protected void initBasic() {
        super.initBasic();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_exchange:
                // The text is not trimmed, so a code made only of spaces passes the empty check
                // and is forwarded.
                String str_code = getViewDelegate().getEt_search().getText().toString();
                if (TextUtils.isEmpty(str_code)) {
                    toast("请输入兑换码");
                    return;
                }
                if (callBack != null) {
                    callBack.onClick(str_code);
                }
                break;
            case R.id.tv_exchange_rule:
                // Shows the exchange_code_use_rule string array in a dialog built by
                // DialogManager.
                DialogManager.showKoiCashBackRuleDialog(getActivity(),getResources().getStringArray(R.array.exchange_code_use_rule),2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement FragmentCallBackImpl.
        callBack = (FragmentCallBackImpl) context;
    }
}
