/*
 * Binds merchant-side verification order rows. Each row shows the order number, the contact, the
 * order and activation status text, the pay and activation times, the activation code, the product
 * and an optional package name. The activation status chooses the hint text and which of the left
 * (refuse) and right (activate) buttons appear, along with their styles and handlers. Refusing
 * runs through a confirm dialog and then a reason dialog before onClickLeft is called with type 4.
 * Activating needs one confirmation and then calls onClickRight with type 3, or onClickRightCode
 * for rows whose order id is negative.
 */
package com.fennotor.adapter.order;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.bean.order.VerficationListBean;
import com.fennotor.ui.activity.order.VerficationOrderDetailsActivity;
import com.fennotor.utils.manager.DialogManager;

public class VerficationOrderListAdapter extends BaseQuickAdapter<VerficationListBean, BaseViewHolder> {

    /**
     * Callbacks fire only after a dialog is confirmed, and only when a listener has been set
     * through setListener.
     */
    public interface onClickListener {
        //type  3确认激活 4确认拒绝激活
        void onClickLeft(VerficationListBean bean, int type, String refuseRemark);

        void onClickRight(VerficationListBean bean, int type);

        /**
         * Called instead of onClickRight when the bean's order id is negative.
         */
        void onClickRightCode(VerficationListBean bean);
    }

    private onClickListener listener;

    // 下标即订单状态值
    private String[] orderStatus = {
            "待支付",
            "已支付",
            "已使用",
            "已退款",
            "退款申请",
            "已取消",
            "退款中",
            "拒绝退款"
    };

    // 下标即激活状态值
    private String[] activateStatus = {
            "",
            "未申请",
            "等待激活",
            "同意激活",
            "拒绝激活",
            "退款/关闭",
    };

