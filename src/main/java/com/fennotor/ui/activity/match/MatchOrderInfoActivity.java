/*
 * Shows one match order's details and turns the order's status into the actions its buttons offer.
 * The order is loaded by id when the screen starts and again whenever a pay-success message
 * arrives. Every button handler reads the stored orderDetails, so those actions rely on a load
 * having stored a bean. Depending on the status, the buttons open reservation, evaluation or
 * admission-ticket screens, or ask for confirmation before cancelling or deleting the order on the
 * server. A successful delete broadcasts an order-list update message and closes the screen.
 */
package com.fennotor.ui.activity.match;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.order.MatchOrderDetailsBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.WebUrl;
import com.fennotor.ui.activity.evaluate.EvaluateActivity;
import com.fennotor.ui.activity.order.ResembleActivity;
import com.fennotor.ui.view.MatchOrderInfoDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.view.widget.other.OrderDetailsPriceView;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

@ViewBinderRouter(dataBinder = {}, viewDelegate = MatchOrderInfoDelegate.class)
public class MatchOrderInfoActivity extends BaseActivity<MatchOrderInfoDelegate> implements View.OnClickListener {


    // Order id from the launching intent, used for the details request, cancelling, reservation
    // and the lottery link.
    private long orderId;
    // Last details returned by the server; stays null until the first successful load and is
    // replaced on each later load.
    MatchOrderDetailsBean orderDetails;
    // 2标识加载详情后进入准考证
    private int type;

