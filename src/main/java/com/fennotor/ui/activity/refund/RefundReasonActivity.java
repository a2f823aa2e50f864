/*
 * Collects a refund reason for a training or activity order and submits the refund request. The
 * launch extras choose the order and its type, and initBasics fetches the matching refund details
 * only to display them. Tapping a reason row records its position in the adapter's index, which
 * submission turns into the refund type; the row at index 4 also needs free text. After a
 * successful submit it broadcasts an order-list update, opens RefundDetailsActivity for the same
 * order and closes itself.
 */
package com.fennotor.ui.activity.refund;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.fennotor.ui.view.RefundReasonDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.manager.DialogManager;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

@ViewBinderRouter(dataBinder = {}, viewDelegate = RefundReasonDelegate.class)
public class RefundReasonActivity extends BaseActivity<RefundReasonDelegate> implements View.OnClickListener {
    // Public extra keys; initBasics reads the values back under the same keys.
    public final static String TAG ="RefundReasonActivity";
    public final static String TAG1 ="RefundReasonActivity1";
    public final static String TAG2 ="RefundReasonActivity2";
    private long orderId;
    private int requestCode;
    private String orderNo;
    /**
     *
     * @param context
     * @param orderId
     * @param requestCode  1是培训   2是活动
     * @param orderNo
     */
    public static void newInstance(Context context , long orderId,String orderNo,int requestCode) {
        // A negative orderId returns without starting any screen, and the caller gets no signal.
        if(orderId<0){

            return;
        }
        Intent intent = new Intent(context, RefundReasonActivity.class);
        intent.putExtra(TAG,orderId);
        intent.putExtra(TAG1,requestCode);
        intent.putExtra(TAG2,orderNo);
        context.startActivity(intent);

    }


    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this,
                R.id.tv_submit
                );
        // Selecting a row stores its position as the adapter's index and redraws the whole list,
        // so every row re-binds against the new index.
        getViewDelegate().getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getViewDelegate().getAdapter().index = position;
                getViewDelegate().getAdapter().notifyDataSetChanged();
            }
        });
    }
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Index 4 is the free-text reason, and submitting it with an empty box only shows
                // a toast and stops. Any other index, or index 4 with text, goes on to a
                // confirmation dialog.
                if(getViewDelegate().getAdapter().index==4&&TextUtils.isEmpty(getViewDelegate().getEd_reason().getText())){
                    toast("请填写退款理由");
                }else {
                    DialogManager.showStandardDialog(this, "提示", getString(R.string.order_refund_message), new DialogInter.OnClickListeners() {
                        @Override
                        public void onClick(Dialog dialog, int actionId) {
                            // The refund request is sent only from the dialog's confirm callback.
                            refundOrder();
                            dialog.dismiss();
                        }
                    });
                }
                break;

        }
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Without the extra, orderId keeps its current field value, which is 0 on a fresh
        // instance. requestCode defaults to 0, which takes the activity branch.
        orderId = getIntent().getLongExtra(TAG,orderId);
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
        params.addParams("orderId",orderId);
        getRequest().getCoursesRefundOrderDetailsDto(this, params, new ResponseCallback<RefundCourseDetailsBean>() {

            @Override
            public void onStart(Request<RefundCourseDetailsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            // Unlike in RefundDetailsActivity, the bean is not kept; this screen only renders it.
            @Override
            public void onSuccess(RefundCourseDetailsBean o) {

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
        // Same flow as the course fetch, but for activity orders, with the result going to
        // setActivityData.
        getRequest().getActivityRefundByOrderId(this, params, new ResponseCallback<RefundActivityDetailsBean>() {
            @Override
            public void onStart(Request<RefundActivityDetailsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(RefundActivityDetailsBean o) {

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
     * 发起退款
     */
    public void refundOrder() {
        RequestParams params = new RequestParams();
        params.addParams("orderNo",orderNo);
        // The refund type sent is the zero-based row index plus one. For example, row index 4
        // sends refoundType 5 and, only in that case, also refoundTypeInfo with the typed text.
        params.addParams("refoundType",getViewDelegate().getAdapter().index+1);
        if(getViewDelegate().getAdapter().index==4) {
            params.addParams("refoundTypeInfo", getViewDelegate().getEd_reason().getText().toString());
        }
        getRequest().refundOrder(this, params, new ResponseCallback<Object>() {

            @Override
            public void onStart(Request<Object, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Object o) {
                MessageWrap wrap = new MessageWrap();
                wrap.setTag(EventConstants.MSG_TYPE_UPDATE_ORDER_LIST);
                EventBus.getDefault().post(wrap);
                // Opens the details screen with the same orderId, orderNo and type. finish then
                // removes this screen, so pressing back does not return to the submitted form.
                RefundDetailsActivity.newInstance(RefundReasonActivity.this,orderId,orderNo,requestCode);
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
