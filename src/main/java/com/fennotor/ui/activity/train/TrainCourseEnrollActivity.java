/*
 * Runs the confirmation and checkout screen for enrolling in a training course. newInstance packs
 * the course bean and four extras, and initBasics reads them back and calls enterCoursesOrder,
 * which loads the order data and picks a display mode for the view delegate. Clicks go through
 * handleSingleClick, which drops fast repeat taps before performOnClick opens the member picker,
 * submits the order or opens the red packet list. Results from those screens come back in
 * onActivityResult and update the delegate. placeBusinessCourseOrder then builds the order from
 * the submit bean, the delegate's gift id and member list, and the shared cdKey, share, from and
 * order_id fields.
 */
package com.fennotor.ui.activity.train;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.adapter.train.ShopCouponAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.family.MemberParamsBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.order.EnterPlaceCourseOrderBean;
import com.fennotor.bean.order.OrderPayInfoBean;
import com.fennotor.bean.packet.SelectPacketBean;
import com.fennotor.bean.train.SubmitCourseOrderBean;
import com.fennotor.bean.train.TrainCourseDetailBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.activity.family.MemberListActivity;
import com.fennotor.ui.activity.organization.SelectPacketListActivity;
import com.fennotor.ui.view.TrainCourseEnrollDelagate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.aop.aspect.SingleClickAspect;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.wxapi.OrderPayActivity;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;
import com.vise.log.ViseLog;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * Names TrainCourseEnrollDelagate as this screen's view delegate, matching the generic type that
 * getViewDelegate() returns throughout.
 */
@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = TrainCourseEnrollDelagate.class
)
public class TrainCourseEnrollActivity extends BaseActivity<TrainCourseEnrollDelagate> implements View.OnClickListener {

    // Key for the serialized course bean. The other four extras use the plain keys "intent_01" to
    // "intent_04", so newInstance and initBasics must change together.
    public static final String COURSE_DETAIL = "TrainCourseEnrollActivity.COURSE_DETAIL";
    // Coupon list request code. onActivityResult handles that result only when it arrives with
    // MSG_SELECT_SHOP_COUPON_RESULT_CODE.
    public static final int MSG_SELECT_SHOP_COUPON_REQUEST_CODE = 5001;
    public static final int MSG_SELECT_SHOP_COUPON_RESULT_CODE = 5002;

    // Static join point for onClick, filled in by the static block. Each click pairs it with the
    // clicked view in a new JoinPoint.
    private static JoinPoint.StaticPart ajc$tjp_0;
    private TrainCourseDetailBean courseDetailBean;
    private String share;
    // A non-empty cdKey selects display mode 1 and is sent with both the load request and the
    // submit request.
    private String cdKey;
    private String from;
    // Set to -1 when the extra is absent. Only values above zero are sent as orderId or select
    // mode 2, and accepting the exchange-timeout dialog resets it to -1.
    private long order_id;

    @Override
    @SingleClick
    public void onClick(View view) {
        // The click logic does not run here. The view is wrapped in a join point and
        // handleSingleClick decides whether performOnClick runs.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

        TrainCourseEnrollActivity.handleSingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        Factory factory = new Factory("TrainCourseEnrollActivity.java", TrainCourseEnrollActivity.class);
        // handleSingleClick resolves this signature to a Method and checks it for @SingleClick, so
        // the name, owner, parameter and return type must match onClick exactly.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fennotor.ui.activity.train.TrainCourseEnrollActivity", "android.view.View", "view", "", "void"), 266);
    }

