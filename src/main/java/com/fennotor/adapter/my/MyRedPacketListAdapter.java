/*
 * Binds coupon records to rows whose look and buttons depend on the public type field, set by the
 * caller for the whole list. Types 1 and 3 draw coloured backgrounds and the others grey; type 1
 * adds single-choice selection; type 2 shows the expired label; type 3 shows the use, transfer and
 * discard buttons. Selection is kept both in each bean's select flag and in a shared
 * SelectPacketBean, and every change rebinds the whole list. Transfer and discard only collect
 * input through dialogs and report to the onItemClickListener with the coupon id and adapter
 * position.
 */
package com.fennotor.adapter.my;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.bean.packet.RedPacketListBean;
import com.fennotor.bean.packet.SelectPacketBean;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppManager;

/**
 * 优惠券
 */
public class MyRedPacketListAdapter extends BaseQuickAdapter<RedPacketListBean, BaseViewHolder> {
    public MyRedPacketListAdapter() {
        super(R.layout.item_my_red_packet_layout_new);
    }

    /**
     * Holds the chosen coupon in single-choice mode. It stays null until setSelectPacketBean is
     * called, and while it is null, taps on rows do not change the selection.
     */
    private SelectPacketBean selectPacketBean;
    public void setSelectPacketBean(SelectPacketBean selectPacketBean) {
        this.selectPacketBean = selectPacketBean;
        // A null argument is replaced with an empty bean, so once this setter has run the field is
        // never null.
        if(selectPacketBean == null){
            this.selectPacketBean = new SelectPacketBean();
        }
    }
    public SelectPacketBean getSelectPacketBean() {
        return selectPacketBean;
    }
    @Override
    protected void convert(BaseViewHolder helper, RedPacketListBean item) {
        helper.setText(R.id.tv_money, item.getMoney())
                .setText(R.id.tv_money_tip, item.getUsedInfo())
                .setText(R.id.tv_title, item.getCouponName())
                .setText(R.id.tv_product_tip, item.getTypeNewDesc())
                .setText(R.id.tv_time, item.getTimeInfo());
        //红包背景颜色
        if (type == 1 || type == 3) {
            // Item type 3 gets the no-limit background variant; every other item type gets the
            // plain one.
            if (item.getType() != 3) {
                //单品
                helper.getView(R.id.lay_bg).setBackgroundResource(R.mipmap.iv_red_packet_bg_hight);
            } else {
                //全品类
                helper.getView(R.id.lay_bg).setBackgroundResource(R.mipmap.iv_red_packet_bg_hight_no_limit);
            }
        } else {
            //其余类型为灰色
            if (item.getType() != 3) {
                //单品
                helper.getView(R.id.lay_bg).setBackgroundResource(R.mipmap.iv_red_packet_bg_gray);
            } else {
                //全品类
                helper.getView(R.id.lay_bg).setBackgroundResource(R.mipmap.iv_red_packet_bg_gray_no_limit);
            }
            //灰色情况下红包文字颜色
            ((TextView) helper.getView(R.id.tv_money_flag)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
            ((TextView) helper.getView(R.id.tv_money)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
            ((TextView) helper.getView(R.id.tv_money_tip)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
            ((TextView) helper.getView(R.id.tv_product_tip)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
            ((TextView) helper.getView(R.id.tv_time)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
        //选择按钮状态
        helper.getView(R.id.iv_select).setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        ((ImageView) helper.getView(R.id.iv_select)).setImageResource(item.isSelect() ? R.mipmap.iv_red_packet_select : R.mipmap.iv_red_packet_select_un);
        // The tap handler is attached in every mode, but the selection changes only in type 1 with
        // a holder set. The listener is called in all cases and receives null if the setter was
        // never called.
        helper.getView(R.id.rel_select).setOnClickListener(v -> {
            if(selectPacketBean != null && type == 1) {
                // Tapping the coupon that is already chosen clears its flag and empties the
                // holder, so nothing stays chosen.
                if(item.isSelect()) {
                    selectPacketBean.removeRedPacketListBean();
                    item.setSelect(!item.isSelect());
                    notifyDataSetChanged();
                } else {
                    // Only one coupon may be chosen, so if the holder already has one, it is
                    // removed and every bean in the list has its flag cleared before the new one
                    // is added.
                    if(selectPacketBean.getRedPacketListBean() != null) {          //单选所以每次先移除 再添加
                        selectPacketBean.removeRedPacketListBean();
                        for (RedPacketListBean bean : getData()) {
                            if(bean.isSelect()){
                                bean.setSelect(false);
                            }
                        }
                    }
                    // This branch runs only for an unselected item, so the flip always sets the
                    // flag to true.
                    item.setSelect(!item.isSelect());
                    selectPacketBean.addRedPacketListBean(item);
                    // The total is the coupon amount parsed from its money string; for example,
                    // "20" gives 20.0. getMoney must hold a number, or Double.valueOf throws
                    // NumberFormatException.
                    selectPacketBean.setTotalPrices(Double.valueOf(item.getMoney()));
                    // Rebinds every row so the previously chosen coupon's icon is redrawn as
                    // unselected.
                    notifyDataSetChanged();
                }
            }
            // Runs after any selection change, so the listener sees the updated holder.
            if(onItemClickListener != null) {
                onItemClickListener.onClick(selectPacketBean);
            }
        });
        //状态文字
        helper.setText(R.id.tv_expired,item.getReceiveStatusDesc());
        // Both status views get the same description text; the setGone calls that follow decide
        // which of them is visible.
        helper.setText(R.id.tv_go_use,item.getReceiveStatusDesc());
        helper.setGone(R.id.tv_expired,!TextUtils.isEmpty(item.getReceiveStatusDesc()));
        helper.setGone(R.id.tv_go_use,!TextUtils.isEmpty(item.getReceiveStatusDesc()));
        //过期显示
        helper.setGone(R.id.tv_expired, type == 2);
        //立即使用
        helper.setGone(R.id.tv_go_use, item.getReceiveStatus() == 2 && item.getTotalType()>0 && type == 3);
        // The use button is shown only when the receive status is 2, the total type is positive
        // and the list type is 3. A tap opens the detail screen for total types 1 to 4 with the
        // item's total id, and any other value does nothing. Type 1 starts from the current
        // activity given by AppManager instead of mContext.
        helper.getView(R.id.tv_go_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getTotalType()) {
                    case 1:
                        KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getTotalId());
                        break;
                    case 2:
                        ActivityDetailActivity.newInstance(mContext, item.getTotalId());
                        break;
                    case 3:
                        TrainCourseDetailActivity.newInstance(mContext, item.getTotalId());
                        break;
                    case 4:
                        MatchInfoActivity.newInstance(mContext, item.getTotalId());
                        break;
                    default:
                        break;
                }
            }
        });
        //转出
        helper.setGone(R.id.tv_roll_out, type == 3);
        // Transfer: the dialog returns the entered recipient text, which is passed on with the
        // coupon id and the row's position at the moment of confirming.
        helper.getView(R.id.tv_roll_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.showRedPacketRollOutTipDialog(mContext, new DialogInter.OnClickListeners2() {
                    @Override
                    public void onClick(Dialog dialog, String tradUser) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onRollOutListener(dialog, tradUser, item.getId(), helper.getAdapterPosition());
                        }
                    }
                });
            }
        });
        //废弃
            helper.setGone(R.id.tv_discard, type == 3);
        // Discard: after the user confirms in the ask dialog, the listener gets the dialog, the
        // coupon id and the current position; the adapter removes nothing itself.
        helper.getView(R.id.tv_discard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.showAskDialog(mContext, "", "确认作废优惠券？", new DialogInter.OnClickListeners() {
                    @Override
                    public void onClick(Dialog dialog, int position) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onDiscardListener(dialog, item.getId(), helper.getAdapterPosition());
                        }
                    }
                });
            }
        });
    }

    /**
     * Read on every bind, so rows already drawn keep the old mode until they are bound again.
     */
    public int type;

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for selection, transfer and discard. Positions come from getAdapterPosition when
     * the dialog is confirmed and can be RecyclerView.NO_POSITION if the row is no longer in the
     * list.
     */
    public interface onItemClickListener {
        void onClick(SelectPacketBean selectPacketBean);  //选择

        void onRollOutListener(Dialog dialog, String tradUser, long redId, int adapterPosition);//转出

        void onDiscardListener(Dialog dialog, long redId, int adapterPosition);//废弃
    }
}
