/*
 * Shows the enrolment form for one activity and submits the enrolment order. The activity comes in
 * through the intent and is used to load enrolment details into the view delegate, which holds the
 * chosen ticket type, season, members and red packet. Member, season and red packet choices are
 * made on other screens, and their results come back through onActivityResult into the delegate.
 * The order params are built by the delegate and are sent only after a confirm dialog. Member
 * selection requires a ticket type and a season to be chosen first. A new season result triggers a
 * second details request for red packets.
 */
package com.fennotor.ui.activity.activity;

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
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.activity.ActivityEnrollDetailsBean;
import com.fennotor.bean.activity.ActivityEnrollSeasonBean;
import com.fennotor.bean.activity.ActivityListDetailBean;
import com.fennotor.bean.family.MemberParamsBean;
import com.fennotor.bean.order.OrderPayInfoBean;
import com.fennotor.bean.packet.SelectPacketBean;
import com.fennotor.ui.activity.family.MemberListActivity;
import com.fennotor.ui.activity.order.ActivityOrderInfoActivity;
import com.fennotor.ui.activity.organization.SelectPacketListActivity;
import com.fennotor.ui.view.ActivityEnrollDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.manager.DialogManager;

import java.util.ArrayList;

@ViewBinderRouter(
        viewDelegate = ActivityEnrollDelegate.class,
        dataBinder = {}
)
public class ActivityEnrollActivity extends BaseActivity<ActivityEnrollDelegate> implements View.OnClickListener {

    // The activity read from the intent_01 extra; its activity id goes into every details request
    // and into the red packet picker.
    private ActivityListDetailBean activityListDetailBean;
    // The red packet last returned by the picker under request code 3001; it is handed back to the
    // picker when that is opened again, and it is set to null when the picker reports result code
    // 3003.
    private SelectPacketBean selectPacketBean;

    // initBasics reads the bean back under the same intent_01 key with getSerializableExtra, so
    // both sides must agree on the key.
    public static void newInstance(Context context, ActivityListDetailBean activityListDetailBean) {
        Intent intent = new Intent(context, ActivityEnrollActivity.class);
        intent.putExtra("intent_01", activityListDetailBean);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // The progress shown here is hidden in the details request's onFinish, so it goes away on
        // success and on error alike.
        showProcess();
        activityListDetailBean = (ActivityListDetailBean) getIntent().getSerializableExtra("intent_01");
        getActivityEnrollDetails();// 查询报名详情的票种
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // All five views share this activity as listener and are dispatched by id in onClick.
        getViewDelegate().setOnClickListener(this, R.id.btn_select_member, R.id.tv_pay,
                R.id.rel_select_money, R.id.rel_select_season, R.id.rel_select_red_packet);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select_member: // 选择报名人(孩子/家长)
                if (getViewDelegate().getEnrollMoneyBean() == null) {
                    toast(getRes().getString(R.string.activity_enroll_select_ticket_type));
                    return;
                }
                if (getViewDelegate().getEnrollSeason() == null) {
                    toast(getRes().getString(R.string.activity_enroll_select_activity_venue));
                    return;
                }
                // The child and parent counts passed to the member list come from the chosen
                // ticket type.
                MemberParamsBean memberParamsBean = new MemberParamsBean();
                memberParamsBean.fromPage = 5001;
                memberParamsBean.needParent = 1;
                memberParamsBean.needMember = 1;
                memberParamsBean.needChild = 1;
                memberParamsBean.selectType = 2;
                memberParamsBean.childNum = getViewDelegate().getEnrollMoneyBean().getChildCount();
                memberParamsBean.parentNum = getViewDelegate().getEnrollMoneyBean().getParentCount();
                // The members already shown in the delegate's adapter are passed along with the
                // params.
                MemberListActivity.newInstance(this, memberParamsBean, (ArrayList) getViewDelegate().getMemberAdapter().getData());
                break;
            case R.id.tv_pay: // 提交报名
                final RequestParams params = getViewDelegate().getSubmitOrderParams();
                // A null from the delegate means no order can be built, so no dialog is shown and
                // nothing is sent.
                if (params == null)
                    return;
                // Nothing is submitted until the user confirms; params is final so the anonymous
                // listener can capture it.
                DialogManager.showAskDialog(this, getRes().getString(R.string.activity_list_title), "确认报名？", new DialogInter.OnClickListeners() {
                    @Override
                    public void onClick(final Dialog dialog, int id) {
                        dialog.dismiss();
                        getActivityEnrollSubmitOrder(params);
                    }
                });
                break;
            case R.id.rel_select_money: // 选择活动票种
                getViewDelegate().selectMoney();
                break;
            case R.id.rel_select_season: // 选择活动场次
                getViewDelegate().selectSeason();
                break;
            case R.id.rel_select_red_packet: // 选择红包
                // Passes the activity id, the season id narrowed to int, the ticket id, the season
                // price, request code 3001 and the current packet; the result is handled in the
                // requestCode 3001 branch below.
                SelectPacketListActivity.newInstance(this, activityListDetailBean.getActivityId(),
                        "ACTIVITY", (int) getViewDelegate().getEnrollSeason().getId(),
                        getViewDelegate().getEnrollMoneyBean().getId(),
                        getViewDelegate().getEnrollSeason().getPrice(), 3001, selectPacketBean);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Member result: the list under intent_01 replaces the delegate's member list; a result
        // with no data intent is ignored.
        if (requestCode == 4001 && resultCode == 4002) {
            if (data == null)
                return;
            ArrayList memberListBeans = (ArrayList) data.getSerializableExtra("intent_01");
            getViewDelegate().updateMemberList(memberListBeans);

        } else if (requestCode == SelectActivitySceneActivity.REQUEST_SELECT_SCENE_CODE) {
            if (data == null) {
                return;
            }
            // A season result with no data or no bean leaves the current season untouched.
            ActivityEnrollSeasonBean activityEnrollSeasonBean = (ActivityEnrollSeasonBean) data.getSerializableExtra("intent_01");
            if (activityEnrollSeasonBean == null)
                return;
            getViewDelegate().setEnrollSeason(activityEnrollSeasonBean);
            // A new season can change which red packets apply, so details are fetched again for
            // the chosen ticket and season once a ticket type is chosen.
            if (getViewDelegate().getEnrollMoneyBean() != null)
                getActivityEnrollDetails(getViewDelegate().getEnrollMoneyBean().getId(), getViewDelegate().getEnrollSeason().getId());

        } else if (requestCode == 3001) {
            // A 3002 result stores and shows the chosen packet; a 3002 result lacking the extra
            // sets the field to null without touching the view. A 3003 result clears the packet in
            // the view and here. Any result without a data intent changes nothing.
            switch (resultCode) {
                case 3002:
                    if (data == null) {
                        return;
                    }
                    selectPacketBean = (SelectPacketBean) data.getSerializableExtra("selectPacketData");
                    if (selectPacketBean == null) {
                        return;
                    }
                    getViewDelegate().updateSelectRedPacket(selectPacketBean);
                    break;
                case 3003:
                    if (data == null) {
                        return;
                    }
                    getViewDelegate().noUseRedPacket();
                    selectPacketBean = null;
                    break;
            }
        }
    }

