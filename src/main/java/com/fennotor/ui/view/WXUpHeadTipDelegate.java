/*
 * Static help screen about getting a WeChat QR code. initView sets the title and then loads one
 * fixed remote image into iv_bg through ImageUtils.scaleImageByBanner.
 */
package com.fennotor.ui.view;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.utils.other.ImageUtils;

public class WXUpHeadTipDelegate extends TitleDelegate {
    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wxup_head_tip;
    }

    @Override
    public void initView() {
        setWhiteToolBar("如何获取微信二维码");
        setData();
    }

    private void setData() {

        ImageUtils.scaleImageByBanner(750,2200,(ImageView)get(R.id.iv_bg), "https://images.example/H5/img/wx_bcrwm.png");
    }
}
