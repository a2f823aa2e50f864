/*
 * Shows the pay_result layout under the base title screen; initView is empty, so nothing is filled
 * in here.
 */
package com.fennotor.ui.view;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;

public class WxPayEntryDelegate extends TitleDelegate {



    public WxPayEntryDelegate() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_result;
    }


    @Override
    public void initView() {

    }


}
