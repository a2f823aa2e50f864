/*
 * Shows one package item that is redeemed by code: title, remaining count, limit time, activation
 * code with a QR image, plus appointment state. initView has to run first because it creates both
 * adapters: one for business locations and one for appointment sessions. initData fills the views
 * from an item bean and can replace the session list. updateBusinessList is called separately to
 * fill the business list from a map bean.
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
import com.fennotor.adapter.activity.MapBusinessListAdapter;
import com.fennotor.adapter.koi.KoiSetMealPlanAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiMapBean;
import com.fennotor.bean.koi.KoiOrderSetMealDetailsBean;
import com.fennotor.bean.koi.KoiSetMealPlanBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.FileUtils;

import java.util.List;

public class KoiOrderSetMealCodeDelegate extends TitleDelegate {

    @BindView(R.id.recycle_map_business)
    RecyclerView recycle_map_business;
    @BindView(R.id.rv_plan)
    RecyclerView rv_plan;

    private MapBusinessListAdapter adapter;
    private KoiSetMealPlanAdapter planAdapter;


    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {

        setWhiteToolBar(getRes().getString(R.string.koi_order_set_meal_content));

        recycle_map_business.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Both lists use the same setup: fixed size, nested scrolling off so they move with their
        // parent, and not focusable.
        recycle_map_business.setHasFixedSize(true);

        recycle_map_business.setNestedScrollingEnabled(false);

        recycle_map_business.setFocusable(false);

        // The meaning of the argument 1 belongs to MapBusinessListAdapter and is not interpreted
        // here.
        adapter = new MapBusinessListAdapter(1);

        recycle_map_business.setAdapter(adapter);

        rv_plan.setLayoutManager(new LinearLayoutManager(getActivity()));

        rv_plan.setHasFixedSize(true);

        rv_plan.setNestedScrollingEnabled(false);

        rv_plan.setFocusable(false);

        planAdapter = new KoiSetMealPlanAdapter();

        rv_plan.setAdapter(planAdapter);
    }


    public void initData(KoiOrderSetMealDetailsBean.OrderPackListDtosBean bean) {

        setText(R.id.tv_title, bean.getPackName());

        setText(R.id.tv_title_sub, bean.getIntroductionBrand());

        // For example, a pack count of 3 gives the remaining-count text with 3 between its two
        // fixed parts.
        setText(R.id.tv_count, "剩余" + bean.getPackCount() + "次");

        setText(R.id.tv_limit_time, bean.getActivityTimeString());

        // Appends a fixed suffix to the activation code, and fillColor colours the code part with
        // color_there.
        setText(R.id.tv_code_value, AppUtils.fillColor(getActivity(), bean.getActivationCode() +
                "——长按复制", bean.getActivationCode(), R.color.color_there));

        // The limit-time row's flag is true only when the time string is non-empty.
        setGone(R.id.lay_limit_time, !TextUtils.isEmpty(bean.getActivityTimeString()));

        // Plan views change only for appointment type 1; for any other type they keep their layout
        // state.
        if (bean.getAppointmentType() == 1) {

            // With isAppointment 1 the session button is enabled with the btn_there background;
            // any other value disables it with the grey background and flips the tip flag to
            // false.
            if (bean.getIsAppointment() == 1) {

                setGone(R.id.tv_plan_tip, true);

                setGone(R.id.view_plan, true);

                setText(R.id.tv_plan_status, "预约场次");

                setGone(R.id.layout_plan, true);

                get(R.id.tv_plan_status).setEnabled(true);

                get(R.id.tv_plan_status).setBackground(getRes().getDrawable(R.drawable.btn_there));

            } else {

                setGone(R.id.tv_plan_tip, false);

                setGone(R.id.view_plan, true);

                setText(R.id.tv_plan_status, "已全部预约");

                setGone(R.id.layout_plan, true);

                get(R.id.tv_plan_status).setEnabled(false);

                get(R.id.tv_plan_status).setBackground(getRes().getDrawable(R.drawable.btn_there_b3b3b3));
            }
        }

        LoaderManager.getLoader().loadNet((ImageView) get(R.id.img_code), bean.getImgCode());

        get(R.id.tv_code_value).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FileUtils.copyCode(bean.getActivationCode(), getActivity());
            }
        });

        // When the session list is null, the plan adapter keeps whatever it already holds.
        if (bean.getActivityOrderPackListAppointmentDtos() != null) {

            updatePlanList(bean.getActivityOrderPackListAppointmentDtos());
        }
    }


    /**
     * A null or empty business list is ignored, so earlier rows stay on screen.
     */
    public void updateBusinessList(KoiMapBean bean) {

        if (bean.getActivityPackageBusinessListDtos() != null && bean.getActivityPackageBusinessListDtos().size() > 0) {

            adapter.replaceData(bean.getActivityPackageBusinessListDtos());
        }
    }

    private void updatePlanList(List<KoiSetMealPlanBean> planList) {

        planAdapter.replaceData(planList);
    }


    public MapBusinessListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_koi_order_set_meal_code;
    }
}
