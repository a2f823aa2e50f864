/*
 * Shows the screen after a successful evaluation, lists orders fetched from the server, and routes
 * the user onward. The evaluation's type and ids arrive through the intent written by newInstance;
 * initBasics reads them and starts the order request. onClick handles both buttons: the bottom one
 * posts an event and returns to MainActivity, and the view-evaluation one opens the reply list
 * that matches totalType.
 */
package com.fennotor.ui.activity.evaluate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.order.OrderListBean;
import com.fennotor.ui.activity.activity.ActivityAllReplyActivity;
import com.fennotor.ui.activity.main.MainActivity;
import com.fennotor.ui.activity.match.MatchMoreReplyListActivity;
import com.fennotor.ui.activity.train.TrainCommendListActivity;
import com.fennotor.ui.view.EvaluateSuccDelegate;

import org.greenrobot.eventbus.EventBus;

/**
 * des:评价
 **/
@ViewBinderRouter(dataBinder = {}, viewDelegate = EvaluateSuccDelegate.class)
public class EvaluateSuccActivity extends BaseActivity<EvaluateSuccDelegate> implements View.OnClickListener {

    private int totalType;//1 赛事活动评 2 培训机构课程评价 3 运动会 4 机构
    private long totalId;
    private long businessId;
    private int  orderType;//订单类型
    // businessId is always written here, so a 0 from the caller arrives as 0.
    public static void newInstance(Context context,int totalType, int orderType,long totalId, long busiYessId) {
        Intent it = new Intent(context, EvaluateSuccActivity.class);
        it.putExtra("totalType",totalType);
        it.putExtra("orderType",orderType);
        it.putExtra("totalId",totalId);
        it.putExtra("businessId",busiYessId);
        context.startActivity(it);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        totalType = getIntent().getIntExtra("totalType", 1);
        orderType = getIntent().getIntExtra("orderType", 0);
        businessId = getIntent().getLongExtra("businessId", 0);
        totalId = getIntent().getLongExtra("totalId", 0);
        // Order loading starts during setup, so the list fills in as soon as the response arrives.
        getOrderList();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.main_bottom_nav, R.id.check_evaluate);

    }

    // Requests the first page with these fixed filters. The delegate's data is replaced only when
    // both the page and its list are non-null; errors are ignored, so the list stays as it was.
    public void getOrderList(){
        RequestParams params = new RequestParams();
        params.addParams("pageIndex",1);
        params.addParams("pageSize",0);
        params.addParams("isScore",1);
        params.addParams("state",2);
        getRequest().getOrderList(this, params, new ResponseCallback<PageInfo<OrderListBean>>() {
            @Override
            public void onSuccess(PageInfo<OrderListBean> orderListBeanPageInfo) {
                if(orderListBeanPageInfo!=null&&orderListBeanPageInfo.getList()!=null){
                    getViewDelegate().replaceData(orderListBeanPageInfo.getList());
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_bottom_nav:
                MessageWrap messageWrap = new MessageWrap();
                // Tag 5003 is posted on the default EventBus before the switch, so subscribers
                // receive it as MainActivity is brought up.
                messageWrap.setTag(5003);
                EventBus.getDefault().post(messageWrap);
                switchTo(MainActivity.class);
                break;
            case R.id.check_evaluate:
                // Course evaluations need businessId as well as totalId. ORGAN_TYPE and any other
                // value have no case, so the tap does nothing.
                switch (totalType){
                    case EvaluateActivity.ACTIVITY_TYPE:
                        ActivityAllReplyActivity.newInstance(this,totalId);
                        break;
                    case EvaluateActivity.COURSE_TYPE:
                        TrainCommendListActivity.newInstance(this,businessId,totalId);

                        break;
                    case EvaluateActivity.MATCH_TYPE:
                        MatchMoreReplyListActivity.newInstance(this,totalId);
                        break;
                }
                break;
        }
    }
}
