/*
 * Sets up the redeem-code screen's toolbar with a title and a right-hand rules label, and exposes
 * the code entry field to the host.
 */
package com.fennotor.ui.view;

import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;

/**
 *  兑换
 */

public class ExchangeCodeDelagate extends TitleDelegate {

    @BindView(R.id.et_search)
    EditText et_search;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        // Both labels are fixed literals, not string resources.
        setRightTitles("规则");
        setWhiteToolBar("兑换");
    }

    public EditText getEt_search() {
        return et_search;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_code;
    }

}
