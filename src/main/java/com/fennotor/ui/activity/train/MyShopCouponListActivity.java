/*
 * Presents shop coupons as a bottom sheet. onCreate stretches the window to the display size,
 * anchors it to the bottom over a dimmed background and plays a slide-in animation, while finish
 * plays the matching slide-out. initBasics reads whether items are selectable and which tab to
 * open, then getGiftList fetches the coupons and hands them to the view delegate. The confirm
 * button returns the delegate's selected index as a result, and the close button simply finishes.
 */
package com.fennotor.ui.activity.train;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.train.ShopCouponBean;
import com.fennotor.ui.view.MyShopCouponListDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.lzy.okgo.request.base.Request;

import java.util.List;

@ViewBinderRouter(dataBinder = {},viewDelegate = MyShopCouponListDelegate.class)
public class MyShopCouponListActivity extends BaseActivity<MyShopCouponListDelegate> implements View.OnClickListener {

    /**
     * 是否可以选择
     */
    private boolean isSelect;
    // Tab index to open once data arrives; -1 when the launcher supplied none.
    private int position;

    public static void newInstance(Context context,boolean isSelect,int position){
        Intent intent = new Intent(context,MyShopCouponListActivity.class);
        intent.putExtra("intent_01",isSelect);
        intent.putExtra("intent_02",position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The display width and height give the window the full screen size in pixels, while
        // gravity keeps it pinned to the bottom edge.
        WindowManager manager = getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 设置全屏高度
        params.height = display.getHeight();
        params.width = display.getWidth(); // 设置全屏宽度
        params.alpha = 1.0f; // 设置窗体本身的透明度 1.0f不透明，0.0f全透明
        params.dimAmount = 0.5f; // 窗口之外其余区域背景的灰暗度，0.0完全透明，1.0f完全黑暗
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        // 从底部弹出的进入动画
        overridePendingTransition(R.anim.dialog_bottom_in,0);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        isSelect = getIntent().getBooleanExtra("intent_01",false);
        position = getIntent().getIntExtra("intent_02",-1);
        getGiftList();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this,R.id.btn_select_ok,R.id.rel_close);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_select_ok:
                Intent intent = new Intent();
                // The selected index goes under intent_01 with result code 5002, which the
                // receiving screen must check for.
                intent.putExtra("intent_01",getViewDelegate().getSelectIndex());
                setResult(5002,intent);
                finish();
                break;
            case R.id.rel_close:
                finish();
                break;
        }
    }

    private void getGiftList(){
        RequestParams params = new RequestParams();
        getRequest().getGiftList(this,params,new ResponseCallback<List<ShopCouponBean>>(){
            @Override
            public void onStart(Request<List<ShopCouponBean>, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(List<ShopCouponBean> result) {
                // A null or empty list closes the sheet and shows a no-data toast instead of an
                // empty view.
                if (result!=null && result.size()>0){
                    getViewDelegate().setData(result,isSelect);
                    // The tab is updated only after setData, so the delegate already holds the
                    // list when the position is applied.
                    getViewDelegate().updateCurrentTab(position);
                }else{
                    finish();
                    toast("暂无数据");
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    // Overriding finish gives every close path, both buttons and the empty-data case alike, the
    // slide-out animation.
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,R.anim.dialog_bottom_out);
    }
}