    // Finds the first View argument and reads the interval from onClick's @SingleClick. It then
    // asks SingleClickAspect whether this is a fast double click. Only a false answer runs
    // performOnClick; a true answer just logs. For example, the second of two quick taps on
    // btn_submit is dropped, so only one order is placed.
    private static final void handleSingleClick(TrainCourseEnrollActivity $this, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        View currentView = null;
        Object[] args = proceedingJoinPoint.getArgs();
        for (int i = 0, length = args.length; i < length; i++) {
            if (args[i] instanceof View) {
                currentView = (View) args[i];
                break;
            }
        }
        // With no View argument the click is dropped without any log.
        if (currentView == null) return;

        MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
        Method method = methodSignature.getMethod();
        if (method == null) return;

        // Taking @SingleClick off onClick would make this return early, so every button on the
        // screen would stop working.
        if (!method.isAnnotationPresent(SingleClick.class)) return;
        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        boolean flag = SingleClickAspect.ajc$inlineAccessMethod$com_fennotor_utils_aop_aspect_SingleClickAspect$com_fennotor_utils_aop_aspect_SingleClickUtil$isFastDoubleClick(currentView, singleClick.value());
        if (!flag) {
            performOnClick($this, view, proceedingJoinPoint);

            ViseLog.d("aroundJoinPoint  不拦截");
        } else {
            ViseLog.d("SingleClickAspect", "快速点击拦截");
        }

    }


