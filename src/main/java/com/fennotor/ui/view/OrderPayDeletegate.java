/*
 * Fills the order payment screen from an OrderPayInfoBean and records the chosen payment method
 * for submission. initView must run before setData, because it creates the SubmitPayOrderBean that
 * setData writes the order id and preselected method into. setData sets the price texts and passes
 * a show-or-hide condition for each optional price row to setGone. It then filters the payment
 * methods into a fresh PayListAdapter and attaches a click listener that keeps the adapter's
 * selectIndex and the bean's payMethod in step. getSubmitPayParams and getSubmitPayOrderBean read
 * that shared bean, so they reflect the last selection.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.pay.PayListAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.order.OrderPayInfoBean;
import com.fennotor.bean.order.SubmitPayOrderBean;

import java.util.ArrayList;
import java.util.List;

public class OrderPayDeletegate extends TitleDelegate {
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.tv_activity_price)
    TextView mTvActivityPrice;
    @BindView(R.id.tv_mall_red)
    TextView mTvMallRed;
    @BindView(R.id.tv_partner_reduction_money)
    TextView mTvPartnerReductionMoney;
    @BindView(R.id.rv_pay_list)
    RecyclerView mRvPayList;
    private PayListAdapter payListAdapter;
    /**
     * Holds the order id and payment method sent on submit; created in initView and updated by
     * setData and by row clicks.
     */
    private SubmitPayOrderBean submitPayOrderBean;
    private OrderPayInfoBean orderPayInfoBean;
    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.pay_select_type));
        submitPayOrderBean=new SubmitPayOrderBean();
    }

    /**
     * Each call replaces the list's layout manager and adapter, so calling it again rebuilds the
     * payment list instead of appending to it.
     */
    public void setData(OrderPayInfoBean infoBean){
        this.orderPayInfoBean=infoBean;
        submitPayOrderBean.orderId=infoBean.getOrderId();
        // The amount text and its layout get the same condition, which is true when
        // getPayAmountHidden() returns 0.
        setGone(R.id.tv_pay_price,infoBean.getPayAmountHidden()==0);
        setGone(R.id.lay_pay_price,infoBean.getPayAmountHidden()==0);
        mTvOrderPrice.setText(String.valueOf(orderPayInfoBean.getMoney()));
        setText(R.id.tv_price_tip,infoBean.getCommissionDesc());
        mTvActivityPrice.setText("¥ "+orderPayInfoBean.getOldMoney());
        // The coupon row's condition is true only for a non-empty amount that parses above zero,
        // e.g. "5" gives true and "0.00" gives false; a non-numeric string makes Double.valueOf
        // throw NumberFormatException. The text below is set either way.
        setGone(R.id.rel_coupon_money,!TextUtils.isEmpty(orderPayInfoBean.getCouponMoney())&&Double.valueOf(orderPayInfoBean.getCouponMoney())>0);
        mTvMallRed.setText("-¥ "+orderPayInfoBean.getCouponMoney());
        // For level "1" the partner reduction row is passed false and its commission title is left
        // untouched; any other level, including null, uses the parsed reduction amount.
        if(!TextUtils.isEmpty(infoBean.getLevel())&&infoBean.getLevel().equals("1")){
            setGone(R.id.rel_partner_reduction_money,false);
        }else {
            setGone(R.id.rel_partner_reduction_money,!TextUtils.isEmpty(orderPayInfoBean.getPartnerReductionMoney())&&Double.valueOf(orderPayInfoBean.getPartnerReductionMoney())>0);
            setText(R.id.tv_koi_commission_title,orderPayInfoBean.getCommissionName());
        }
        mTvPartnerReductionMoney.setText("¥ "+orderPayInfoBean.getPartnerReductionMoney());
        //运费
        setGone(R.id.rel_fare,!TextUtils.isEmpty(orderPayInfoBean.getFreightPrice())&&Double.valueOf(orderPayInfoBean.getFreightPrice())>0);
        setText(R.id.tv_fare,"¥"+orderPayInfoBean.getFreightPrice());
        // True only when user info exists and its expert flag is 1.
        setGone(R.id.lay_price_tip,MainApplication.getUserInfo()!=null&&MainApplication.getUserInfo().getExpert()==1);
        setGone(R.id.rel_order_share,!TextUtils.isEmpty(orderPayInfoBean.getShowOrderCouponMoney())&&Double.valueOf(orderPayInfoBean.getShowOrderCouponMoney())>0);
        // The share amount text is written only when the same condition used for its row holds.
        if(!TextUtils.isEmpty(orderPayInfoBean.getShowOrderCouponMoney())&&Double.valueOf(orderPayInfoBean.getShowOrderCouponMoney())>0){
            setText(R.id.tv_order_share_prive,"¥"+orderPayInfoBean.getShowOrderCouponMoney());
        }
        if(!TextUtils.isEmpty(infoBean.getLevel())&&infoBean.getLevel().equals("1")){
            setGone(R.id.rel_order_bonus,false);
        }else {
            setGone(R.id.rel_order_bonus,!TextUtils.isEmpty(orderPayInfoBean.getBonusMoney())&&Double.valueOf(orderPayInfoBean.getBonusMoney())>0);
            if(!TextUtils.isEmpty(orderPayInfoBean.getBonusMoney())&&Double.valueOf(orderPayInfoBean.getBonusMoney())>0){
                setText(R.id.tv_order_bonus_prive,"¥"+orderPayInfoBean.getBonusMoney());
            }
        }
        // Reads the visibility that the two preceding setGone calls produced, so it must stay
        // after them; the condition is true when either the share row or the bonus row is VISIBLE.
        setGone(R.id.lay_expert_prive,get(R.id.rel_order_share).getVisibility()==View.VISIBLE||get(R.id.rel_order_bonus).getVisibility()==View.VISIBLE);
        setGone(R.id.rel_xzd_tip,!TextUtils.isEmpty(orderPayInfoBean.getRiceGameIntegral()));
        setText(R.id.tv_xzd_info,orderPayInfoBean.getRiceGameIntegral());
        //支付方式
        mRvPayList.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<OrderPayInfoBean.PayMethodBean> newMethodList=new ArrayList<>();
        if(orderPayInfoBean.getPayMethodList()!=null&&orderPayInfoBean.getPayMethodList().size()>0){
            for(OrderPayInfoBean.PayMethodBean payMethodBean:orderPayInfoBean.getPayMethodList()){
                // Only entries with status 1 or 2 are kept. Types 0 and 4 get their name and icon
                // replaced, while type 2 and any other type keep the values they arrived with. The
                // beans are changed in place inside infoBean's list.
                if(payMethodBean.getStatus()==1||payMethodBean.getStatus()==2){
                    switch (payMethodBean.getType()){
                        case 0:
                            payMethodBean.setName("微信支付");
                            payMethodBean.setImg(R.mipmap.ic_pay_wx);
                            break;
                        case 2:
                            break;
                        case 4:
                            payMethodBean.setName("支付宝支付");
                            payMethodBean.setImg(R.mipmap.iv_pay_alipay);
                            break;
                    }
                    newMethodList.add(payMethodBean);
                }
            }
        }

        payListAdapter=new PayListAdapter(newMethodList);
        mRvPayList.setAdapter(payListAdapter);
        // If the first entry has status 2, pay method 4 and row 1 are preselected; otherwise the
        // first entry's type and row 0. An empty list leaves payMethod as SubmitPayOrderBean set it.
        if(newMethodList.size()>0){
            if(newMethodList.get(0).getStatus()==2){
                submitPayOrderBean.payMethod=4;
                payListAdapter.selectIndex=1;
            }else {
                submitPayOrderBean.payMethod=newMethodList.get(0).getType();
                payListAdapter.selectIndex=0;
            }
        }
        payListAdapter.notifyDataSetChanged();
        payListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                OrderPayInfoBean.PayMethodBean bean=(OrderPayInfoBean.PayMethodBean)adapter.getData().get(position);
                // Rows with status 2 are listed but ignore taps, so the previous selection and
                // payMethod stay as they were.
                if(bean.getStatus()==2){
                    return;
                }
                // Keeps the highlighted row and the submitted method in step, e.g. tapping
                // position 1 holding type 4 sets selectIndex to 1 and payMethod to 4.
                payListAdapter.selectIndex=position;
                submitPayOrderBean.payMethod=bean.getType();
                payListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the request from the shared bean at call time, so it carries the order id from
     * setData and the method from the latest preselection or tap.
     */
    public RequestParams getSubmitPayParams(){
        RequestParams requestParams=new RequestParams();
        requestParams.addParams("orderId",submitPayOrderBean.orderId);
        requestParams.addParams("payMethod",submitPayOrderBean.payMethod);
        return requestParams;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    /**
     * Returns the live instance, so changes made through it also show up in getSubmitPayParams.
     */
    public SubmitPayOrderBean getSubmitPayOrderBean() {
        return submitPayOrderBean;
    }
}
