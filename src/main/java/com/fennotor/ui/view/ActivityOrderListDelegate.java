/*
 * Shows a refreshable list of activity orders with an empty-state panel, under a white toolbar.
 * The inner ActiveListAdapter draws each ActiveListBean row and forwards taps on its status label
 * to an onStatusClickListener, which callers attach through getmAdapter().setListener. Callers
 * fill the list with replaceData or addData and read it back with getData. setRefreshVisibility
 * swaps between the list and the empty panel. A single row can be redrawn in place by notifying
 * the adapter with a bean as the change payload.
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
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.activity.ActiveListBean;
import com.fennotor.impl.onStatusClickListener;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.DisplayUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ActivityOrderListDelegate extends TitleDelegate {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.lt_empty)
    LinearLayout emptyView;
    private ActiveListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("活动订单");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ActiveListAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    public void replaceData(List<ActiveListBean> list) {
        mAdapter.replaceData(list);
    }

    public void addData(List<ActiveListBean> list) {
        mAdapter.addData(list);
    }

    public ActiveListAdapter getmAdapter() {
        return mAdapter;
    }

    public List<ActiveListBean> getData() {
        return mAdapter.getData();
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    /**
     * true shows the refresh layout and hides the empty panel with its text cleared; false does
     * the reverse and fills in the placeholder text. The two are never visible together.
     */
    public void setRefreshVisibility(boolean data) {
        mRefresh.setVisibility(data ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(data ? View.GONE : View.VISIBLE);
        setText(R.id.empty_text, data ? "" : "暂无数据");
    }

    public class ActiveListAdapter extends BaseQuickAdapter<ActiveListBean, BaseViewHolder> {
        onStatusClickListener listener;

        public ActiveListAdapter() {
            super(R.layout.item_activeandgame_list);
        }

        /**
         * After the normal bind, the first payload, when there is one, is cast to ActiveListBean
         * and drawn over the row. Later payloads are ignored, and a payload of any other type
         * throws ClassCastException.
         */
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            if (payloads != null && payloads.size() > 0) {
                updateItemData(holder, (ActiveListBean) payloads.get(0));
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, ActiveListBean item) {
            updateItemData(helper, item);
            // The listener field is read at tap time, not bind time, so setListener also affects
            // rows already on screen; with no listener set, a tap does nothing. The bean passed is
            // the one captured at this bind, not a later payload.
            helper.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onActivityClick(item);
                }
            });
        }


        /**
         * Shared by full binds and payload redraws. A view that is set only in some branches keeps
         * whatever a recycled holder last showed when no branch applies.
         */
        private void updateItemData(BaseViewHolder helper, ActiveListBean item) {
            // Only types 0 and 2 set tv_time_01; type 0 also shows the address row and type 2 hides
            // it. Any other type leaves both as they were.
            if (item.getType() == 0) {
                helper.setVisible(R.id.tv_add, true);
                helper.setText(R.id.tv_time_01, "预约场次:" + item.getElementSeason());
            } else if (item.getType() == 2) {
                helper.setVisible(R.id.tv_add, false);
                helper.setText(R.id.tv_time_01, item.getPackName());
            }
            // The price shows the amount prefixed with ¥ only when getOldMoney() is above zero;
            // zero or below shows the free label instead.
            helper
                    .setText(R.id.tv_title, item.getActivityName())
                    .setText(R.id.tv_time_02, "下单时间:" + item.getDownOrderTime())
                    .setText(R.id.tv_time_03, "报名截止:" + item.getEnlementEndTime())
                    .setText(R.id.tv_add, "地    址:" + item.getActivityAddress())
                    .setText(R.id.tv_money, (item.getOldMoney() > 0 ? "¥" + item.getOldMoney() : "免费"))
                    .setText(R.id.tv_refund_tip, item.getShowInfo())
                    .setText(R.id.tv_status, item.getStatusName());
            // setGone's flag means visible, so tv_status appears only when the status name is
            // non-empty.
            helper.setGone(R.id.tv_status, !(TextUtils.isEmpty(item.getStatusName())));
            // tv_time_03 is made visible on every bind, regardless of earlier state.
            helper.setGone(R.id.tv_time_03, true);
            // Loads the cover with corners rounded to 6dp converted to pixels, and uses one
            // drawable for both the placeholder and the error image.
            LoaderManager.getLoader().RoundedCornersTransformation(item.getActivityUrl(), (ImageView) helper.getView(R.id.iv_cover), new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(mContext, 6));
            // A status outside 0 to 7 matches no case, which leaves iv_refund and the tv_status
            // styling from the holder's previous row. In case 1, iv_refund depends on
            // getRefoundDay(): a value of 3 shows it and 0 hides it.
            switch (Integer.valueOf(item.getStatus())) {
                case 0:
                    helper.setGone(R.id.iv_refund, false);
                    helper.getView(R.id.tv_status).setBackground(getRes().getDrawable(R.drawable.bg_active_state));
                    ((TextView) helper.getView(R.id.tv_status)).setTextColor(getRes().getColor(R.color.color_666666));
                    break;
                case 1:
                    helper.setGone(R.id.iv_refund, item.getRefoundDay() > 0);
                    helper.getView(R.id.tv_status).setBackground(getRes().getDrawable(R.drawable.bg_active_state));
                    ((TextView) helper.getView(R.id.tv_status)).setTextColor(getRes().getColor(R.color.color_666666));
                    break;
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                    helper.setGone(R.id.iv_refund, false);
                    helper.getView(R.id.tv_status).setBackground(getRes().getDrawable(R.drawable.bg_active_state));
                    ((TextView) helper.getView(R.id.tv_status)).setTextColor(getRes().getColor(R.color.color_666666));
                    break;
                case 3:
                    // Status 3 always shows iv_refund and is the only case drawn with the red
                    // background and red text.
                    helper.setGone(R.id.iv_refund, true);
                    helper.getView(R.id.tv_status).setBackground(getRes().getDrawable(R.drawable.bg_active_state_red));
                    ((TextView) helper.getView(R.id.tv_status)).setTextColor(getRes().getColor(R.color.color_ff0000));
                    break;
            }
        }

        public onStatusClickListener getListener() {
            return listener;
        }

        public void setListener(onStatusClickListener listener) {
            this.listener = listener;
        }
    }
}
