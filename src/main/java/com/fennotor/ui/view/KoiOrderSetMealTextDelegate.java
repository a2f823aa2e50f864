/*
 * Fills a set-meal order detail screen from one OrderPackListDtosBean. initView sets the toolbar
 * title and prepares the booking list and its adapter. initData must run after initView because it
 * uses planAdapter; it fills the section chosen by the pack type, loads the cover image, sets the
 * booking button state and passes the booking entries to the adapter. Most views are reached by
 * layout id through the TitleDelegate helpers get, setText and setGone; rv_plan is instead bound
 * by the generated binding class.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.koi.KoiSetMealPlanAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiOrderSetMealDetailsBean;
import com.fennotor.bean.koi.KoiSetMealPlanBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.ImageUtils;

import java.util.List;

public class KoiOrderSetMealTextDelegate extends TitleDelegate {

    @BindView(R.id.rv_plan)
    RecyclerView rv_plan;
    /**
     * Created once in initView and reused; later initData calls only replace its data.
     */
    private KoiSetMealPlanAdapter planAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_koi_order_set_meal_text;
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.koi_order_set_meal_content));
        rv_plan.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the list does not scroll on its own inside a scrolling
        // parent, and turning off focus stops it from taking focus.
        rv_plan.setHasFixedSize(true);
        rv_plan.setNestedScrollingEnabled(false);
        rv_plan.setFocusable(false);
        planAdapter = new KoiSetMealPlanAdapter();
        rv_plan.setAdapter(planAdapter);
    }

    public void initData(KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean) {
        // Only pack types 2 and 3 have their own section; any other type skips the switch and gets
        // only the image and booking parts below.
        switch (bean.getPackListType()){
            case 2:
                setGone(R.id.rel_copy, true);
                // The label ends with the coupon code, which is also passed to AppUtils.fillColor
                // as the part to match with the given colour resource.
                setText(R.id.tv_set_meal_code, AppUtils.fillColor(getActivity(), "长按复制卷码  " + bean.getCouponCode(),
                        bean.getCouponCode(), R.color.color_3DBED9));
                get(R.id.rel_copy).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The copy happens only when a code exists, so a null or empty code makes
                        // the long press do nothing. Returning true consumes the press either way.
                        if (!TextUtils.isEmpty(bean.getCouponCode()))
                            FileUtils.copyCode(bean.getCouponCode(), getActivity());
                        return true;
                    }
                });
                break;
            case 3:
                setGone(R.id.rel_ticket_rule, true);
                setText(R.id.tv_ticket_title, bean.getPackName());
                setText(R.id.tv_ticket_sub, bean.getIntroductionBrand());
                setText(R.id.tv_ticket_limit_time, bean.getUseInfoDateTime());
                setText(R.id.tv_ticket_order_time, "下单时间" + bean.getDownOrderTime());
                // Both rule lines pass "*" as the part to match inside their string resources.
                setText(R.id.tv_ticket_rule_01, AppUtils.fillColor(getActivity(), getRes().getString(R.string.koi_order_set_meal_rule_01), "*", R.color.color_there).toString());
                setText(R.id.tv_ticket_rule_02, AppUtils.fillColor(getActivity(), getRes().getString(R.string.koi_order_set_meal_rule_02), "*", R.color.color_there).toString());
                break;
        }
        ImageView img_cover = (ImageView) get(R.id.img_cover);
        //加载图片
        if (bean.getUrlHeight() != 0 && bean.getUrlWidth() != 0) {
            ImageUtils.scaleImageByBanner(bean.getUrlWidth(), bean.getUrlHeight(), img_cover, bean.getUrl());
        } else {
            LoaderManager.getLoader().loadNet(img_cover, bean.getUrl());
        }
        //预约场次展示
        if (bean.getAppointmentType() == 1 && bean.getIsAppointment() == 1) {
            setGone(R.id.view_plan, true);
            setGone(R.id.layout_plan, true);
            get(R.id.tv_plan_status).setEnabled(true);
            setText(R.id.tv_plan_status, "预约场次");
            get(R.id.tv_plan_status).setBackground(getRes().getDrawable(R.drawable.btn_there));
        } else if (bean.getAppointmentType() == 1 && bean.getIsAppointment() == 0) {
            setGone(R.id.view_plan, true);
            setGone(R.id.layout_plan, true);
            get(R.id.tv_plan_status).setEnabled(false);
            setText(R.id.tv_plan_status, "已全部预约");
            get(R.id.tv_plan_status).setBackground(getRes().getDrawable(R.drawable.btn_there_b3b3b3));
        }
        // A null booking list leaves the adapter's current data in place.
        if (bean.getActivityOrderPackListAppointmentDtos() != null)
            updatePlanList(bean.getActivityOrderPackListAppointmentDtos());
    }

    /**
     * Needs initView to have run first, because planAdapter is null until then.
     */
    private void updatePlanList(List<KoiSetMealPlanBean> list) {
        planAdapter.replaceData(list);
    }
}
