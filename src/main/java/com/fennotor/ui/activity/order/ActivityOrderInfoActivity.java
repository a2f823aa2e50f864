/*
 * Shows the details of one activity order and turns taps into order actions picked by the order's
 * status and type. The order id comes from the launching intent, and initBasics fetches the order.
 * Each successful fetch stores the order in orderInfoBean, refreshes the view delegate and, when
 * the order has a package list id, fetches express info. Cancel, delete and refund post an
 * order-list update event, and this screen refetches when it gets that event or a payment-success
 * event. Re-booking takes three steps: the season list is fetched, SelectActivitySceneActivity is
 * opened for a result, then onActivityResult submits the chosen season and the order is refetched.
 */
package com.fennotor.ui.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.activity.ActivityEnrollSeasonBean;
import com.fennotor.bean.activity.ActivityOrderInfoBean;
import com.fennotor.bean.koi.KoiExpressProgressBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.comm.WebUrl;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.activity.SelectActivitySceneActivity;
import com.fennotor.ui.activity.evaluate.EvaluateActivity;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.koi.KoiOrderSetMealListActivity;
import com.fennotor.ui.activity.koi.MainKoiActivity;
import com.fennotor.ui.activity.koi.MyExpressProgressActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.activity.refund.RefundDetailsActivity;
import com.fennotor.ui.view.ActivityOrderInfoDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.view.widget.other.OrderDetailsPriceView;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Every getViewDelegate() call below goes to the ActivityOrderInfoDelegate named here, which
 * receives the loaded order and express data.
 */
@ViewBinderRouter(viewDelegate = ActivityOrderInfoDelegate.class)
public class ActivityOrderInfoActivity extends BaseActivity<ActivityOrderInfoDelegate> implements View.OnClickListener {

    /**
     * Read from extra "intent_01" as an int and widened to long; it is 0 when the extra is absent,
     * and that 0 is still sent as the order id to fetch.
     */
    private long activityOrderId;
    /**
     * Read from "intent_02" and -1 when absent; after the first successful load, values 1 and 2
     * are reset to 0 so later refetches do not repeat them.
     */
    private int type;//2 加载后再次预约
    /**
     * Null until getActivityOrderDetails first succeeds and replaced on each later success;
     * onClick's guard depends on this.
     */
    ActivityOrderInfoBean orderInfoBean;
    /**
     * 物流信息
     */
    private  KoiExpressProgressBean koiExpressProgressBean;
    /**
     * The season last returned by SelectActivitySceneActivity, used to submit the re-booking.
     */
    private ActivityEnrollSeasonBean seasonBean;

    /**
     * Leaves "intent_02" unset, so type stays -1 and no automatic step follows the first load.
     */
    public static void newInstance(Context context, int activityOrderId) {
        Intent intent = new Intent(context, ActivityOrderInfoActivity.class);
        intent.putExtra("intent_01", activityOrderId);
        context.startActivity(intent);
    }

