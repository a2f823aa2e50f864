/*
 * Shows the refund state of a training or activity order and lets the user reapply for a refund or
 * withdraw it. newInstance packs the order id, order number and order type into Intent extras, and
 * initBasics reads them back. By type, initBasics fetches either course or activity refund
 * details; the success callback keeps the result in a field and hands it to the view delegate.
 * Click handlers later read those fields, so the phone and reapply actions rely on that fetch
 * having succeeded. Withdrawing posts an order-list update event and closes the screen.
 */
package com.fennotor.ui.activity.refund;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.activity.RefundActivityDetailsBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.train.RefundCourseDetailsBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.activity.activity.ActivityListActivity;
import com.fennotor.ui.activity.train.TrainBusinessListActivity;
import com.fennotor.ui.view.RefundDetailsDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.view.widget.other.RefundDetailsStateView;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

@ViewBinderRouter(dataBinder = {}, viewDelegate = RefundDetailsDelegate.class)
public class RefundDetailsActivity extends BaseActivity<RefundDetailsDelegate> implements View.OnClickListener {
    // Extra keys shared by newInstance and initBasics; both must use the same key for each value,
    // or the read falls back to its default.
    private final static String TAG ="RefundDetailsActivity";
    private final static String TAG1 ="RefundDetailsActivity1";
    private final static String TAG2 ="RefundDetailsActivity2";
    private long orderId;
    private int requestCode;// 1是培训  2是活动
    private String orderNo;
    // Each field is set only by its matching success callback and stays null until then;
    // requestCode decides which of the two is ever filled.
    private RefundCourseDetailsBean refundCourseDetailsBean;
    private RefundActivityDetailsBean refundActivityDetailsBean;
    // Callers pass requestCode 1 for a training order and any other value for an activity order.
    // orderId drives the detail fetch, while orderNo is what the withdraw request sends.
    public static void newInstance(Context context , long orderId,String orderNo,int requestCode) {
        Intent intent = new Intent(context, RefundDetailsActivity.class);
        intent.putExtra(TAG,orderId);
        intent.putExtra(TAG1,requestCode);
        intent.putExtra(TAG2,orderNo);
        context.startActivity(intent);
    }


    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Routes clicks on these views to onClick below, which handles btn_more and refund_tel.
        getViewDelegate().setOnClickListener(this,
                R.id.refund_mall,
                R.id.refund_tel,
                R.id.btn_more
        );
        getViewDelegate().getmTitleBar().setRightOnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.sendCustomerServiceDialog(RefundDetailsActivity.this, getRes());
            }
        });
        // The state view reports which of its buttons was pressed; pairs of ids share one action,
        // so either id of a pair starts the same confirmation flow.
        getViewDelegate().getRefundStateView().setSteateClickListener(new RefundDetailsStateView.refundDetailsSteateClickListener() {
            @Override
            public void onclick(int viewId) {
                switch (viewId){
                    case R.id.tv_again_refund:  // 再次申请退款
                    case R.id.tv_status_again:
                        DialogManager.showStandardDialog(RefundDetailsActivity.this, "提示", getString(R.string.order_refund_again_refund), new DialogInter.OnClickListeners() {
                            @Override
                            public void onClick(Dialog dialog, int actionId) {
                                // Reapplying takes the id and order number from the loaded detail
                                // bean rather than from the Intent extras. It passes type 1 or 2
                                // so the reason screen fetches the same kind of detail.
                                if (requestCode ==1 ){
                                    RefundReasonActivity.newInstance(RefundDetailsActivity.this,refundCourseDetailsBean.getId(),refundCourseDetailsBean.getOrderNo(),1);
                                }else{
                                    RefundReasonActivity.newInstance(RefundDetailsActivity.this,refundActivityDetailsBean.getId(),refundActivityDetailsBean.getOrderNo(),2);
                                }
                                dialog.dismiss();
                            }
                        });
                        break;
                    case R.id.tv_cancel_refund_01:
                    case R.id.tv_cancel_refund: // 撤销退款
                        DialogManager.showStandardDialog(RefundDetailsActivity.this, "提示", getString(R.string.order_refund_cancle_message), new DialogInter.OnClickListeners() {
                            @Override
                            public void onClick(Dialog dialog, int actionId) {
                                // Withdrawal runs only after the user confirms in the dialog.
                                undoRefundOrder();
                                dialog.dismiss();
                            }
                        });
                        break;
                }
            }
        });
    }
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more:
                // The training type opens the training business list; any other type opens the
                // activity list.
                if (requestCode ==1 ){
                    TrainBusinessListActivity.newInstance(RefundDetailsActivity.this,"","类别",false);
                }else {
                    ActivityListActivity.newInstance(RefundDetailsActivity.this);
                }
                break;
            case R.id.refund_tel:
                    if (requestCode ==1 ){
                        // The null check skips the phone dialog if details have not loaded yet,
                        // for example on a tap while the request is still in flight or after it
                        // failed.
                        if (refundCourseDetailsBean != null) {
                            DialogManager.sendOrgNumberDialog(RefundDetailsActivity.this, getRes(),refundCourseDetailsBean.getBusinessTel());
                        }
                    }else{
                        if (refundActivityDetailsBean != null) {
                            DialogManager.sendOrgNumberDialog(RefundDetailsActivity.this, getRes(),refundActivityDetailsBean.getBusinessTel());
                        }
                    }

                break;

        }
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Missing extras fall back to orderId 1 and requestCode 0. Since 0 is not 1, such a launch
        // takes the activity branch.
        orderId = getIntent().getLongExtra(TAG,1);
        requestCode = getIntent().getIntExtra(TAG1,0);
        orderNo = getIntent().getStringExtra(TAG2);
        if(requestCode == 1){
            getCoursesRefundOrderDetailsDto();
        }else{
            getActivityRefundByOrderId();
        }



    }


    /**
     * 退款 订单详情
     */
    private void getCoursesRefundOrderDetailsDto() {
        RequestParams params = new RequestParams();
        // Progress is shown in onStart and hidden in onFinish; onError only toasts the message and
        // leaves the stored bean unchanged.
        params.addParams("orderId",orderId);
        getRequest().getCoursesRefundOrderDetailsDto(this, params, new ResponseCallback<RefundCourseDetailsBean>() {

            @Override
            public void onStart(Request<RefundCourseDetailsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(RefundCourseDetailsBean o) {
                // Storing the bean is what enables the phone and reapply handlers; the delegate
                // only renders it.
                refundCourseDetailsBean = o;
                getViewDelegate().setCourseData(o);
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    /**
     * 退款 订单详情
     */
    private void getActivityRefundByOrderId() {
        RequestParams params = new RequestParams();
        params.addParams("orderId",orderId);
        getRequest().getActivityRefundByOrderId(this, params, new ResponseCallback<RefundActivityDetailsBean>() {
            @Override
            public void onStart(Request<RefundActivityDetailsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(RefundActivityDetailsBean o) {
                // Activity counterpart of the course fetch, with the same orderId parameter and
                // progress handling, but the result goes to refundActivityDetailsBean and
                // setActivityData.
                refundActivityDetailsBean = o;
                getViewDelegate().setActivityData(o);
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    /**
     * 退款 撤销退款
     */
    private void undoRefundOrder() {
        RequestParams params = new RequestParams();
        // Withdrawal is keyed by the order number from the Intent, not by the numeric orderId used
        // for the detail fetch.
        params.addParams("orderNo",orderNo);
        getRequest().undoRefundOrder(this, params, new ResponseCallback<String>() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String o) {
                // The update-order-list event lets EventBus subscribers refresh their order lists
                // before this screen closes.
                MessageWrap wrap = new MessageWrap();
                wrap.setTag(EventConstants.MSG_TYPE_UPDATE_ORDER_LIST);
                EventBus.getDefault().post(wrap);
                finish();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }
}
