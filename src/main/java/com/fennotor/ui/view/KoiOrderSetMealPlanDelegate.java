/*
 * Sets up the session-planning screen: a title in the toolbar, plus setters that the host calls to
 * fill the business title and the plan title text views.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;

public class KoiOrderSetMealPlanDelegate extends TitleDelegate {

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {

        setWhiteToolBar(getRes().getString(R.string.koi_set_meal_plan));
    }

    /**
     * Writes the given string straight into tv_business_title.
     */
    public void setBusinessTitle(String title) {

        setText(R.id.tv_business_title, title);
    }

    public void setPlanTitle(String title) {

        setText(R.id.tv_plan_title, title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_koi_order_set_meal_plan;
    }
}
