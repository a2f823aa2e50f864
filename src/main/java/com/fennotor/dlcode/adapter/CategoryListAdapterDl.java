/*
 * Binds each ListBean of a home goods list into a category product card: a rounded cover image,
 * title, struck-through original price, current price and an optional commission label. It shares
 * its row layout with ActionListAdapterDl and PackageGoodsListAdapterDl. BaseQuickAdapter inflates
 * that layout, supplies mContext and calls convert for each bound row. Each visibility change is
 * written on both branches so recycled cards never keep a previous item's state. A tap opens the
 * goods detail screen for the item's goods id.
 */
package com.fennotor.dlcode.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.dlcode.bean.HomeGoodListBean;
import com.fennotor.dlcode.utils.RoundTransform;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;

public class CategoryListAdapterDl extends BaseQuickAdapter<HomeGoodListBean.ListBean, BaseViewHolder> {

    public CategoryListAdapterDl() {
        super(R.layout.layout_cagegory_item_dl);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodListBean.ListBean item) {
        // A center-crop fit with an 8-unit RoundTransform gives the cover its rounded corners; the
        // options object is rebuilt on every bind.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new RoundTransform(mContext, 8));
        Glide.with(mContext).load(item.getCoverUrl()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tv_price = (TextView) helper.getView(R.id.tv_price);
        // Strike-through sets the original price apart from the current price.
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The commission label is shown only for non-empty text and is GONE otherwise, so it takes
        // no space when absent.
        if (!TextUtils.isEmpty(item.getCommissionInfo())) {
            helper.setText(R.id.tv_commission, item.getCommissionInfo());
            helper.setGone(R.id.tv_commission, true);
        } else {
            helper.setGone(R.id.tv_commission, false);
        }
        // Prices are appended to the currency sign unformatted, e.g. 12.5 shows as ¥12.5.
        helper.setText(R.id.tv_price, "¥" + item.getOriginalPrice());
        helper.setText(R.id.tv_current_price, "¥" + item.getPrice());
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is opened from the activity AppManager reports as current.
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getGoodsId());
            }
        });
    }

}
