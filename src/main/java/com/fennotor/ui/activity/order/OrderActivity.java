/*
 * Order screen with a search field, a search button and a back button, showing the page chosen by
 * the "intent_01" index with a watermark. Its newInstance does not start this activity; it opens
 * the order list page through FlutterManger, so this class only handles instances started some
 * other way.
 */
package com.fennotor.ui.activity.order;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.flutter.FlutterManger;
import com.fennotor.ui.view.OrderDelegate;

/**
 * 订单页面
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = OrderDelegate.class)
public class OrderActivity extends BaseActivity<OrderDelegate> implements View.OnClickListener {

    // Read from "intent_01" with default 0 and passed to the delegate's setPage.
    private int pageIndex;

    // Neither context nor index is used; navigation goes to FlutterManger's order list page
    // instead.
    public static void newInstance(Context context, int index) {
        FlutterManger.getInstance().openOrderListPage();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.tv_search, R.id.ll_left_btn);
        getViewDelegate().getEdit_search().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard search action is consumed by returning true with no further work;
                // any other action returns false so default handling runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        pageIndex = getIntent().getIntExtra("intent_01", 0);
        getViewDelegate().setPage(pageIndex);
        setIsShowWaterMark();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // The search button only asks the delegate to update its selection type.
                getViewDelegate().updateSelectType();
                break;
            case R.id.ll_left_btn:
                finish();
                break;
        }
    }

}
