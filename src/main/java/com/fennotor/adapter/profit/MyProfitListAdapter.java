/*
 * Renders one expandable card per monthly profit record, with a colored monthly total, three
 * summary lines (personal, team, bonus) and three nested lists of per-subject entries. The
 * record's isOpen flag, stored on the item itself, chooses which layout parts show and sets the
 * toggle label, arrow and background. Tapping the toggle flips that flag and rebinds every row.
 * Each nested list gets its own MyProfitListDetailsAdapter carrying the record's month, so its
 * entries can open month-scoped detail screens.
 */
package com.fennotor.adapter.profit;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.profit.MyProfitListBean;
import com.fennotor.utils.other.AppUtils;

public class MyProfitListAdapter extends BaseQuickAdapter<MyProfitListBean, BaseViewHolder> {
    public MyProfitListAdapter() {
        super(R.layout.layout_my_profit_list_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyProfitListBean item) {
        // isOpen lives on the bean, not the view holder, so the state survives view recycling and
        // follows the record when rows are reused.
        if (item.isOpen) {
            helper.getView(R.id.lay_open_close).setBackground(mContext.getDrawable(R.drawable.bg_white_radius_top_8));

            // The two branches pass opposite visibility flags, so the details block and the three
            // summary rows are never shown in the same state.
            helper.setGone(R.id.lay_profit_details, false);
            helper.setGone(R.id.lay_person_profit, true);
            helper.setGone(R.id.lay_team_profit, true);
            helper.setGone(R.id.lay_old_age_profit, true);
            helper.setText(R.id.tv_open_close, "收起");
            //修改compoundDrawables属性，实现文字的样式修改。
            Drawable mDrawable1 = mContext.getResources().getDrawable(R.mipmap.iv_my_profit_arrow_up);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first; the arrow goes in the right-hand slot.
            mDrawable1.setBounds(0, 0, mDrawable1.getMinimumWidth(), mDrawable1.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_open_close)).setCompoundDrawables(null, null, mDrawable1, null);
        } else {
            helper.getView(R.id.lay_open_close).setBackground(mContext.getDrawable(R.drawable.bg_white_radius_8));

            helper.setGone(R.id.lay_profit_details, true);
            helper.setGone(R.id.lay_person_profit, false);
            helper.setGone(R.id.lay_team_profit, false);
            helper.setGone(R.id.lay_old_age_profit, false);
            helper.setText(R.id.tv_open_close, "展开");
            //修改compoundDrawables属性，实现文字的样式修改。
            Drawable mDrawable2 = mContext.getResources().getDrawable(R.mipmap.iv_my_profit_arrow_down);
            mDrawable2.setBounds(0, 0, mDrawable2.getMinimumWidth(), mDrawable2.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_open_close)).setCompoundDrawables(null, null, mDrawable2, null);
        }
        // The full text is title plus amount, and the amount is also passed on its own with a
        // color resource; title "Total: " and amount "12.50" give "Total: 12.50".
        helper.setText(R.id.tv_date_title, AppUtils.fillColor(mContext, item.getMonthAmountTitle() + item.getMonthAmount(), item.getMonthAmount(), R.color.color_FB3C4C));
        // Summary rows put title and value in separate views, appending a colon to the title.
        helper.setText(R.id.tv_person_profit_title, item.getMonthPersonalAmountTitle() + ":");
        helper.setText(R.id.tv_person_profit, item.getMonthPersonalAmount());
        helper.setText(R.id.tv_team_profit_title, item.getMonthTeamAmountTitle() + ":");
        helper.setText(R.id.tv_team_profit, item.getMonthTeamAmount());
        helper.setText(R.id.tv_old_age_profit_title, item.getMonthBonusAmountTitle() + ":");
        helper.setText(R.id.tv_old_age_profit, item.getMonthBonusAmount());



        helper.setText(R.id.tv_person_title, AppUtils.fillColor(mContext, item.getMonthPersonalAmountTitle() + item.getMonthPersonalAmount(), item.getMonthPersonalAmount(), R.color.color_FB3C4C));
        // A new adapter and layout manager are created on every bind, and month is set after
        // replaceData; month is only read when an entry is tapped, so this order does not change
        // what is drawn.
        RecyclerView rv_personl_profit = helper.getView(R.id.rv_personl_profit);
        MyProfitListDetailsAdapter myProfitListDetailsAdapter = new MyProfitListDetailsAdapter();
        rv_personl_profit.setAdapter(myProfitListDetailsAdapter);
        rv_personl_profit.setLayoutManager(new LinearLayoutManager(mContext));
        myProfitListDetailsAdapter.replaceData(item.getMonthPersonalSubjectList());
        myProfitListDetailsAdapter.month = item.getMonth();

        helper.setText(R.id.tv_team_title, AppUtils.fillColor(mContext, item.getMonthTeamAmountTitle() + item.getMonthTeamAmount(), item.getMonthTeamAmount(), R.color.color_FB3C4C));
        RecyclerView rv_team_profit = helper.getView(R.id.rv_team_profit);
        MyProfitListDetailsAdapter myProfitTeamListDetailsAdapter = new MyProfitListDetailsAdapter();
        rv_team_profit.setAdapter(myProfitTeamListDetailsAdapter);
        rv_team_profit.setLayoutManager(new LinearLayoutManager(mContext));
        myProfitTeamListDetailsAdapter.replaceData(item.getMonthTeamSubjectList());
        myProfitTeamListDetailsAdapter.month = item.getMonth();

        helper.setText(R.id.tv_old_title, AppUtils.fillColor(mContext, item.getMonthBonusAmountTitle() + item.getMonthBonusAmount(), item.getMonthBonusAmount(), R.color.color_FB3C4C));
        RecyclerView rv_bonus_profit = helper.getView(R.id.rv_bouns_profit);
        MyProfitListDetailsAdapter myProfitBonusListDetailsAdapter = new MyProfitListDetailsAdapter();
        rv_bonus_profit.setAdapter(myProfitBonusListDetailsAdapter);
        rv_bonus_profit.setLayoutManager(new LinearLayoutManager(mContext));
        myProfitBonusListDetailsAdapter.replaceData(item.getMonthBonusSubjectList());
        myProfitBonusListDetailsAdapter.month = item.getMonth();

        // The listener is reattached on each bind and captures this row's item, so a tap toggles
        // the record currently shown in the row.
        helper.getView(R.id.lay_open_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isOpen) {
                    item.isOpen = false;
                } else {
                    item.isOpen = true;
                }
                // Rebinding all rows rebuilds the nested adapters and reapplies visibility from
                // the flipped flag.
                notifyDataSetChanged();
            }
        });
    }
}
