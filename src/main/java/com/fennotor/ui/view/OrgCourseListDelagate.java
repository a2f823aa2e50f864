/*
 * Shows a refreshable list of course orders with an empty-state placeholder. initView sets the
 * toolbar title and attaches an OrgCourseListAdapter, which must exist before replaceData,
 * addData, getData or getmAdapter are called. Rows are filled by updateItemData, which runs for
 * full binds in convert and again when a bind carries a payload. Taps on a row's status label go
 * to the adapter's listener, which callers set through setListener. setRefreshVisibility swaps the
 * refresh layout and the empty view.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.other.OrgCourseListBean;
import com.fennotor.impl.onStatusClickListener;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class OrgCourseListDelagate extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.lt_empty)
    LinearLayout emptyView;

    private OrgCourseListAdapter mAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("课程订单");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OrgCourseListAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Replaces every row at once, while addData below appends to the rows already shown.
     */
    public void replaceData(List<OrgCourseListBean> data) {
        mAdapter.replaceData(data);
    }

    public void addData(List<OrgCourseListBean> data) {
        mAdapter.addData(data);
    }

    public OrgCourseListAdapter getmAdapter() {
        return mAdapter;
    }

    public List<OrgCourseListBean> getData() {
        return mAdapter.getData();
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }
    /**
     * True shows the list, hides the empty view and clears its text; false hides the list and
     * shows the empty view with the no-data message.
     */
    public void setRefreshVisibility(boolean hasData){
        mRefresh.setVisibility(hasData ? View.VISIBLE:View.GONE);
        emptyView.setVisibility(hasData?View.GONE:View.VISIBLE);
        setText(R.id.empty_text,hasData?"":"暂无数据");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    /**
     * Writes the cover image, texts and status styling for one row from the given item.
     */
    private void updateItemData(BaseViewHolder helper, OrgCourseListBean item){
        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_cover), item.getCoursesUrl(), R.mipmap.ic_load_img_bg);
        // A price of 0 or less shows the free label instead of an amount, e.g. 0 gives the free
        // label and 30 gives "¥30".
        helper.setText(R.id.tv_title, item.getCoursesName())
                .setText(R.id.tv_time_01,"下单时间："+ item.getDownOrderTime())
                .setText(R.id.tv_time_02, "报名截止："+item.getCoursesEndTime())
                .setText(R.id.tv_add, "地    址："+item.getAddress())
                .setText(R.id.tv_money, item.getOldMoney() > 0 ? "¥" + item.getOldMoney() : "免费")
                .setText(R.id.tv_refund_tip,item.getShowInfo())
                .setText(R.id.tv_status,item.getStatusName());
        // BaseViewHolder.setGone shows the view when passed true, so the status label appears only
        // when the status name is non-empty.
        helper.setGone(R.id.tv_status, !TextUtils.isEmpty(item.getStatusName()));
        // Statuses 0, 2 and 5 hide the refund icon with grey styling. Status 1 uses grey styling
        // and shows the icon only when getIsSevenDay() is 1. Statuses 3, 4, 6 and 7 use red
        // styling and show the icon. Any other status leaves the icon and styling as the view
        // already had them.
        switch (item.getStatus()){
            case 0:
            case 2:
            case 5:
                helper.setGone(R.id.iv_refund,false);
                helper.getView(R.id.tv_status).setBackground(getRes().getDrawable(R.drawable.bg_active_state));
                ((TextView) helper.getView(R.id.tv_status)).setTextColor(getRes().getColor(R.color.color_666666));
                break;
            case 1:
                if(item.getIsSevenDay()==1){
                    helper.setGone(R.id.iv_refund,true);
                }else {
                    helper.setGone(R.id.iv_refund,false);
                }
                helper.getView(R.id.tv_status).setBackground(getRes().getDrawable(R.drawable.bg_active_state));
                ((TextView) helper.getView(R.id.tv_status)).setTextColor(getRes().getColor(R.color.color_666666));
                break;

            case 3:
            case 4:
            case 6:
            case 7:
                helper.getView(R.id.tv_status).setBackground(getRes().getDrawable(R.drawable.bg_active_state_red));
                ((TextView) helper.getView(R.id.tv_status)).setTextColor(getRes().getColor(R.color.color_ff0000));
                helper.setGone(R.id.iv_refund,true);
                break;
        }
    }

    public class OrgCourseListAdapter extends BaseQuickAdapter<OrgCourseListBean, BaseViewHolder> {
        public OrgCourseListAdapter() {
            super(R.layout.item_activeandgame_list);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            // With a payload, the first payload is cast to OrgCourseListBean and the row is
            // redrawn from it; a payload of any other type throws ClassCastException.
            if (payloads != null && payloads.size() > 0) {
                OrgCourseListBean item = (OrgCourseListBean) payloads.get(0);
                updateItemData(holder,item);
            }
        }

        @Override
        protected void convert(@NonNull final BaseViewHolder holder, final OrgCourseListBean item) {
            updateItemData(holder,item);
            // The listener field is read at click time, so setListener may come after binding but
            // must come before the first tap on a status label.
            holder.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    listener.onCourseClick(item);
                }
            });
        }

        /**
         * Receives status-label taps together with the bound item; it stays null until setListener
         * is called.
         */
        onStatusClickListener listener;
        public onStatusClickListener getListener() {
            return listener;
        }

        public void setListener(onStatusClickListener listener) {
            this.listener = listener;
        }
    }
}