    public VerficationOrderListAdapter() {
        super(R.layout.item_layout_verfication_order_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final VerficationListBean bean) {
        // A status at or beyond its array's length shows empty text. For example, activation
        // status 6 has no entry in activateStatus and shows blank, while its hint still comes from
        // the switch below. An empty activation time or code shows the placeholder text instead.
        holder.setText(R.id.tv_order_no, bean.getOrderNo())
                .setText(R.id.tv_name, bean.getConcat())
                .setText(R.id.tv_tel, bean.getConcatTel())
                .setText(R.id.tv_order_status, bean.getTotalOrderStatus() < orderStatus.length ? orderStatus[bean.getTotalOrderStatus()] : "")
                .setText(R.id.tv_manger_status, bean.getTotalActivationStatus() < activateStatus.length ? activateStatus[bean.getTotalActivationStatus()] : "")
                .setText(R.id.tv_pay_time, bean.getPaySuccessTimeString())
                .setText(R.id.tv_manger_time, TextUtils.isEmpty(bean.getActivationTimeString()) ? "暂无" : bean.getActivationTimeString())
                .setText(R.id.tv_activate_code_value, TextUtils.isEmpty(bean.getActivationCode()) ? "暂无" : bean.getActivationCode())
                .setText(R.id.tv_product_name, bean.getTotalName())
        ;
        // setGone(id, true) shows the view and false removes it from layout, so the package label
        // and value appear only when a package name exists.
        if (!TextUtils.isEmpty(bean.getPackName())){
            holder.setGone(R.id.tv_set_meal_key,true);
            holder.setGone(R.id.tv_set_meal_value,true);
            holder.setText(R.id.tv_set_meal_value, bean.getPackName());
        }else {
            holder.setGone(R.id.tv_set_meal_key,false);
            holder.setGone(R.id.tv_set_meal_value,false);
        }

        // Each handled status sets the visibility of the hint and both buttons; only statuses 1 to
        // 6 have cases.
        switch (bean.getTotalActivationStatus()) {
            case 1:
                // Status 1 shows no hint and no refuse button, only a green activate button.
                holder.setGone(R.id.tv_stauts_tip, false);
                holder.setGone(R.id.tv_left, false);
                holder.setGone(R.id.tv_right, true);
                holder.getView(R.id.tv_right).setBackground(mContext.getResources().getDrawable(R.mipmap.iv_verfication_order_green));
                ((TextView) holder.getView(R.id.tv_right)).setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                holder.getView(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activateOrderDialog(bean);
                    }
                });
                break;
            // Status 2 shows a hint and the activate button. The refuse button appears only for
            // rows with a non-negative order id.
            case 2:
                holder.setGone(R.id.tv_stauts_tip, true);
                holder.setText(R.id.tv_stauts_tip, "用户已提交激活申请，请及时处理");

                holder.setGone(R.id.tv_left, bean.getOrderId() >= 0L);
                holder.setGone(R.id.tv_right, true);
                holder.getView(R.id.tv_left).setBackground(mContext.getResources().getDrawable(R.mipmap.iv_verfication_order_gray_line));
                ((TextView) holder.getView(R.id.tv_left)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
                holder.getView(R.id.tv_right).setBackground(mContext.getResources().getDrawable(R.mipmap.iv_verfication_order_green));
                ((TextView) holder.getView(R.id.tv_right)).setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                holder.getView(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Refusing takes two dialogs. This one explains the platform review;
                            // on confirm it is dismissed and a reason dialog opens, whose entered
                            // text becomes refuseRemark.
                            DialogManager.showStandardDialog(mContext, "确认拒绝激活订单", "拒绝理由将提交平台审核，审核通过将自动退款/关闭订单，审核失败将由商户再次处理", "确认", new DialogInter.OnClickListeners() {
                                @Override
                                public void onClick(Dialog dialog, int which) {
                                    dialog.dismiss();
                                    DialogManager.showRefuseActivateOrderDialog(mContext, new DialogInter.OnClickListeners2() {
                                        @Override
                                        public void onClick(Dialog dialog, String name) {
                                            // The listener receives type 4 with the entered
                                            // reason, and the reason dialog closes after the
                                            // callback returns.
                                            listener.onClickLeft(bean, 4, name);
                                            dialog.dismiss();
                                        }
                                    });

                                }
                            });

                        }
                    }
                });
                holder.getView(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activateOrderDialog(bean);
                    }
                });
                break;
            // Status 3 (agreed) shows the hint only, with both buttons removed.
            case 3:
                holder.setGone(R.id.tv_stauts_tip, true);
                holder.setText(R.id.tv_stauts_tip, "您已同意用户激活申请，订单激活成功");
                holder.setGone(R.id.tv_left, false);
                holder.setGone(R.id.tv_right, false);
                break;
            // Status 4: refusal is under review. Both buttons are drawn grey and this branch
            // clears their click listeners.
            case 4:
                holder.setGone(R.id.tv_stauts_tip, true);
                holder.setText(R.id.tv_stauts_tip, "已为您提交拒绝激活理由，请等待平台审核");
                holder.setGone(R.id.tv_left, bean.getOrderId() >= 0L);
                holder.setGone(R.id.tv_right, true);
                holder.getView(R.id.tv_left).setBackground(mContext.getResources().getDrawable(R.mipmap.iv_verfication_order_gray));
                ((TextView) holder.getView(R.id.tv_left)).setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                holder.getView(R.id.tv_right).setBackground(mContext.getResources().getDrawable(R.mipmap.iv_verfication_order_gray));
                ((TextView) holder.getView(R.id.tv_right)).setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                holder.getView(R.id.tv_left).setOnClickListener(null);
                holder.getView(R.id.tv_right).setOnClickListener(null);
                break;
            // Status 5 (refusal approved) shows the hint only, with both buttons removed.
            case 5:
                holder.setGone(R.id.tv_stauts_tip, true);
                holder.setText(R.id.tv_stauts_tip, "拒绝激活理由审核通过");
                holder.setGone(R.id.tv_left, false);
                holder.setGone(R.id.tv_right, false);
                break;
            // Status 6 means the refusal failed review, so only the green activate button is
            // offered again.
            case 6:
                holder.setGone(R.id.tv_stauts_tip, true);
                holder.setText(R.id.tv_stauts_tip, "拒绝理由审核失败，请重新激活订单");
                holder.setGone(R.id.tv_left, false);
                holder.setGone(R.id.tv_right, true);
                holder.getView(R.id.tv_right).setBackground(mContext.getResources().getDrawable(R.mipmap.iv_verfication_order_green));
                ((TextView) holder.getView(R.id.tv_right)).setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                holder.getView(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activateOrderDialog(bean);
                    }
                });
                break;

        }
        holder.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with a negative order id do not open the details page. fromPageType 1 is
                // written into the row bean itself to mark this list as the source.
                if (bean.getOrderId() >= 0L) {
                    bean.fromPageType = 1;
                    VerficationOrderDetailsActivity.newInstance(mContext,bean);
                }
            }
        });

    }

    /**
     * Shared by statuses 1, 2 and 6; nothing is shown when no listener is set.
     */
    private void activateOrderDialog(VerficationListBean bean) {
        if (listener != null) {
            DialogManager.showStandardDialog(mContext, "确认激活订单", "", "确认", new DialogInter.OnClickListeners() {
                @Override
                public void onClick(Dialog dialog, int which) {
                    // The order id decides which callback runs: non-negative ids go to
                    // onClickRight with type 3, and negative ids go to onClickRightCode.
                    if (bean.getOrderId() >= 0L) {
                        listener.onClickRight(bean, 3);
                    } else {
                        listener.onClickRightCode(bean);
                    }
                    // The dialog is dismissed after the callback, whichever branch ran.
                    dialog.dismiss();
                }
            });

        }
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }
}
