/*
 * Binds an expert order row. buyType decides the layout: 1 is a self-purchase with savings,
 * payment, commission and action buttons, and 2 shows the ordering user. Visibility and click
 * handlers are set on every bind. Each handler reads the row's own item when tapped, and views
 * hidden with setGone cannot receive taps.
 */
package com.fennotor.adapter.darennew;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.darennew.DarenOrderListBean;
import com.fennotor.ui.activity.koi.KoiOrderSetMealListActivity;
import com.fennotor.ui.activity.koi.MyExpressProgressActivity;
import com.fennotor.ui.activity.order.ActivityOrderInfoActivity;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.FileUtils;

/**
 * 达人订单列表
 */
public class DarenOrderListAdapter extends BaseQuickAdapter<DarenOrderListBean, BaseViewHolder> {

    public DarenOrderListAdapter() {
        super(R.layout.item_daren_order_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DarenOrderListBean item) {
        helper.setText(R.id.tv_type,"订单类型:"+item.getBuyTypeString());
        helper.setText(R.id.tv_order_no,"订单号:"+item.getOrderNo());
        helper.setText(R.id.tv_order_time,"下单时间:"+item.getDownOrderTime());
        // The ordering user's name shows only for buyType 2, though its text is set for every
        // type.
        helper.setGone(R.id.tv_order_person,item.getBuyType() == 2);
        helper.setText(R.id.tv_order_person,"下单人："+item.getDownUserName());
        // The price text passes the old money value to fillColor as the part to highlight in red.
        helper.setText(R.id.tv_total_money, AppUtils.fillColor(mContext,"商品价格:"+item.getOldMoney(),item.getOldMoney(), R.color.color_FF3636));

        // buyType 1 shows savings, share bonus, payment and possibly commission. Any other type
        // hides those and shows only the plain share-bonus line. Each branch sets every one of
        // these views, so recycled rows stay consistent.
        if(item.getBuyType() == 1){
            helper.setGone(R.id.tv_type_money,true);
            helper.setText(R.id.tv_type_money, AppUtils.fillColor(mContext,"自购节省:¥"+item.getBuyReduction(),"¥"+item.getBuyReduction(), R.color.color_FF3636));
            helper.setGone(R.id.tv_share_money,true);
            helper.setText(R.id.tv_share_money,AppUtils.fillColor(mContext,"分享金业绩:¥"+item.getShareBonus(),"¥"+item.getShareBonus(), R.color.color_FF3636));
            helper.setGone(R.id.tv_pay,true);
            helper.setText(R.id.tv_pay,"付款金额:"+item.getMoney());
            // Commission shows only when both the info and the hidden flag are non-empty and the
            // flag equals "0". A flag of "1" or an empty flag hides it.
            helper.setGone(R.id.tv_money,!TextUtils.isEmpty(item.getCommissionInfo()) && !TextUtils.isEmpty(item.getCommissionInfoHidden()) && item.getCommissionInfoHidden().equals("0"));
            helper.setText(R.id.tv_money,"佣金:"+item.getCommissionInfo());
            helper.setGone(R.id.tv_share,false);
        }else{
            helper.setGone(R.id.tv_type_money,false);
            helper.setGone(R.id.tv_share_money,false);
            helper.setGone(R.id.tv_pay,false);
            helper.setGone(R.id.tv_money,false);
            helper.setGone(R.id.tv_share,true);
            helper.setText(R.id.tv_share,"分享金业绩:"+item.getShareBonus());
        }

        helper.setText(R.id.tv_title, item.getTotalName());

        LoaderManager.getLoader().RoundedCornersTransformation(item.getTotalUrl(),(ImageView) helper.getView(R.id.iv_pic),
                DisplayUtil.dip2px(8));
        // Only buyType 1 rows open the order info screen on tap. Other rows ignore the tap.
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getBuyType() == 1){
                    ActivityOrderInfoActivity.newInstance(mContext,item.getOrderId());
                }
            }
        });

        // The copy button is visible only for buyType 1, and its click copies the order number
        // only when it is non-empty.
        helper.setGone(R.id.tv_copy,item.getBuyType() == 1);
        helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(item.getOrderNo())){
                    FileUtils.copyCode(item.getOrderNo(),mContext);
                }
            }
        });

        // The coupon button needs buyType 1 and a non-empty code id. Its click parses the id with
        // Integer.valueOf, which throws NumberFormatException for non-integer text.
        helper.setGone(R.id.tv_coupon,item.getBuyType() == 1 && !TextUtils.isEmpty(item.getCodeId()));
        helper.getView(R.id.tv_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KoiOrderSetMealListActivity.newInstance(mContext,Integer.valueOf(item.getCodeId()));
            }
        });
        // The express button follows the same rule with the express id, which is also parsed as an
        // integer when clicked.
        helper.setGone(R.id.tv_express,item.getBuyType() == 1 && !TextUtils.isEmpty(item.getExpressId()) ? true : false);
        helper.getView(R.id.tv_express).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyExpressProgressActivity.newInstance(mContext,Integer.valueOf(item.getExpressId()));
            }
        });
    }
}
