/*
 * Binds order-detail rows of title and value into one list-row layout, in a mode chosen by the
 * constructor's type: 2 for detail rows and 3 for price rows, while any other type leaves rows
 * unbound. In mode 2 the row's position picks the layout first. Row 0 shows either an image that
 * opens the activation-code screen or plain text, row 1 shows text that copies on tap, and later
 * rows show plain text. Arrow visibility, an optional web link and an order-number copy button are
 * then applied on top. Mode 3 shows the price and an optional link.
 */
package com.fennotor.adapter.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.other.OrderPriceBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.activity.koi.ActivationCodeActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.utils.other.FileUtils;

public class OrderDetailsListAdapter extends BaseQuickAdapter<OrderPriceBean, BaseViewHolder> {
    /**
     * Binding mode fixed at construction; only the values 2 and 3 reach any binding code.
     */
    private int type;

    public OrderDetailsListAdapter(int type) {
        super(R.layout.layout_order_price_item);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderPriceBean item) {
        // Layout is picked by the row's adapter position, not by a field of the item, so only the
        // first two rows get special views.
        if (type == 2) {
            switch (helper.getAdapterPosition()) {
                case 0: {
                    // With fromPage 1 the value is used as an image address, loaded into iv_code
                    // and handed with the order name to ActivationCodeActivity. Otherwise the
                    // value is shown as text.
                    if (item.getFromPage() == 1) {
                        // In BaseViewHolder.setGone the boolean means visible: true shows the view
                        // and false removes it from layout.
                        helper.setGone(R.id.iv_code, true);
                        helper.setGone(R.id.tv_value1, false);
                        // This arrow visibility does not last, because the isArrow check after the
                        // switch sets iv_arrow again for every row.
                        helper.setGone(R.id.iv_arrow, true);
                        helper.setText(R.id.tv_key, item.getTitle());
                        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_code), item.getValue());
                        // If the item also has isArrow set, the listener set after the switch
                        // replaces this one, since a view keeps only one click listener.
                        helper.getView(R.id.rel_bg).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivationCodeActivity.newInstance(mContext, item.getOrderName(), item.getValue());
                            }
                        });
                    } else {
                        helper.setGone(R.id.iv_code, false);
                        helper.setGone(R.id.tv_value1,true);
                        helper.setGone(R.id.iv_arrow, false);
                        helper.setText(R.id.tv_key, item.getTitle()).setText(R.id.tv_value1,item.getValue());
                    }
                }
                break;
                case 1: {
                    helper.setGone(R.id.tv_value1,true);
                    helper.setText(R.id.tv_key, item.getTitle()).setText(R.id.tv_value1, item.getValue());
                    if (item.getFromPage() == 1) {
                        TextView textView = helper.getView(R.id.tv_value1);
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_there));
                    }
                    // Tapping the value text copies the raw value through FileUtils.copyCode.
                    helper.getView(R.id.tv_value1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileUtils.copyCode(item.getValue(), mContext);
                        }
                    });
                }
                break;
                default: {
                    helper.setGone(R.id.tv_value1,true);
                    helper.setText(R.id.tv_key, item.getTitle()).setText(R.id.tv_value1,item.getValue());
                }
            }
            // Runs for every mode-2 row, so isArrow alone decides whether the arrow shows.
            helper.setGone(R.id.iv_arrow,item.isArrow);
            if (item.isArrow){
                // The row becomes tappable whenever isArrow is set, but it only navigates when
                // item.type is 1. For activityDetail "42" the page opened is BASE_SHARE_HOST +
                // "apphtmlview?url=42".
                helper.getView(R.id.rel_bg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.type==1){
                            WebViewActivity.newInstance(mContext,RelyConfig.BASE_SHARE_HOST+"apphtmlview?url="+item.activityDetail);
                        }
                    }
                });
            }
            copyOrderNo(helper,item);
        }else if (type==3){
            // Mode 3 shows getPrice() in the value slot rather than getValue().
            helper.setText(R.id.tv_key,item.getTitle());
            helper.setGone(R.id.tv_value1,true);
            helper.setText(R.id.tv_value1,item.getPrice());
            helper.setGone(R.id.iv_arrow,item.isArrow);
            if (item.isArrow){
                helper.getView(R.id.rel_bg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only items whose type is 0 open the fixed gameXZD page; other arrowed
                        // rows do nothing on tap.
                        if (item.type==0){
                            WebViewActivity.newInstance(mContext,RelyConfig.BASE_SHARE_HOST+"gameXZD");
                        }
                    }
                });
            }
        }

    }

    private void copyOrderNo(BaseViewHolder helper,OrderPriceBean item) {
        // The copy button is shown only for order-number items with a non-empty value; otherwise
        // its visibility and listener are left as they are.
        if (item.isOrderNo&&!TextUtils.isEmpty(item.getValue())){
            helper.setGone(R.id.tv_copy_orderNo,true);
            helper.getView(R.id.tv_copy_orderNo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileUtils.copyCode(item.getValue(), mContext);
                }
            });
        }
    }
}