    // Starts the screen for one order; a negative id returns without starting anything, while zero
    // is passed through.
    public static void newInstance(Context context, long orderId) {
        if (orderId < 0) {
            return;
        }
        Intent intent = new Intent(context, MatchOrderInfoActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    // Same as the two-argument launcher but also stores type under "intent_01"; passing 2 makes
    // the first successful load open the admission ticket.
    public static void newInstance(Context context, long orderId, int type) {
        if (orderId < 0) {
            return;
        }
        Intent intent = new Intent(context, MatchOrderInfoActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("intent_01", type);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        // Six controls share onClick, which dispatches on the view id.
        getViewDelegate().setOnClickListener(this, R.id.tv_mall, R.id.tv_tel,
                R.id.tv_click_left, R.id.tv_click_middle, R.id.tv_click_right,
                R.id.rel_lottery_tip);

        getViewDelegate().getView_order_price().setListener(new OrderDetailsPriceView.orderDetailsPriceListener() {
            @Override
            public void onclick(int id) {
                // Only a click on the order-info row reacts, opening the match by the match id of
                // the loaded details.
                if (id == R.id.rel_order_info) {//点击赛事跳转
                    MatchInfoActivity.newInstance(MatchOrderInfoActivity.this, orderDetails.getMatchId());
                }
            }
        });
    }

    @Override
    protected void initBasics() {
        // The default is the field's current value, which is 0 on a fresh instance.
        orderId = getIntent().getLongExtra("orderId", orderId);
        // Without the extra, type is -1, so a load only renders the details.
        type = getIntent().getIntExtra("intent_01", -1);
        matchOrderDetails(orderId);

        // Logs a Umeng analytics event named goods_order each time the screen initialises.
        MobclickAgent.onEvent(this, "goods_order");
    }

    @Override
    public void onClick(View v) {
        // Each branch reads orderDetails, and its status chooses what the left, middle and right
        // buttons do.
        switch (v.getId()) {
            case R.id.tv_tel: //拨打客服电话
                DialogManager.sendOrgNumberDialog(this, getRes(), orderDetails.getBusinessTel());
                break;
            case R.id.rel_lottery_tip:
                // A prize id of -1 means there is no lottery, so the tap is ignored; otherwise the
                // page path is built from the prize id, the app token and this order id, e.g.
                // prize 7 on order 42 gives dailylottery?id=7&token=...&orderId=42.
                if (orderDetails.getPrizeId() != -1) {//跳转到 商品抽奖
                    String url = "dailylottery?id=" + orderDetails.getPrizeId() + "&token=" + MainApplication.getToken()
                            + "&orderId=" + orderId;
                    WebUrl.switchToKoiShareWeb(this, url, "");
                }
                break;
            case R.id.tv_click_left:
                // Status 0 offers cancel, 1 reservation, 2 evaluation and 5 deletion; any other
                // status makes the left button do nothing.
                switch (orderDetails.getStatus()) {
                    case 0://取消订单
                        // Cancelling happens only after the user confirms, and the dialog is
                        // dismissed before the request is sent.
                        DialogManager.showAskDialog(this, getRes().getString(R.string.app_tip), getRes().getString(R.string.affirm_cancel_order),
                                new DialogInter.OnClickListeners() {
                                    @Override
                                    public void onClick(Dialog dialog, int btn) {
                                        dialog.dismiss();
                                        cancelOrder(orderId);
                                    }
                                });
                        break;
                    case 1://去预约
                        MatchPlanActivity.newInstance(this,orderId);
                        break;
                    case 2:
                        // isScore 0 opens the evaluation form and 1 opens the existing evaluation;
                        // any other value does nothing.
                        if (orderDetails.getIsScore() == 0) {//未评价
                            EvaluateActivity.newInstance(this, orderDetails.getMatchId(),
                                    orderId, 3, 0L, 1, 2);
                        } else if (orderDetails.getIsScore() == 1) {//已评价
                            ResembleActivity.newInstance(this, 2, orderDetails.getId());
                        }
                        break;
                    case 5://删除订单
                        // Deletion is confirmed first and sends the id from the loaded details
                        // rather than the launch id; the cancel button just leaves the order
                        // alone.
                        DialogManager.showAskDialog(this, "确认删除订单", "订单删除后不可恢复", "取消", "确认",
                                new DialogInter.OnButtonClickListener() {
                                    @Override
                                    public void onOkClick(Dialog dialog, int which) {
                                        dialog.dismiss();
                                        deleteMyOrder(orderDetails.getId());
                                    }

                                    @Override
                                    public void onCancleClick() {

                                    }
                                });
                        break;
                }
                break;

            case R.id.tv_click_middle://赛事预约
                // Statuses 1 and 2 both open the reservation screen for this order.
                switch (orderDetails.getStatus()) {
                    case 1:
                    case 2:
                        MatchPlanActivity.newInstance(this,orderId);
                        break;
                }
                break;
            case R.id.tv_click_right://查看准考证
                switch (orderDetails.getStatus()) {
                    case 1:
                    case 2:
                        // With no download address the ticket screen is not opened and a toast
                        // says the address is missing.
                        if (TextUtils.isEmpty(orderDetails.getImageDownLoadUrl())){
                            toast("准考证下载地址不存在");
                            return;
                        }
                        MatchAdmissionTicketActivity.newInstance(this,orderDetails);
                        break;
                }
                break;
        }
    }

    // Fetches the order details, showing the progress indicator from the start of the request
    // until it finishes, whatever the outcome.
    public void matchOrderDetails(final long orderId) {
        getRequest().matchOrderDetails(this, orderId, new ResponseCallback<MatchOrderDetailsBean>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MatchOrderDetailsBean bean) {
                // A null bean leaves the previous details and the view untouched.
                if (bean != null) {
                    orderDetails = bean;
                    getViewDelegate().initMatchOrderDetails(orderDetails);
                    // type is reset to 0 after the first load so that later loads, such as the one
                    // after a pay-success message, only re-render; e.g. launched with type 2, the
                    // first load opens the ticket and a reload after payment does not open it
                    // again.
                    if (type == 1) {
                        type = 0;
                    } else if (type == 2) {
                        type = 0;
                        // Same guard as the right button: with no address, a toast is shown
                        // instead of the ticket screen.
                        if (TextUtils.isEmpty(orderDetails.getImageDownLoadUrl())){
                            toast("准考证下载地址不存在");
                            return;
                        }
                        MatchAdmissionTicketActivity.newInstance(MatchOrderInfoActivity.this, orderDetails);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    /**
     * 删除订单
     */
    public void deleteMyOrder(final long orderId) {
        // The request goes through URLRequest directly and carries the order id under orderId.
        RequestParams params = new RequestParams();
        params.addParams("orderId", orderId);
        URLRequest.getUrlRequest().deleteMyOrder(this, params, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only a non-null result counts as success: the update-order-list message is
                // posted on the default EventBus, then the screen closes.
                if (result != null) {
                    MessageWrap wrap = new MessageWrap();
                    wrap.setTag(EventConstants.MSG_TYPE_UPDATE_ORDER_LIST);
                    EventBus.getDefault().post(wrap);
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
     * 取消订单
     */
    public void cancelOrder(long id) {
        // Progress is shown for the life of the request, and a failure shows the server's message
        // as a toast.
        getRequest().cancelOrder(this, id, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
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

            @Override
            public void onSuccess(String s) {

            }
        });
    }

    @Override
    public void onMessageEvent(MessageWrap wrap) {
        super.onMessageEvent(wrap);
        // Only the pay-success message is handled; it reloads the details so that the buttons
        // follow the order's new status.
        switch (wrap.getTag()) {
            case EventConstants.MSG_PAY_SUCCESS_BACK_CODE:
                matchOrderDetails(orderId);
                break;
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        // Returning true opts this screen in to the base class's message subscription, which
        // onMessageEvent relies on.
        return true;
    }


}
