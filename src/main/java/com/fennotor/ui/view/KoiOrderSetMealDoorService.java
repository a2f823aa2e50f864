/*
 * Shows a door-service package item. setData branches on appointment type and booking state to set
 * up the session button and tip, then fills the courier status, contact and address lines. Last it
 * shows the title and loads the picture.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiOrderSetMealDetailsBean;
import com.fennotor.bean.koi.KoiSetMealPlanBean;
import com.fennotor.utils.other.ImageUtils;

public class KoiOrderSetMealDoorService extends TitleDelegate {

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {

        setWhiteToolBar(getRes().getString(R.string.koi_order_set_meal_content));
    }

    public void setData(KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean) {

        // Only appointment types 1 and 2 change the tip; other values leave the appointment views
        // as the layout has them.
        switch (bean.getAppointmentType()) {

            case 1:

                setGone(R.id.tv_status_tip, false);

                // isAppointment 0 disables the session button; 1 enables it; other values change
                // neither the button nor its text.
                switch (bean.getIsAppointment()) {

                    case 0:

                        setGone(R.id.view_plan, true);

                        setGone(R.id.layout_plan, true);

                        get(R.id.tv_plan_status).setEnabled(false);

                        setText(R.id.tv_plan_status, "已全部预约");

                        get(R.id.tv_plan_status).setBackground(getRes().getDrawable(R.drawable.btn_there_b3b3b3));

                        // When booked sessions exist, only the first entry's season time is shown,
                        // and a null or empty list skips the time row.
                        if (bean.getActivityOrderPackListAppointmentDtos() != null
                                && !bean.getActivityOrderPackListAppointmentDtos().isEmpty()) {

                            KoiSetMealPlanBean planBean = bean.getActivityOrderPackListAppointmentDtos().get(0);

                            setGone(R.id.rel_plan_time, true);

                            setGone(R.id.tv_plan_time, true);

                            setGone(R.id.view_plan_line, true);

                            setText(R.id.tv_plan_time, planBean.getSeasonTime());
                        }

                        break;

                    case 1:

                        setText(R.id.tv_status, "待安排");

                        setGone(R.id.view_plan, true);

                        setGone(R.id.layout_plan, true);

                        get(R.id.tv_plan_status).setEnabled(true);

                        setText(R.id.tv_plan_status, "预约场次");

                        get(R.id.tv_plan_status).setBackground(getRes().getDrawable(R.drawable.btn_there));

                        break;
                }

                break;

            case 2:

                setGone(R.id.tv_status_tip, true);

                break;
        }

        // Runs after the switch, so a tv_status text set inside it is replaced here. A courier
        // status of 1 picks the first label, and every other value picks the second.
        setText(R.id.tv_status, bean.getCourierStatus() == 1 ? "待安排" : "已安排");

        setText(R.id.tv_address_name, bean.getCourierName());

        setText(R.id.tv_address_tel, bean.getCourierTel());

        setText(R.id.tv_address_details, bean.getCourierAddress());

        setText(R.id.tv_title, bean.getPackName());

        setText(R.id.tv_title_sub, bean.getIntroductionBrand());

        ImageView ivImageView = ((ImageView) get(R.id.iv_pic));

        if (!TextUtils.isEmpty(bean.getUrl())) {

            // Either dimension being 0 means a plain load. Otherwise, for example with width 750
            // and height 300, both values go to scaleImageByBanner along with the view.
            if (bean.getUrlHeight() == 0 || bean.getUrlWidth() == 0) {

                LoaderManager.getLoader().loadNet(ivImageView, bean.getUrl());

            } else {

                ImageUtils.scaleImageByBanner(bean.getUrlWidth(), bean.getUrlHeight(),
                        ivImageView, bean.getUrl());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_koi_order_set_meal_door_service;
    }
}
