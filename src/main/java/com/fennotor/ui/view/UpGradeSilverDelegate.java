/*
 * Shows an upgrade page with a title, a subtitle and a QR code image. initView sizes the
 * status-bar spacer, setData stores the bean, fills the texts and loads the QR image from its URL,
 * and getUpGradeSilverBean returns the stored bean.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.darennew.UpGradeSilverBean;
import com.fennotor.utils.other.AppUtils;

public class UpGradeSilverDelegate extends TitleDelegate {
    UpGradeSilverBean upGradeSilverBean;

    @Override
    public void initView() {
        setStatusView();
    }
    /**
     * Sets the status_view spacer's height to the status bar height from AppUtils, so the page
     * content starts below the bar.
     */
    private void setStatusView() {
        View statusView = get(R.id.status_view);
        ViewGroup.LayoutParams param = statusView.getLayoutParams();
        param.height = AppUtils.getStatusHeight(getActivity());
        statusView.setLayoutParams(param);
        statusView.requestLayout();
    }

    public void setData(UpGradeSilverBean bean) {
        this.upGradeSilverBean = bean;
        setText(R.id.tv_title, bean.getTitle());
        setText(R.id.tv_title_sub, bean.getSubtitle());
        // The same mipmap is passed for both Options arguments while the QR image loads from the
        // bean's URL.
        LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_qcode), bean.getQrCodeUrl(), new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg));
        setText(R.id.tv_qcode_details, bean.getQrCodeDesc());
    }

    /**
     * Never returns null: before setData it returns a new empty bean on each call, and changes
     * made to that bean are not kept.
     */
    public UpGradeSilverBean getUpGradeSilverBean() {
        return upGradeSilverBean == null ? new UpGradeSilverBean() : upGradeSilverBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_grade_silver;
    }
}
