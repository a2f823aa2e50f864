/*
 * Shows koi items in a live list as picture, title, price and optional commission line, with a
 * tappable select box whose state lives on each bean's liveIsSelectFlag. convert binds each row
 * and wires two clicks: the whole row opens the koi details screen, and the select box goes
 * through selectKoiData, which flips the bean's flag and mirrors it into the shared
 * LiveSubmitBean's selectKoiData list when one has been set. clearSelectKoiData undoes every
 * selection at once and rebinds the list, so setLiveSubmitBean must have been called before it.
 */
package com.fennotor.adapter.live;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.live.LiveKoiListBean;
import com.fennotor.bean.live.LiveSubmitBean;
import com.fennotor.comm.Res;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;

public class LiveKoiListAdapter extends BaseQuickAdapter<LiveKoiListBean, LiveKoiListAdapter.ViewHolder> {

    /**
     * Passed in the constructor; only the value 2 lets deleteSelectFlag control the select box.
     */
    private int type;
    /**
     * Read in convert, so a change takes effect only after the rows are rebound.
     */
    public boolean deleteSelectFlag;
    /**
     * Optional shared holder of the selected beans; while it is null, selecting only changes the
     * beans' flags.
     */
    private LiveSubmitBean liveSubmitBean;

    public LiveKoiListAdapter(int type) {
        super(R.layout.live_koi_list_item);
        this.type = type;
    }

    @Override
    protected void convert(final ViewHolder helper, final LiveKoiListBean item) {
        // Loads through the holder's iv_pic, which the ViewHolder constructor looks up from
        // R.id.imageview.
        LoaderManager.getLoader().loadNet(helper.iv_pic, item.getUrl());
        // When packCount is above 1 the price gets a " 起" suffix before being put into the app_RMB
        // format, e.g. price 88 with packCount 3 formats "88 起", and with packCount 1 just "88".
        helper.setText(R.id.tv_title, item.getActivityName()).
                setText(R.id.tv_price, item.getPackCount() > 1 ? String.format(Res.getRes().getString(R.string.app_RMB), item.getPrice() + " 起") : String.format(Res.getRes().getString(R.string.app_RMB), item.getPrice()));
        // The commission line's visibility follows whether commissionInfo is non-empty.
        helper.setGone(R.id.tv_commissionInfo, !TextUtils.isEmpty(item.getCommissionInfo()));
        helper.setText(R.id.tv_commissionInfo, item.getCommissionInfo());
        //承接整笔点击
        helper.getView(R.id.lt_div).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getActivityId(), "XZB", "");
            }
        });
        // For type 2 the select box's visibility follows deleteSelectFlag; every other type passes
        // true.
        if (type == 2) {
            helper.setGone(R.id.rel_live_select, deleteSelectFlag);
        } else {
            helper.setGone(R.id.rel_live_select, true);
        }
        ((ImageView) helper.getView(R.id.iv_live_select)).setImageResource(item.liveIsSelectFlag ? R.mipmap.iv_live_select_koi : R.mipmap.iv_live_select_koi_un);
        helper.getView(R.id.rel_live_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectKoiData(item, helper);
            }
        });
    }

    /**
     * Updates the icon on the holder directly instead of notifying the adapter, so only this row
     * is redrawn; the bean's flag and the shared list stay in step because both branches change
     * them together.
     */
    private void selectKoiData(LiveKoiListBean bean, ViewHolder holder) {
        if (bean.liveIsSelectFlag) {
            bean.liveIsSelectFlag = false;
            ((ImageView) holder.getView(R.id.iv_live_select)).setImageResource(R.mipmap.iv_live_select_koi_un);
            if (liveSubmitBean != null)
                liveSubmitBean.selectKoiData.remove(bean);
        } else {
            bean.liveIsSelectFlag = true;
            ((ImageView) holder.getView(R.id.iv_live_select)).setImageResource(R.mipmap.iv_live_select_koi);
            if (liveSubmitBean != null)
                liveSubmitBean.selectKoiData.add(bean);
        }
    }

    /**
     * Shows tv_type_flag with an icon on its left and the text after a leading space; bounds are
     * set to the drawable's intrinsic size because setCompoundDrawables draws nothing for a
     * drawable without bounds.
     */
    private void setTypeFlag(ViewHolder holder, String content, int res) {
        holder.setGone(R.id.tv_type_flag, true);
        Drawable drawable = mContext.getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ((TextView) holder.getView(R.id.tv_type_flag)).setCompoundDrawables(drawable, null, null, null);
        ((TextView) holder.getView(R.id.tv_type_flag)).setText(" " + content);
    }

    public class ViewHolder extends BaseViewHolder {

        public ImageView iv_pic;
        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
            iv_pic = (ImageView) view.findViewById(R.id.imageview);
        }

    }

    public LiveSubmitBean getLiveSubmitBean() {
        return liveSubmitBean;
    }

    public void setLiveSubmitBean(LiveSubmitBean liveSubmitBean) {
        this.liveSubmitBean = liveSubmitBean;
    }

    /**
     * Empties the shared list and its total id list, then clears every bean's flag and rebinds all
     * rows so their icons switch back to unselected.
     */
    public void clearSelectKoiData() {
        liveSubmitBean.selectKoiData.clear();
        liveSubmitBean.setTotalIdList(null);
        for (LiveKoiListBean data : getData()) {
            data.liveIsSelectFlag = false;
        }
        notifyDataSetChanged();
    }
}
