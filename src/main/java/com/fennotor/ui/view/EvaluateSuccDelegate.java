/*
 * Shows the list of orders after an evaluation succeeds and lets each row's child view start
 * another evaluation. replaceData swaps the adapter's rows, and the click handler reads the
 * clicked OrderListBean from that data.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.evaluate.StayEvaluateAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.order.OrderListBean;
import com.fennotor.ui.activity.evaluate.EvaluateActivity;

import java.util.List;

public class EvaluateSuccDelegate extends TitleDelegate {

    StayEvaluateAdapter evaluateAdapter;
    @BindView(R.id.mecyclerView)
    RecyclerView mRecyclerView;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.evaluate_succ));
        evaluateAdapter = new StayEvaluateAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(evaluateAdapter);
        //评论
        evaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListBean orderListBean = evaluateAdapter.getData().get(position);
                // Order type 1 maps to evaluation type 2, order type 2 maps to 3, and anything
                // else stays 1; for example, an order of type 2 opens EvaluateActivity with type 3
                // and business id 0.
                int evaluateType = 1; //评论类型
                int orderType = orderListBean.getOrderType();
                if (orderType == 1) {
                    evaluateType = 2;
                } else if (orderListBean.getOrderType() == 2) {
                    evaluateType = 3;
                }
                // Only evaluation type 2 forwards the order's business id; every other type passes
                // 0, and the last argument is always 1L.
                EvaluateActivity.newInstance(getActivity(), orderListBean.getTotalId(), evaluateType, evaluateType == 2 ? orderListBean.getBusinessId() : 0, 1L);
            }
        });
    }


    /**
     * Must follow initView, which creates evaluateAdapter.
     */
    public void replaceData(List<OrderListBean> orderListBeans) {
        evaluateAdapter.replaceData(orderListBeans);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluat_succ;
    }
}
