/*
 * Renders the wallet screen: a toolbar with back and rule actions, a two-card pager showing one
 * wallet's balances, and a list of asset records. The caller pushes data in. setWalletData builds
 * the pager from a WalletBean and keeps it so the rule button can open the rule texts. setListData
 * must run before updateListData, because it creates the list adapter that later pages are
 * appended to. statusEmptyContentView switches between the list and the empty layout, and the
 * getters hand the refresh layout, search field and pager to the caller.
 */
package com.fennotor.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.adapter.train.RecyclingPagerAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.other.AssetDetailListBean;
import com.fennotor.bean.other.WalletBean;
import com.fennotor.ui.activity.activity.ContentTabViewActivity;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.ScalePageTransformer;
import com.fennotor.view.widget.other.ClipViewPager;
import com.fennotor.view.widget.other.TitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyWalletDelagate extends TitleDelegate {

    @BindView(R.id.tt_toolbar)
    TitleToolbar toolbar;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.rel_container)
    RelativeLayout rel_container;

    @BindView(R.id.viewpager)
    ClipViewPager mViewPager;

    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Recreated by setViewPageData on each new wallet, so pages never pile up across calls.
     */
    private TubatuAdapter mPagerAdapter;
    /**
     * Entries fed to the pager; setWalletData refills it with the same bean twice, one per card.
     */
    private List<WalletBean> list = new ArrayList<>();
    private AssetsListAdapter adapter;
    /**
     * Last wallet received; it stays null until setWalletData gets a non-null bean, and the rule
     * button does nothing until then.
     */
    private WalletBean bean;

    @Override
    public void initView() {
        statusBarLightMode();
        setStatusView();
        setText(R.id.empty_text, "暂无数据");
        toolbar.setTitle("我的钱包");
        toolbar.setRuleVisiable(true);
        toolbar.setOnBackListener(new TitleToolbar.OnBackListener() {
            @Override
            public void onBack() {
                getActivity().finish();
            }
        });
        toolbar.setOnRuleListener(new TitleToolbar.OnRuleListener() {
            @Override
            public void onRule() {
                // Opens the rule screen with both rule texts taken from the stored wallet.
                if (bean != null)
                    ContentTabViewActivity.newInstance(getActivity(),bean.getUnionCoinsRule(),bean.getCommissionRule());
            }
        });

    }

    /**
     * Makes the status_view placeholder visible and sets its height to the status bar height from
     * AppUtils, so the content below starts under the status bar.
     */
    private void setStatusView(){
        View status_view = get(R.id.status_view);
        status_view.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = status_view.getLayoutParams();
        layoutParams.height = AppUtils.getStatusHeight(getActivity());
        status_view.setLayoutParams(layoutParams);
        status_view.requestLayout();
    }

    private void setViewPageData(){
        mViewPager.setPageTransformer(true, new ScalePageTransformer());
        mViewPager.setPageMargin(0);
        // Touches on the surrounding container are passed to the pager, so swipes that start
        // outside the pager's own bounds still turn pages.
        rel_container.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });
        mPagerAdapter = new TubatuAdapter(getActivity());
        mViewPager.setAdapter(mPagerAdapter);
        // With the two cards this limit is 2, so both pages stay built.
        mViewPager.setOffscreenPageLimit(Math.min(list.size(), 2));
        mPagerAdapter.addAll(list);
        mViewPager.setCurrentItem(0);
    }

    /**
     * A null bean is ignored and leaves the old cards in place. The bean is added twice because
     * the pager picks the balance by position: page 0 reads getIntegral and page 1 reads
     * getUnionCoins from the same object.
     */
    public void setWalletData(WalletBean bean){
        if (bean != null){
            this.bean = bean;
            list.clear();
            list.add(this.bean);
            list.add(this.bean);
            setViewPageData();
        }
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mywallet;
    }

    public EditText getEt_search() {
        return et_search;
    }

    public ClipViewPager getmViewPager() {
        return mViewPager;
    }

    /**
     * Installs a new layout manager and adapter on every call and then fills it. This is the
     * first-page path, and it must come before updateListData.
     */
    public void setListData(List<AssetDetailListBean> list){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AssetsListAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.replaceData(list);
    }

    public void updateListData(List<AssetDetailListBean> list){
        // adapter is null until setListData has run.
        adapter.addData(list);
    }

    /**
     * Passes opposite flags for recyclerView and lt_empty, so the list and the empty layout change
     * visibility in opposite directions.
     */
    public void statusEmptyContentView( boolean show){
        setGone(R.id.recyclerView,show);
        setGone(R.id.lt_empty,!show);
    }


    /**
     * Pager adapter that draws wallet cards. Items only grow through addAll, which is why a fresh
     * instance is used for each wallet.
     */
    public static class TubatuAdapter extends RecyclingPagerAdapter {
        private final Context mContext;
        private final List<WalletBean> mList = new ArrayList<WalletBean>();

        public TubatuAdapter(Context context) {
            this.mContext = context;
        }

        public void addAll(List<WalletBean> list) {
            mList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_wallet_page, null);
            }
            convertView.setTag(Integer.valueOf(position));
            RelativeLayout rel_bg = (RelativeLayout) convertView.findViewById(R.id.rel_bg);
            ImageView iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
            TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            TextView tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            WalletBean bean = mList.get(position);
            if (position == 0){
                rel_bg.setBackgroundResource(R.mipmap.iv_my_wallet_blue);
                iv_logo.setBackgroundResource(R.mipmap.iv_my_wallet_blue_logo);
                tv_title.setText("抵扣金");
                tv_money.setText(bean.getIntegral());
            }else if(position == 1){
                rel_bg.setBackgroundResource(R.mipmap.iv_my_wallet_red);
                iv_logo.setBackgroundResource(R.mipmap.iv_my_wallet_red_logo);
                tv_title.setText("联盟金币");
                tv_money.setText(bean.getUnionCoins());
            }

            return convertView;
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }

    /**
     * List adapter for asset-change records, one item_assets_record row per entry.
     */
    private static class AssetsListAdapter extends BaseQuickAdapter<AssetDetailListBean, BaseViewHolder>{

        public AssetsListAdapter() {
            super(R.layout.item_assets_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, AssetDetailListBean item) {
            int itemHeight = 0;
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (item.isShowDate){
                itemHeight = DisplayUtil.dip2px(mContext,60);
                param.height = itemHeight;
                helper.setText(R.id.tv_year,getDate(0,item.getCreateDate()))
                        .setText(R.id.tv_month,getDate(1,item.getCreateDate()))
                        .setText(R.id.tv_day,getDate(2,item.getCreateDate()));
                helper.setVisible(R.id.rel_date, true);
                helper.setGone(R.id.view_line, true);
                helper.setGone(R.id.view_line_long, true);
            }else{
                itemHeight = DisplayUtil.dip2px(mContext,40);
                param.height = itemHeight;
                helper.setVisible(R.id.rel_date, false);
                helper.setGone(R.id.view_line, true);
                helper.setGone(R.id.view_line_long, false);
            }
            helper.getView(R.id.rel_item).setLayoutParams(param);
            helper.setText(R.id.tv_money_total,"余额 "+item.getAfterAmount());
            TextView tv_money = (TextView) helper.getView(R.id.tv_money);
            tv_money.setText(item.getOperateType()==1?"+ ¥"+item.getAmount():"- ¥"+item.getAmount());
            tv_money.setTextColor(item.getOperateType()==1?mContext.getResources().getColor(R.color.color_ff0000):mContext.getResources().getColor(R.color.color_39b366));


        }

        /**
         * Cuts a fixed slice of date: type 0 takes characters 0–3, type 1 takes 5–6 and type 2
         * takes 8–9. This fits a four-digit year followed by a two-digit month and day, with one
         * separator between each. An empty or null date, an unknown type, or a string too short
         * for the slice all yield an empty string, because the out-of-range substring exception is
         * caught.
         */
        private String getDate(int type,String date){
            String result = "";
            if (!TextUtils.isEmpty(date)){
                switch (type){
                    case 0:
                        try {
                            result = date.substring(0,4);
                        }catch (Exception e){
                            e.printStackTrace();
                            result = "";
                        }
                        break;
                    case 1:
                        try {
                            result = date.substring(5,7);
                        }catch (Exception e){
                            e.printStackTrace();
                            result = "";
                        }
                        break;
                    case 2:
                        try {
                            result = date.substring(8,10);
                        }catch (Exception e){
                            e.printStackTrace();
                            result = "";
                        }
                        break;
                }

            }

            return result;
        }
    }
}
