/*
 * Builds the withdrawal screen: a white toolbar with a right-side rule label, a three-column grid
 * of selectable amounts, a vertical list of past withdrawal records and a balance line. initView
 * must run first, because it creates both adapters that every public method here calls into, and
 * it relies on the two RecyclerView fields already being filled by the generated binding. A caller
 * pushes data in through the two replace methods and setAmountExtractCan, and reads the chosen
 * amount back through getMoney.
 */
package com.fennotor.ui.view;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.accout.MoneySelectAdapter;
import com.fennotor.adapter.accout.WithdrawListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.accout.MoneyListBean;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.other.DividerItemDecoration;

import java.util.List;

public class WithdrawDelegate extends TitleDelegate {

    @BindView(R.id.recyclerViewBalance)
    RecyclerView recyclerViewBalance;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Both adapters are created in initTopListView and stay null until initView has run, so
     * calling the replace methods or getMoney earlier throws.
     */
    MoneySelectAdapter moneySelectAdapter;
    WithdrawListAdapter withdrawListAdapter;

    @Nullable
    @Override
    public Toolbar getToolbar()  {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.withdraw));
        getmTitleBar().setRightTitle(getRes().getString(R.string.rule));
        getmTitleBar().setRightTitleColor(getRes().getColor(R.color.color_333333));
        initTopListView();

    }

    /**
     * Called once from initView; a second call would add another divider decoration to the grid
     * and swap in fresh adapters, dropping the data and selection held by the old ones.
     */
    private void initTopListView(){

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerViewBalance.setLayoutManager(gridLayoutManager);
        // The 10dp divider size is converted to pixels before it reaches the decoration, so it
        // scales with screen density.
        recyclerViewBalance.addItemDecoration(new DividerItemDecoration(getActivity(), 2,
                DisplayUtil.dip2px(10f),
                getRes().getColor(R.color.white)));
        moneySelectAdapter = new MoneySelectAdapter();
        recyclerViewBalance.setAdapter(moneySelectAdapter);

        withdrawListAdapter = new WithdrawListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(withdrawListAdapter);
    }

    public void moneySelectReplaceData(List<MoneyListBean.CashControlListBean> data) {
        moneySelectAdapter.replaceData(data);
    }

    public void withdrawListAdapterReplaceData(List<MoneyListBean.CarentDistrbutorExtractLogListBean> data) {
        // The record header's flag is true only for a non-null, non-empty list, and the null test
        // comes first so size() is never called on null.
        setGone(R.id.tv_withdrawals_record,data!=null&&data.size()>0);
        withdrawListAdapter.replaceData(data);
    }

    public void setAmountExtractCan(String amountExtractCan) {
        String s = getRes().getString(R.string.balance)+":";
        // A null or empty amount is shown as 0.00, so the line below always has an amount between
        // the label and the unit.
        if(TextUtils.isEmpty(amountExtractCan))
          amountExtractCan="0.00";
        // Worked example: if the label resource reads Balance, s is "Balance:" (8 chars) and
        // amount 12.50 gives "Balance:12.50元" (14 chars); the span then runs from 8 to 13,
        // colouring "12.50" only.
        amountExtractCan = s + amountExtractCan + "\u5143";
        SpannableString spannableString = new SpannableString(amountExtractCan);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // Colour the amount only, leaving the trailing currency unit uncoloured
        spannableString.setSpan(span,s.length(),amountExtractCan.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(R.id.tv_balance,spannableString);
    }

    /**
     * Delegates entirely to the amount adapter; no check is made here for the case where nothing
     * has been selected.
     */
    public String getMoney(){
      return   moneySelectAdapter.getMoney();
    }
}