    public static void newInstance(Context context, TrainCourseDetailBean courseDetailBean, String share, String cdKey, String from, long order_id) {
        // Returns without starting the screen when the bean is null, because enterCoursesOrder
        // calls getId() on it.
        if (courseDetailBean == null) return;
        Intent intent = new Intent(context, TrainCourseEnrollActivity.class);
        intent.putExtra(COURSE_DETAIL, courseDetailBean);
        intent.putExtra("intent_01", share);
        intent.putExtra("intent_02", cdKey);
        intent.putExtra("intent_03", from);
        intent.putExtra("intent_04", order_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    // Holds the red packet last picked and hands it back to SelectPacketListActivity on the next
    // open. Request 3001 with result 3003 clears it.
    private SelectPacketBean selectPacketBean;

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one in onPause so the dwell time is paired.
        MobclickAgent.onPageStart("courseapply_Dwell_time");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("courseapply_Dwell_time");
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // initBasics needs a non-null bean, which only holds when the screen was started through
        // newInstance.
        courseDetailBean = (TrainCourseDetailBean) getIntent().getSerializableExtra(COURSE_DETAIL);
        share = getIntent().getStringExtra("intent_01");
        cdKey = getIntent().getStringExtra("intent_02");
        from = getIntent().getStringExtra("intent_03");
        order_id = getIntent().getLongExtra("intent_04", -1);
        // The order data is requested as soon as the extras are read, before any user action.
        enterCoursesOrder();

    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // All four ids route to onClick. tv_pay and btn_submit take the same submit path.
        getViewDelegate().setOnClickListener(this, R.id.btn_select_member, R.id.tv_pay, R.id.btn_submit,
                R.id.rel_select_red_packet);
        getViewDelegate().getShopCouponAdapter().setListener(new ShopCouponAdapter.onButtonClickListener() {
            @Override
            public void onClickTop(int index) {
                // Opens the coupon list with true and the tapped row index, and the chosen
                // position returns under MSG_SELECT_SHOP_COUPON_REQUEST_CODE.
                Intent intent = new Intent(TrainCourseEnrollActivity.this, MyShopCouponListActivity.class);
                intent.putExtra("intent_01", true);
                intent.putExtra("intent_02", index);
                startActivityForResult(intent, MSG_SELECT_SHOP_COUPON_REQUEST_CODE);
            }

            @Override
            public void onClickBottom(int index, long id) {
                // Selects the row in place and stores its gift id on the delegate, where
                // placeBusinessCourseOrder reads it.
                getViewDelegate().getShopCouponAdapter().index = index;
                getViewDelegate().getShopCouponAdapter().notifyDataSetChanged();
                getViewDelegate().setGiftId(id);
            }
        });
    }

    /**
     * 根据订单详情 进入订单确认页面接口
     */
    private void enterCoursesOrder() {

        // Also re-run after a login event, and after the user accepts the exchange-timeout dialog
        // with order_id already reset to -1.
        RequestParams params = new RequestParams();
        params.addParams("coursesId", courseDetailBean.getId());
        params.addParams("cdKey", cdKey);
        if (order_id > 0) {
            params.addParams("orderId", order_id);
        }

        getRequest().enterCoursesOrder(this, params, new ResponseCallback<EnterPlaceCourseOrderBean>() {
            @Override
            public void onStart(Request<EnterPlaceCourseOrderBean, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(EnterPlaceCourseOrderBean bean) {
                // Mode is chosen in this order. If cdKey is "a" and order_id is 7, the mode is 1
                // with coupons, because cdKey wins. If cdKey is empty and order_id is 7, the mode
                // is 2 and the coupon list is not refreshed. If cdKey is empty and order_id is -1,
                // the mode is 0 with coupons. A null bean leaves the view as it was.
                if (bean != null) {
                    //是否是一元体验订单
                    if (!TextUtils.isEmpty(cdKey)) {
                        getViewDelegate().setCourseInfo(bean, courseDetailBean, 1);
                        getViewDelegate().updateShopCouponData(bean.getGiftList());
                    } else {
                        if (order_id > 0) {//是否是再次购买
                            getViewDelegate().setCourseInfo(bean, courseDetailBean, 2);
                        } else {
                            getViewDelegate().setCourseInfo(bean, courseDetailBean, 0);
                            getViewDelegate().updateShopCouponData(bean.getGiftList());
                        }
                    }

                }
            }

            @Override
            public void onError(ApiException e) {
                // Only RESPONSE_ERROR closes the screen. Other errors leave it open, and the toast
                // shows in both cases.
                if (e.getCode() == RelyConfig.RESPONSE_ERROR) {
                    hiddProcess();
                    finish();
                }
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, so the spinner is hidden on every path.
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 体验课程提交订单
     */
    private void placeBusinessCourseOrder(SubmitCourseOrderBean submitOrderBean) {

        RequestParams params = new RequestParams();
        // The order mixes the submit bean's fields, delegate state (gift id and member list) and
        // the screen's cdKey, from, share and order_id.
        params.addParams("orderUid", MainApplication.getUserInfo().getId());
        params.addParams("businessId", submitOrderBean.businessId);
        params.addParams("courseId", submitOrderBean.courseId);
        params.addParams("courseName", submitOrderBean.courseName);
        params.addParams("parentCouponId", submitOrderBean.parentCouponId);
        params.addParams("expertCouponIds", submitOrderBean.expertCouponIds);
        // A gift id of -1 means no coupon was chosen, and it is sent as an explicit null giftId.
        if (getViewDelegate().getGiftId() == -1) {
            params.addParams("giftId", null);
        } else {
            params.addParams("giftId", getViewDelegate().getGiftId());
        }
        params.addParams("cdKey", cdKey);
        params.addParams("from", from);
        params.addParams("share", share);
        params.addParams("oldMoney", submitOrderBean.oldMoney);
        params.addParams("contactName", submitOrderBean.contactName);
        params.addParams("contactTel", submitOrderBean.contactTel);
        // Sends the member adapter's current data, which the request 4001 branch of
        // onActivityResult replaces.
        params.addParams("childList", getViewDelegate().getMemberAdapter().getData());
        if (order_id > 0) {
            params.addParams("orderId", order_id);
        }

        getRequest().uploadBusinessCourseOrder(this, params, new ResponseCallback<OrderPayInfoBean>() {
            @Override
            public void onStart(Request<OrderPayInfoBean, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(OrderPayInfoBean bean) {
                if (bean != null) {
                    // A pay status of 1 opens the order detail screen. Any other value sets the
                    // static flag OrderPayActivity.isOneExchange. The screen closes in both cases,
                    // but only when a bean arrived.
                    if (bean.getPatStatus() == 1) {
                        TrainCourseOrderDetailActivity.newInstance(TrainCourseEnrollActivity.this, bean.getOrderId(), true);
                    } else {
                        OrderPayActivity.isOneExchange = true;
                    }
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
                // On the exchange-timeout code, a dialog asks whether to go on. Confirming drops
                // the old orderId and reloads the order. The timeout event is posted right away,
                // whatever the user picks.
                if (e.getCode() == RelyConfig.RESPONSE_COURSE_EXCHANGE_TIME_OUT) {
                    DialogManager.showStandardDialog(TrainCourseEnrollActivity.this, "课程兑换过期提示", "尊敬的用户您的一元换购优惠时间已结束，" +
                            "继续换购将会按照订单原价进行支付是否继续进行？"
                            , new DialogInter.OnClickListeners() {
                                @Override
                                public void onClick(Dialog dialog, int which) {
                                    order_id = -1;
                                    enterCoursesOrder();
                                }
                            });
                    MessageWrap messageWrap = new MessageWrap();
                    messageWrap.setTag(EventConstants.MSG_TYPE_ONE_YUAN_EXCHANGE_TIME_OUT);
                    EventBus.getDefault().post(messageWrap);
                }

            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    private static final void performOnClick(TrainCourseEnrollActivity $this, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.btn_select_member:
                MemberParamsBean paramsBean = new MemberParamsBean();
                // Member picker settings passed together with the members already shown, so the
                // current list goes in with the request.
                paramsBean.fromPage = 5003;
                paramsBean.needParent = 0;
                paramsBean.needMember = 0;
                paramsBean.needChild = 1;
                paramsBean.selectType = 1;
                MemberListActivity.newInstance($this, paramsBean, (ArrayList) $this.getViewDelegate().getMemberAdapter().getData());
                break;
            case R.id.tv_pay:
            case R.id.btn_submit:
                //提交订单
                SubmitCourseOrderBean submitOrderBean = $this.getViewDelegate().getSubmitOrderBean();
                // A null submit bean from the delegate stops the submission without any request.
                if (submitOrderBean != null) {
                    $this.placeBusinessCourseOrder(submitOrderBean);
                }
                break;
            case R.id.rel_select_red_packet:
                // Request code 3001 matches the branch in onActivityResult. Double.valueOf throws
                // NumberFormatException if the course price is not a numeric string.
                SelectPacketListActivity.newInstance($this, $this.courseDetailBean.getId(), "COURSE", -1,
                        -1, Double.valueOf($this.courseDetailBean.getCoursesPrice()),
                        3001, $this.selectPacketBean);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch checks both codes and a non-null intent before touching the delegate.
        if (requestCode == 4001 && resultCode == 4002) {
            if (data != null) {
                ArrayList memberList = (ArrayList) data.getSerializableExtra("intent_01");
                getViewDelegate().updateMemberList(memberList);
            }
        } else if (requestCode == MSG_SELECT_SHOP_COUPON_REQUEST_CODE && resultCode == MSG_SELECT_SHOP_COUPON_RESULT_CODE) {
            if (data != null) {
                int position = data.getIntExtra("intent_01", -1);
                // A missing position extra yields -1 and is ignored, so the coupon selection stays
                // as it was.
                if (position >= 0) {
                    getViewDelegate().getShopCouponAdapter().index = position;
                    getViewDelegate().getRecycle_shop_coupon().scrollToPosition(position);
                    getViewDelegate().getShopCouponAdapter().notifyDataSetChanged();
                }
            }
        } else if (requestCode == 3001) {
            // Result 3002 stores and shows the picked packet. Result 3003 tells the delegate no
            // packet is used and forgets the stored one.
            if (resultCode == 3002) {
                if (data != null) {
                    selectPacketBean = (SelectPacketBean) data.getSerializableExtra("selectPacketData");
                    if (selectPacketBean != null) {
                        getViewDelegate().updateSelectRedPacket(selectPacketBean);
                    }
                }
            } else if (resultCode == 3003) {
                if (data != null) {
                    getViewDelegate().noUseRedPacket();
                    selectPacketBean = null;

                }
            }
        }
    }

    @Override
    public void onMessageEvent(MessageWrap messageWrap) {
        super.onMessageEvent(messageWrap);
        // A successful login reloads the order data for the same course and keys.
        if (messageWrap.getTag() == EventConstants.APP_LOGIN_OK) {
            enterCoursesOrder();
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }
}
