/*
 * Shows one gift coupon's details and lets the user copy its code or pass code, or open its
 * exchange link. initBasics reads the coupon id from the intent and requests the details. The
 * success callback stores the result in coupon and hands it to the delegate, and onClick does
 * nothing until coupon is set.
 */
package com.fennotor.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.my.CouponDetailsBean;
import com.fennotor.comm.WebUrl;
import com.fennotor.ui.view.MyCouponDetailsDelegate;
import com.fennotor.utils.other.FileUtils;
import com.lzy.okgo.request.base.Request;

// 礼品详情界面
@ViewBinderRouter(dataBinder = {}, viewDelegate = MyCouponDetailsDelegate.class)
public class MyCouponDetailsActivity extends BaseActivity<MyCouponDetailsDelegate> implements View.OnClickListener {

    // Coupon id read from the "intent_01" extra, or -1 when the extra is absent; it is sent as
    // giftCouponId.
    private long orderId;
    // Null until the details request succeeds, and onClick ignores every tap while it is null.
    private CouponDetailsBean coupon;


    // Puts the id under the "intent_01" key that initBasics reads back.
    public static void  newInstance(Context context,long id)
    {
        Intent intent = new Intent(context,MyCouponDetailsActivity.class);
        intent.putExtra("intent_01",id);
        context.startActivity(intent);
    }
    @Override
    protected void initBasics() {
        super.initBasics();
        orderId = getIntent().getLongExtra("intent_01",-1);
        getGiftDetaisByCouponId(orderId);
    }



    @Override
    protected void bindEvenListener() {

        super.bindEvenListener();
        // A single listener serves all three tappable areas, and onClick tells them apart by view
        // id.
        getViewDelegate().setOnClickListener(this, R.id.lay_code, R.id.lay_code_pass, R.id.tv_exchange);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (coupon == null) {
            return;
        }
        if (i == R.id.lay_code) {
            FileUtils.copyCode(coupon.getGiftCouponDto().getCode(),this);
        } else if (i == R.id.lay_code_pass) {
            FileUtils.copyCode(coupon.getGiftCouponDto().getPassCode(),this);
        } else if (i == R.id.tv_exchange) {
            // Gift type 2 uses the link on the details bean itself; any other type uses the link
            // on the nested coupon DTO.
            if(coupon.getGiftType()==2)
            {
                WebUrl.switchToWebAll(this, coupon.getLinkAddress());
            }else {
                WebUrl.switchToWebAll(this, coupon.getGiftCouponDto().getLinkAddress());
            }
         }
    }


    //根据礼品券id获取详情
    public void getGiftDetaisByCouponId(long id) {
        RequestParams params = new RequestParams();
        params.addParams("giftCouponId", id);
        getRequest().getGiftDetaisByCouponId(this, params, new ResponseCallback<CouponDetailsBean>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(CouponDetailsBean s) {
                // A null body leaves coupon null, so taps keep having no effect.
                if(s!=null)
                {
                    coupon = s;
                    getViewDelegate().setData(s);
                }
            }

            @Override
            public void onError(ApiException e) {
               toast(e.getMessage());
               // The delayed progress hide runs here and again in onFinish.
               hiddDelayProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddDelayProcess();
            }
        });
    }
}
