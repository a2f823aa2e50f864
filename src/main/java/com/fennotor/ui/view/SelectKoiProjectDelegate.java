/*
 * Lists koi set-meal packages in a RecyclerView and pre-marks the ones already chosen. initView
 * must run first, because it creates the adapter that updateSetMealData fills and
 * getEnrollSetMealAdapter returns.
 */
package com.fennotor.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.koi.KoiEnrollSetMealAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;

import java.util.List;

/**
 * 选择锦鲤项目（套餐列表）
 */
public class SelectKoiProjectDelegate extends TitleDelegate {

    @BindView(R.id.recycle_set_meal)
    RecyclerView recycle_set_meal;

    private KoiEnrollSetMealAdapter enrollSetMealAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_koi_project;
    }

    @Override
    public void initView() {
        recycle_set_meal.setLayoutManager(new LinearLayoutManager(getActivity()));
        enrollSetMealAdapter = new KoiEnrollSetMealAdapter();
        recycle_set_meal.setAdapter(enrollSetMealAdapter);
    }

    /**
     * Compares every item in datas with every item in mealList by getPackListId and sets isSelect
     * on matches, so the work grows with the product of the two sizes. Flags are only ever set to
     * true here, never reset, and an empty mealList leaves datas unmarked before it replaces the
     * adapter contents.
     */
    public void updateSetMealData(List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> datas,
                                  List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> mealList){
        for (KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean bean : datas)
            for (KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean bean1 :mealList)
                if(bean.getPackListId() == bean1.getPackListId())
                    bean.isSelect = true;
        enrollSetMealAdapter.replaceData(datas);
    }

    public KoiEnrollSetMealAdapter getEnrollSetMealAdapter() {
        return enrollSetMealAdapter;
    }
}