    /**
     * A type of 2 makes the first successful load start re-booking by itself; 1 is only cleared
     * after that load.
     */
    public static void newInstance(Context context, int activityOrderId, int type) {
        Intent intent = new Intent(context, ActivityOrderInfoActivity.class);
        intent.putExtra("intent_01", activityOrderId);
        intent.putExtra("intent_02", type);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Both extras are read as int, so callers must put them as int for the values to be found.
        activityOrderId = getIntent().getIntExtra("intent_01", 0);
        type = getIntent().getIntExtra("intent_02", -1);
        // The request is asynchronous, so orderInfoBean is still null when this method returns and
        // clicks stay inert until the response.
        getActivityOrderDetails(activityOrderId);

        // Logs the custom Umeng event "goods_order" each time this screen is created.
        MobclickAgent.onEvent(this, "goods_order");
        setIsShowWaterMark();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this,
                R.id.tv_mall,
                R.id.tv_tel,
                R.id.tv_click_service,
                R.id.tv_status,
                R.id.tv_click_left,
                R.id.tv_click_right,
                R.id.rel_lottery_tip,
                R.id.ll_left_btn,
                R.id.ll_right_btn,
                R.id.rel_wl_info,
                R.id.rel_xzd_tip,
                R.id.tv_set_meal,
                R.id.tv_service
        );
        // Reacts only to rel_order_info once an order is loaded: type 0 opens
        // ActivityDetailActivity, types 1 and 2 open KoiDetailsNewActivity with "XZB", and any
        // other type opens MainKoiActivity.
        getViewDelegate().getView_order_price().setListener(new OrderDetailsPriceView.orderDetailsPriceListener(){

            @Override
            public void onclick(int resId) {
                if(resId==R.id.rel_order_info&&orderInfoBean!=null){
                    if(orderInfoBean.getType()==0){
                        ActivityDetailActivity.newInstance(ActivityOrderInfoActivity.this,orderInfoBean.getActivityId());
                    }else if(orderInfoBean.getType()==1||orderInfoBean.getType()==2){
                        KoiDetailsNewActivity.newInstance(ActivityOrderInfoActivity.this,orderInfoBean.getActivityId(),"XZB","");
                    }else {
                        MainKoiActivity.newInstance(ActivityOrderInfoActivity.this);
                    }

                }
            }
        });

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // With no order loaded, only the back and customer-service buttons proceed, because every
        // other branch reads orderInfoBean.
        if (orderInfoBean == null && v.getId() != R.id.ll_left_btn && v.getId() != R.id.ll_right_btn) {
            return;
        }
        switch (v.getId()) {
            //拨打电话
            case R.id.tv_tel:
                DialogManager.sendOrgNumberDialog(this, getRes(), orderInfoBean.getBusinessTel());
                break;
            //活动信息
            case R.id.tv_mall:

                break;
            //取消 删除 评价
            case R.id.tv_click_left:
                // The left button acts by status: 0 confirms a cancel, 3 or 5 confirm a delete,
                // and 2 on a type-2 order opens evaluation or ResembleActivity; any other status
                // does nothing.
                switch (orderInfoBean.getStatus()) {
                    case 0:
                        DialogManager.showAskDialog(this, getRes().getString(R.string.app_tip), getRes().getString(R.string.affirm_cancel_order), new DialogInter.OnClickListeners() {
                            @Override
                            public void onClick(Dialog dialog, int which) {

                                dialog.dismiss();
                                // The dialog is closed before the request starts, and the cancel
                                // request then shows its own progress indicator.
                                cancelOrder();
                            }

                        });
                        break;
                    case 3:
                    case 5:
                        DialogManager.showAskDialog(this, "确认删除订单", "订单删除后不可恢复", "取消", "确认", new DialogInter.OnButtonClickListener() {
                            @Override
                            public void onOkClick(Dialog dialog, int id) {
                                dialog.dismiss();
                                // Deletes by the loaded order's id, while cancelOrder sends the
                                // activityOrderId field.
                                deleteMyOrder(orderInfoBean.getId());
                            }

                            @Override
                            public void onCancleClick() {
                            }
                        });
                        break;
                    case 2:
                        if(orderInfoBean.getType()==2){
                            if(orderInfoBean.getIsScore()==0){
                                // This branch passes 4 as the last argument, and the type-0 branch
                                // of the right button passes 3; ResembleActivity gets the same 4
                                // or 3.
                                EvaluateActivity.newInstance(ActivityOrderInfoActivity.this,orderInfoBean.getActivityId(),activityOrderId, 1,0L,1, 4);
                            }else {
                                ResembleActivity.newInstance(this,4,orderInfoBean.getId());
                            }
                        }
                        break;
                }
                break;
            case R.id.tv_status:
                // Status 1 asks for a refund confirmation; statuses 3, 4, 6 and 7 open refund
                // details in mode 2; other statuses are ignored.
                switch (orderInfoBean.getStatus()) {
                    case 1:
                        DialogManager.showStandardDialog(this,"提示", getString(R.string.order_refund_message), new DialogInter.OnClickListeners() {
                            @Override
                            public void onClick(Dialog dialog, int which) {
                                // The refund request is sent before the dialog is dismissed,
                                // inside the same click.
                                refundOrder();
                                dialog.dismiss();
                            }
                        });
                        break;
                    case 3:
                    case 4:
                    case 6:
                    case 7:
                        RefundDetailsActivity.newInstance(this,orderInfoBean.getId(),orderInfoBean.getOrderNo(),2);
                        break;
                }
                break;
            //再次预约 套餐 评价
            case R.id.tv_click_right:
                // Status 1 re-books a type-0 order only if isAgainEnrolment is true, and status 2
                // evaluates a type-0 order; for type 2, both statuses open the set-meal list.
                switch (orderInfoBean.getStatus()) {
                    case 0:
                        break;
                    case 1:
                        if(orderInfoBean.getType()==0){
                            if(orderInfoBean.isAgainEnrolment()){
                                againQueryActivityOrder(orderInfoBean.getOrderNo());
                            }
                        }else if(orderInfoBean.getType()==2){
                            KoiOrderSetMealListActivity.newInstance(ActivityOrderInfoActivity.this,orderInfoBean.getId());
                        }
                        break;
                    case 2:
                        if(orderInfoBean.getType()==0){
                            if(orderInfoBean.getIsScore()==0){
                                EvaluateActivity.newInstance(ActivityOrderInfoActivity.this,orderInfoBean.getActivityId(),activityOrderId, 1,0L,1, 3);
                            }else {
                                ResembleActivity.newInstance(this,3,orderInfoBean.getId());
                            }
                        }else if(orderInfoBean.getType()==2){
                            KoiOrderSetMealListActivity.newInstance(ActivityOrderInfoActivity.this,orderInfoBean.getId());
                        }

                        break;
                }
                break;
            case R.id.tv_click_service:
                ApplyServiceDetailsActivity.newInstance(this,orderInfoBean.getId());
                break;
            //彩蛋 抽奖
            case R.id.rel_lottery_tip:
                // A prize id of -1 skips the page. For prize 7 and order 15 the path becomes
                // "dailylottery?id=7&token=" plus the current token plus "&orderId=15".
                if(orderInfoBean.getPrizeId()!=-1L){
                    WebUrl.switchToKoiShareWeb(this,"dailylottery?id=" + orderInfoBean.getPrizeId()+"&token="+MainApplication.getToken()+"&orderId="+activityOrderId,"");
                }
                break;
            //物流信息
            case R.id.rel_wl_info:
                // Opens express progress only when express data has loaded and its expState string
                // parses to 2.
                if(koiExpressProgressBean!=null&& koiExpressProgressBean.getExpState()!=null&&Integer.parseInt(koiExpressProgressBean.getExpState())==2){
                    MyExpressProgressActivity.newInstance(ActivityOrderInfoActivity.this,orderInfoBean.getActivityEnrolmentPackListId());
                }
                break;
            case R.id.rel_xzd_tip:
                // The page under RelyConfig.BASE_SHARE_HOST opens only when flagType is 1.
                if(orderInfoBean.getFlagType()==1){
                    WebViewActivity.newInstance(this, RelyConfig.BASE_SHARE_HOST + "gameXZD");
                }
                break;
            case R.id.tv_set_meal:
                KoiOrderSetMealListActivity.newInstance(ActivityOrderInfoActivity.this,orderInfoBean.getId());
                break;
            case R.id.tv_service:
                DialogManager.sendOrgNumberDialog(this, getRes(), orderInfoBean.getBusinessTel());
                break;
            case R.id.ll_left_btn:
                finish();
                break;
            case R.id.ll_right_btn:
                DialogManager.sendCustomerServiceDialog(this, getRes());
                break;
        }

    }

    /////////////////////////////////////////////活动订单

    /**
     * 获取活动订单信息
     *
     * @param activityOrderId
     */
    public void getActivityOrderDetails(long activityOrderId) {
        // Runs at startup and again after re-booking, refund and matching events; a null body is
        // ignored and keeps the previous order, and errors only show a toast.
        getRequest().getActivityOrderDetails(this, activityOrderId, new ResponseCallback<ActivityOrderInfoBean>() {

            @Override
            public void onStart(Request request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(ActivityOrderInfoBean infoBean) {
                if (infoBean != null) {
                    // The view is filled before the field is set, but both happen in the same
                    // callback, so clicks always see the order the view shows.
                    getViewDelegate().setOrderInfoData(infoBean);
                    orderInfoBean = infoBean;
                    // Clearing type here makes the re-booking launched by type 2 happen once; a
                    // later refetch finds type 0 and skips it.
                    if(type==1){
                        type = 0;
                    }else if(type==2){
                        type = 0;
                        if(orderInfoBean.getType()==0&&orderInfoBean.isAgainEnrolment()){
                            againQueryActivityOrder(orderInfoBean.getOrderNo());
                        }
                    }
                    // Express info is fetched only for a package list id above 0, so orders
                    // without one never set koiExpressProgressBean.
                    if(infoBean.getActivityEnrolmentPackListId()>0){
                        queryOrderExpressInfo(infoBean.getActivityEnrolmentPackListId());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        // Sends the id from the intent, not orderInfoBean's id; on success it only posts the
        // list-update event, and this screen refetches when it receives that event.
        getRequest().cancelOrder(this, activityOrderId, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String data) {
                MessageWrap messageWrap = new MessageWrap();
                messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_ORDER_LIST);
                // The MSG_TYPE_UPDATE_ORDER_LIST tag also matches this screen's own
                // onMessageEvent.
                EventBus.getDefault().post(messageWrap);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }


            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }
        });
    }

    /**
     * 删除订单
     *
     * @param orderId
     */
    public void deleteMyOrder(long orderId) {
        RequestParams params = new RequestParams();
        params.addParams("orderId", orderId);
        // Unlike the other requests, this one goes through URLRequest directly and shows no
        // progress indicator.
        URLRequest.getUrlRequest().deleteMyOrder(this, params, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Only a non-null body posts the update and closes the screen; a null body leaves
                // the screen open with no message.
                if (data != null) {
                    MessageWrap messageWrap = new MessageWrap();
                    messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_ORDER_LIST);
                    EventBus.getDefault().post(messageWrap);
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }
        });
    }

    /**
     * 再次预约
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scene-selection request code with result data counts; the chosen season comes
        // back as the serializable "intent_01" extra.
        if (requestCode == SelectActivitySceneActivity.REQUEST_SELECT_SCENE_CODE&&data!=null) {
           seasonBean =(ActivityEnrollSeasonBean)data.getSerializableExtra("intent_01");
            if (seasonBean != null) {
                // Submits the re-booking with the loaded order's number and the chosen season's
                // id.
                againActivityOrder(orderInfoBean.getOrderNo(), seasonBean.getId());
            }
        }
    }



    /**
     * 获取再次预约列表
     *
     * @param orderNo
     */
    public void againQueryActivityOrder(String orderNo) {
        RequestParams params = new RequestParams();
        params.addParams("orderNo", orderNo);
        // Progress shows from start to finish, and onFinish hides it whether the call succeeded or
        // failed.
        getRequest().againQueryActivityOrder(this, params, new ResponseCallback<ArrayList<ActivityEnrollSeasonBean>>() {
            @Override
            public void onStart(Request<ArrayList<ActivityEnrollSeasonBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(ArrayList<ActivityEnrollSeasonBean> data) {
                // The fetched season list is passed unchanged as "intent_01", with mode 2 as
                // "intent_02"; the selection returns through onActivityResult.
                Intent intent = new Intent(ActivityOrderInfoActivity.this, SelectActivitySceneActivity.class);
                intent.putExtra("intent_01", data);
                intent.putExtra("intent_02",2);
                startActivityForResult(intent, SelectActivitySceneActivity.REQUEST_SELECT_SCENE_CODE);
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
     * 再次预约
     */
    public void againActivityOrder(String orderNo,long id) {
        RequestParams params = new RequestParams();
        params.addParams("orderNo", orderNo);
        params.addParams("activitySeasonId", id);
        // On success it shows a toast and refetches the order, so the view and orderInfoBean pick
        // up the new booking.
        getRequest().againActivityOrder(this,params,new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String data) {
                toast("预约成功");
                getActivityOrderDetails(activityOrderId);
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
     *  退款
     */
    public void refundOrder(){
        RequestParams params = new RequestParams();
        // Needs a loaded order, which the status-1 branch of tv_status ensures by reading it
        // first.
        params.addParams("orderNo", orderInfoBean.getOrderNo());
        getRequest().refundOrder(this,params,new ResponseCallback<Object>() {
            @Override
            public void onStart(Request<Object, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Object o) {
                // On success it posts the list update, refetches, and opens refund details at once
                // without waiting for the refetch, so it uses the current orderInfoBean's id and
                // number.
                MessageWrap messageWrap = new MessageWrap();
                messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_ORDER_LIST);
                EventBus.getDefault().post(messageWrap);
                getActivityOrderDetails(activityOrderId);
                RefundDetailsActivity.newInstance(ActivityOrderInfoActivity.this,orderInfoBean.getId(),orderInfoBean.getOrderNo(),2);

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
     * 查询快递信息 更新物流与地址显示
     * @param enrolmentPackageListId 套餐id
     */
    private void queryOrderExpressInfo(long enrolmentPackageListId){
        RequestParams params = new RequestParams();
        params.addParams("enrolmentPackageListId",enrolmentPackageListId);
        // This request shows the progress indicator too, so after the details load the indicator
        // stays until express info finishes.
        getRequest().queryOrderExpressInfo(this,params,new ResponseCallback<KoiExpressProgressBean>(){

            @Override
            public void onStart(Request<KoiExpressProgressBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiExpressProgressBean bean) {
                // A null bean keeps the previous express data; both the progress and address rows
                // are filled from the same bean.
                if(bean!=null){
                    koiExpressProgressBean = bean;
                    getViewDelegate().updateExpressProgressInfo(bean);
                    getViewDelegate().updateAddressInfo(bean);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Express errors are silent: the indicator is hidden with no toast, and onFinish
                // hides it as well.
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    @Override
    public void onMessageEvent(MessageWrap message) {
        super.onMessageEvent(message);
        // Refetches on an order-list update or a payment-success tag; other tags get only the base
        // class handling.
        switch (message.getTag()) {
            case EventConstants.MSG_TYPE_UPDATE_ORDER_LIST:
            case EventConstants.MSG_PAY_SUCCESS_BACK_CODE:
                getActivityOrderDetails(activityOrderId);
                break;
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        // Returning true opts this screen into the MessageWrap events handled by onMessageEvent.
        return true;
    }
}
