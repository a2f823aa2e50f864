/*
 * Backs the withdrawal screen. initView sets the title and the empty-list text, then prepares two
 * lists: a three-column grid of selectable amounts and a list of withdrawal records. setData
 * writes the balance figures and keeps the bind and extract flags, which callers read back through
 * isBindOpenId and getExtractStatus. The replace methods refill either list, and moneyListBean is
 * only stored and returned here.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.accout.MoneySelectAdapter;
import com.fennotor.adapter.accout.WithdrawListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.accout.DistributorBean;
import com.fennotor.bean.accout.MoneyListBean;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.other.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CashAccountDelegate extends TitleDelegate {

    MoneySelectAdapter moneySelectAdapter;
    WithdrawListAdapter withdrawListAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerViewBalance)
    RecyclerView recyclerViewBalance;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MoneyListBean moneyListBean;
    /**
     * 0 until setData copies the bean's value; callers read it through isBindOpenId().
     */
    private int isBindOpenId = 0;
    /**
     * 1 until setData copies the bean's extract status.
     */
    private int extractStatus = 1;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.withdraw));
        setText(R.id.empty_text, "暂无提现记录");
        initListView();
    }

    private void initListView() {
        // Amount choices sit three per row; the decoration gets the context, 2, a 10dp spacing
        // converted to pixels, and white.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerViewBalance.setLayoutManager(gridLayoutManager);
        recyclerViewBalance.addItemDecoration(new DividerItemDecoration(getActivity(), 2, DisplayUtil.dip2px(10), getRes().getColor(R.color.white)));
        moneySelectAdapter = new MoneySelectAdapter();
        recyclerViewBalance.setAdapter(moneySelectAdapter);
        // Both lists turn off focus and nested scrolling, so neither takes focus nor starts nested
        // scrolling of its own.
        recyclerViewBalance.setFocusable(false);
        recyclerViewBalance.setNestedScrollingEnabled(false);

        withdrawListAdapter = new WithdrawListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(withdrawListAdapter);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Amounts get a ¥ prefix and are otherwise shown as the bean returns them, so 12.5 shows as
     * ¥12.5. isBindOpenId 1 gives the apply text and one background; any other value gives the
     * WeChat-opening text and the other background.
     */
    public void setData(DistributorBean distributorBean) {
        extractStatus = distributorBean.getExtractStatus();
        setText(R.id.tv_get_money, "¥" + distributorBean.getCanWithdrawAmount());
        setText(R.id.tv_total_money, "¥" + distributorBean.getAllCanWithdrawAmount());
        setText(R.id.tv_fozen_money, "¥" + distributorBean.getAmountExtractFreeze());
        setText(R.id.tv_day_money, "¥" + distributorBean.getToDayAmount());
        isBindOpenId = distributorBean.getIsBindOpenId();
        setText(R.id.tv_hint, distributorBean.getRuleDetails());
        setText(R.id.Apply_withdrawal, distributorBean.getIsBindOpenId() == 1 ? "申请提现" : "开通微信提现");
        get(R.id.Apply_withdrawal).setBackground(isBindOpenId == 1 ? getRes().getDrawable(R.drawable.bg_ff3636_22) : getRes().getDrawable(R.drawable.bg_07c160_22));
        setText(R.id.tv_total_money_list, "累计提现金额：¥" + distributorBean.getAllCanWithdrawAmount());
    }

    public int isBindOpenId() {
        return isBindOpenId;
    }

    public int getExtractStatus() {
        return extractStatus;
    }

    /**
     * The two setGone calls take opposite flags, so the record list and the empty layout switch
     * together.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.recyclerView, hasData);
        setGone(R.id.lt_empty, !hasData);
    }

    public void moneySelectReplaceData(List<MoneyListBean.CashControlListBean> data) {

        moneySelectAdapter.replaceData(data);
    }

    /**
     * Returns whatever the amount adapter reports.
     */
    public String getMoney() {
        return moneySelectAdapter.getMoney();
    }

    public void withdrawListAdapterReplaceData(List<MoneyListBean.CarentDistrbutorExtractLogListBean> data) {
        withdrawListAdapter.replaceData(data);
    }


    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public MoneyListBean getMoneyListBean() {
        return moneyListBean;
    }

    public void setMoneyListBean(MoneyListBean moneyListBean) {
        this.moneyListBean = moneyListBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_account;
    }
}
