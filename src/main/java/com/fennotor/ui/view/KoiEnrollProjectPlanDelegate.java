/*
 * Screen delegate for a plan page that sets a white toolbar titled from a string resource and lets
 * callers fill the business and plan title text views.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;

public class KoiEnrollProjectPlanDelegate extends TitleDelegate {


    @Override
    public int getLayoutId() {

        return R.layout.activity_koi_enroll_project_plan;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.koi_set_meal_plan));
    }

    public void setBusinessTitle(String title) {
        setText(R.id.tv_business_title, title);
    }

    public void setPlanTitle(String title) {
        setText(R.id.tv_plan_title, title);
    }

}
