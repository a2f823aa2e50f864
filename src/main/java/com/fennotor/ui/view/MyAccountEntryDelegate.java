/*
 * Shows an expert's earnings summary on a screen with a white toolbar and a "提现" action on the
 * right. setData() copies the totals into text views and then fills today, week and all-time rows
 * from an optional period map.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.daren.MyExpertEarningsBean;

public class MyAccountEntryDelegate extends TitleDelegate {


    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        // The title comes from a string resource, not a literal.
        setWhiteToolBar(getRes().getString(R.string.daren_my_account_entry));
        // Only the label is set here; tap handling for the right-hand title is not wired in this
        // class.
        setRightTitle3("提现");
    }

    /**
     * Needs a non-null bean. The forecast and balance are shown as they come, while the total,
     * monthly-sales and monthly-bonus values get a "¥" prefix.
     */
    public void setData(MyExpertEarningsBean expertEarningsBean) {
        setText(R.id.tv_forecast_earnings,expertEarningsBean.getForecastEarnings());
        setText(R.id.tv_account_balance,expertEarningsBean.getAccountBalance());
        setText(R.id.tv_income_total,"¥" +expertEarningsBean.getTotalAmount());
        setText(R.id.tv_income_month,"¥" +expertEarningsBean.getLastMonthSales());
        setText(R.id.tv_income_month_sprize,"¥" +expertEarningsBean.getLastMonthBonus());


        // The map and each of its periods are checked for null on their own. A missing period
        // skips its three rows, which then keep whatever text they had before.
        if (expertEarningsBean.getMyEarningsDtoMap() != null) {
            if (expertEarningsBean.getMyEarningsDtoMap().getTODAY() != null) {
                setText(R.id.tv_today_price,"¥" + expertEarningsBean.getMyEarningsDtoMap().getTODAY().getBookedAmount());
                setText(R.id.tv_today_price_forzen,"¥" + expertEarningsBean.getMyEarningsDtoMap().getTODAY().getFreezeAmount());
                // The count is followed by "笔", for example 5 shows as "5笔".
                setText(R.id.tv_today_price_num,expertEarningsBean.getMyEarningsDtoMap().getTODAY().getOrderCount() + "笔");
            }

            if (expertEarningsBean.getMyEarningsDtoMap().getWEEK() != null) {
                setText(R.id.tv_week_price,"¥" + expertEarningsBean.getMyEarningsDtoMap().getWEEK().getBookedAmount());
                setText(R.id.tv_week_price_forzen,"¥" + expertEarningsBean.getMyEarningsDtoMap().getWEEK().getFreezeAmount());
                setText(R.id.tv_week_price_num,expertEarningsBean.getMyEarningsDtoMap().getWEEK().getOrderCount() + "笔");
            }

            if (expertEarningsBean.getMyEarningsDtoMap().getALL() != null) {
                setText(R.id.tv_all_price,"¥" + expertEarningsBean.getMyEarningsDtoMap().getALL().getBookedAmount());
                setText(R.id.tv_all_price_forzen,"¥" + expertEarningsBean.getMyEarningsDtoMap().getALL().getFreezeAmount());
                setText(R.id.tv_all_price_num,expertEarningsBean.getMyEarningsDtoMap().getALL().getOrderCount() + "笔");
            }

        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account_entry;
    }
}
