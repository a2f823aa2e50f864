/*
 * Binds activation-order rows. Each row shows a rounded product image, the business name, the
 * title, the pay time and the price, plus one action button. The button's label and handler depend
 * on the activation status. Status 1 offers an apply button, which opens a confirmation dialog and
 * reports the confirmation to the listener set through setListener. Any other status, and any tap
 * on the row itself, opens the verification order details page. That page gets a new
 * VerficationListBean built from the row's ids, not the row bean itself.
 */
package com.fennotor.adapter.order;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.order.ActivateOrderListBean;
import com.fennotor.bean.order.VerficationListBean;
import com.fennotor.ui.activity.order.VerficationOrderDetailsActivity;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.DisplayUtil;

public class ActivateOrderListAdapter extends BaseQuickAdapter<ActivateOrderListBean, BaseViewHolder> {

    /**
     * Implemented by the host screen. This adapter always passes type 3, and only after the user
     * confirms the dialog.
     */
    public interface onClickListener {
        //type  3确认激活
        void onClickApply(ActivateOrderListBean bean, int type);
    }

    private onClickListener listener;

    public ActivateOrderListAdapter() {
        super(R.layout.item_layout_activate_order_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ActivateOrderListBean bean) {
        // The corner radius is 10dp converted to pixels, so it scales with screen density.
        LoaderManager.getLoader().RoundedCornersTransformation(bean.getTotalUrl(), (ImageView) holder.getView(R.id.iv_pic), DisplayUtil.dip2px(10.0F));
        holder.setText(R.id.tv_business_name, bean.getBusinessName())
                .setText(R.id.tv_title, bean.getTotalName())
                .setText(R.id.tv_time, "支付时间  " + bean.getPaySuccessTimeString())
                .setText(R.id.tv_price, "¥" + bean.getMoney())
        ;

        // Status 1 is the only state that still allows applying. Both branches set the label and
        // the click handler, because a recycled holder keeps whatever the previous row bound.
        if (bean.getTotalActivationStatus() != 1) {
            holder.setText(R.id.tv_apply, "激活详情");
            holder.getView(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivateDetailsPage(bean);
                }
            });

        } else {
            holder.setText(R.id.tv_apply, "激活申请");
            holder.getView(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activateOrderDialog(bean);
                }
            });

        }
        holder.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivateDetailsPage(bean);
            }
        });


    }

    private void activateOrderDialog(ActivateOrderListBean bean) {
        // Without a listener no dialog is shown, so tapping the apply button does nothing.
        if (listener != null) {
            DialogManager.showStandardDialog(mContext, "确认激活订单", "", "确认", new DialogInter.OnClickListeners() {
                @Override
                public void onClick(Dialog dialog, int which) {
                    listener.onClickApply(bean, 3);
                }
            });
        }
    }

    private void openActivateDetailsPage(ActivateOrderListBean bean) {
        VerficationListBean adapterBean = new VerficationListBean();
        adapterBean.setOrderId(bean.getOrderId());
        adapterBean.setProjectId(bean.getProjectId());
        adapterBean.setBusinessId(bean.getBusinessId());
        // fromPageType 2 tells the details page it was opened from this list; the verification
        // list adapter sets 1 instead.
        adapterBean.fromPageType = 2;
        VerficationOrderDetailsActivity.newInstance(mContext, adapterBean);
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }
}
