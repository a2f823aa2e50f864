/*
 * Coupon list page that only exposes its bound search field through getEt_search; initView and
 * lazyLoad do no work.
 */
package com.fennotor.ui.view;

import android.widget.EditText;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.LazyloadDelegate;

public class MyCouponListDelegate extends LazyloadDelegate {
    @BindView(R.id.et_search)
    EditText et_search;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_message_coupon;
    }

    @Override
    public void initView() {

    }

    @Override
    public void lazyLoad() {

    }

    public EditText getEt_search() {
        return et_search;
    }
}
