/*
 * Lists items linked to one order in three adapters (courses, activities and matches) and opens
 * detail screens from them. The launching intent carries a type under "intent_01" and an order id
 * under "intent_02", both defaulting to -1. getTotalList sends only the order id; the type is
 * passed to the delegate together with the returned list. Activity and match taps open
 * ActivityDetailActivity and MatchInfoActivity, and course taps have a listener with an empty
 * body.
 */
package com.fennotor.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.activity.ActivityListBean;
import com.fennotor.bean.game.GameSignListBean;
import com.fennotor.bean.order.ResembleBean;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.view.ResembleDelegate;
import com.lzy.okgo.request.base.Request;

import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = ResembleDelegate.class)
public class ResembleActivity extends BaseActivity<ResembleDelegate> {

    // Not sent to the server; it only goes to the delegate's setData with the response list.
    private int orderType;

    private long orderId;

    // category is stored under "intent_01" and read back as orderType; orderId goes under
    // "intent_02".
    public static void newInstance(Context context, int category, long orderId) {
        Intent intent = new Intent(context, ResembleActivity.class);
        intent.putExtra("intent_01", category);
        intent.putExtra("intent_02", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        orderType = getIntent().getIntExtra("intent_01", -1);
        orderId = getIntent().getLongExtra("intent_02", -1);
        getTotalList();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        //课程点击
        getViewDelegate().getmCourseListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Course taps are caught here, and nothing happens on them.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        //活动点击
        getViewDelegate().getActivityListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Casts the item at the tapped position, so this adapter's data must hold
                // ActivityListBean items.
                ActivityListBean activityListBean = (ActivityListBean) adapter.getData().get(position);
                ActivityDetailActivity.newInstance(ResembleActivity.this, activityListBean.getActivityId());
            }
        });
        //赛事点击
        getViewDelegate().getMatchListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The same cast for the match adapter, whose data must hold GameSignListBean
                // items; the match id selects the screen to open.
                GameSignListBean gameSignListBean = (GameSignListBean) adapter.getData().get(position);
                MatchInfoActivity.newInstance(ResembleActivity.this, gameSignListBean.getMatchId());

            }
        });
    }

    private void getTotalList() {
        RequestParams params = new RequestParams();
        params.addParams("orderId", orderId);
        getRequest().getTotalList(this, params, new ResponseCallback<List<ResembleBean>>() {
            @Override
            public void onStart(Request<List<ResembleBean>, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(List<ResembleBean> resembleBeans) {
                // A null or empty list shows the empty view; otherwise the data is set before the
                // content view is shown.
                if (resembleBeans != null && resembleBeans.size() > 0) {
                    getViewDelegate().setData(orderType, resembleBeans);
                    getViewDelegate().statusEmptyContentView(true);
                } else {
                    getViewDelegate().statusEmptyContentView(false);
                }
            }

            @Override
            public void onError(ApiException e) {
                // An error only shows a toast; the content view state is left as it was.
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Hides the progress after both success and error.
                hiddProcess();
                super.onFinish();
            }
        });
    }

}