    // 报名详情
    public void getActivityEnrollDetails() {
        // Only the activity id is sent; a non-null response is passed with the activity to the
        // delegate's setDate, and a null one is ignored.
        RequestParams params = new RequestParams();
        params.addParams("activityId", activityListDetailBean.getActivityId());
        URLRequest.getUrlRequest().getActivityEnrollDetails(this, params, new ResponseCallback<ActivityEnrollDetailsBean>() {

            @Override
            public void onSuccess(ActivityEnrollDetailsBean bean) {
                if (bean != null) {
                    getViewDelegate().setDate(bean, activityListDetailBean);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                toast(apiException.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    // 根据票种查询场次的红包
    public void getActivityEnrollDetails(long moneyId, long seasonId) {
        // Uses the same endpoint as the one-argument overload, narrowed by ticket and season id;
        // the response goes to initRedPacketView even when it is null.
        RequestParams params = new RequestParams();
        params.addParams("activityId", activityListDetailBean.getActivityId());
        params.addParams("activityMoneyId", moneyId);
        params.addParams("activitySeasonId", seasonId);
        URLRequest.getUrlRequest().getActivityEnrollDetails(this, params, new ResponseCallback<ActivityEnrollDetailsBean>() {

            @Override
            public void onSuccess(ActivityEnrollDetailsBean bean) {
                getViewDelegate().initRedPacketView(bean);
            }

            @Override
            public void onError(ApiException apiException) {
                toast(apiException.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    // 报名提交订单
    final void getActivityEnrollSubmitOrder(RequestParams params) {
        // A non-null response always closes this screen; when getPatStatus is 1, the order info
        // screen for that order id is opened first. A null response leaves the screen open.
        URLRequest.getUrlRequest().getActivityEnrollSubmitOrder(this, params, new ResponseCallback<OrderPayInfoBean>() {
            @Override
            public void onSuccess(OrderPayInfoBean bean) {
                if (bean == null)
                    return;

                if (bean.getPatStatus() == 1) {
                    ActivityOrderInfoActivity.newInstance(ActivityEnrollActivity.this, bean.getOrderId());
                }
                finish();
            }

            @Override
            public void onError(ApiException apiException) {
                toast(apiException.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }
}
