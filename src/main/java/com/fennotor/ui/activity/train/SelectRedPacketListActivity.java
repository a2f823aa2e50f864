/*
 * Lets the user pick one red packet from a list handed in by the caller and returns it.
 * newInstance serializes the list and the current coupon id into the intent and starts this screen
 * for a result with REDPACKET_RESULT_CODE. initBasics reads them back and either passes them to
 * the delegate or shows its empty view. Tapping an item marks only that item selected, returns it
 * under REDPACKET_BEAN and closes the screen.
 */
package com.fennotor.ui.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.order.EnterPlaceCourseOrderBean;
import com.fennotor.ui.view.SelectRedPacketListDelegate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择红包界面
 * 默认只选择一个红包
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = SelectRedPacketListDelegate.class)
public class SelectRedPacketListActivity extends BaseActivity<SelectRedPacketListDelegate> implements BaseQuickAdapter.OnItemClickListener {
    private List<EnterPlaceCourseOrderBean.CouponListBean> couponListBeans = new ArrayList<>();
    private int couponId;//红包id
    public static final String REDPACKET_BEAN = "SelectRedPacketListActivity.REDPACKET_BEAN";
    public static final String REDPACKET_LIST = "SelectRedPacketListActivity.REDPACKET_LIST";
    public static final String REDPACKET_ID = "SelectRedPacketListActivity.REDPACKET_ID";
    /**
     * 跳转到当前界面的重要标记
     */
    public static final int REDPACKET_RESULT_CODE = 0x1001;

    // A null list starts nothing; the cast to Serializable needs the list and its items to be
    // serializable at runtime.
    public static void newInstance(Activity activity, int couponId, List<EnterPlaceCourseOrderBean.CouponListBean> couponListBeans) {
        //初始化跳转传参
        if (couponListBeans == null) return;
        Intent intent = new Intent(activity, SelectRedPacketListActivity.class);
        //参数一:相当于id，唯一；参数二: 可以是基本类型，还可以是序列化类型
        intent.putExtra(REDPACKET_LIST, (Serializable) couponListBeans);
        intent.putExtra(REDPACKET_ID, couponId);
        // The request code and the result code set in onItemClick are the same constant, so the
        // caller can match either one.
        activity.startActivityForResult(intent, REDPACKET_RESULT_CODE);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        couponListBeans = (List<EnterPlaceCourseOrderBean.CouponListBean>) getIntent().getSerializableExtra(REDPACKET_LIST);
        // An absent id reads as -1.
        couponId = getIntent().getIntExtra(REDPACKET_ID, -1);
        if (couponListBeans != null && couponListBeans.size() > 0) {
            getViewDelegate().replaceData(couponListBeans, couponId);
        }else{
            getViewDelegate().statusEmptyContentView();
        }
    }


    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        /**
         * 同一时间只有一个红包处于选中状态
         */
        for (int i = 0; i < couponListBeans.size(); i++) {
            // Every other item is cleared, so only one stays selected; for position 2 in a
            // four-item list, items 0, 1 and 3 become false.
            if (i == position) {
                couponListBeans.get(i).setSelected(true);
            } else {
                couponListBeans.get(i).setSelected(false);
            }
        }
        getViewDelegate().mRedPacketListAdapter.notifyDataSetChanged();
        Intent intent = new Intent();
        // The returned bean comes from the list read out of this intent and carries selected set
        // to true.
        intent.putExtra(REDPACKET_BEAN, couponListBeans.get(position));
        setResult(REDPACKET_RESULT_CODE, intent);
        finish();
    }




}
