/*
 * Binds each ListBean of a home package goods list into a product card with a rounded cover,
 * title, optional commission label, original and current prices. It uses the same row layout as
 * CategoryListAdapterDl. BaseQuickAdapter supplies mContext and calls convert for each bound row.
 * Here the strike-through is applied after the price texts are set, which draws the same result. A
 * tap opens the goods detail screen for the item's goods id.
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
import com.fennotor.dlcode.bean.HomePackageGoodsList;
import com.fennotor.dlcode.utils.RoundTransform;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;

public class PackageGoodsListAdapterDl extends BaseQuickAdapter<HomePackageGoodsList.ListBean, BaseViewHolder> {

    public PackageGoodsListAdapterDl() {
        super(R.layout.layout_cagegory_item_dl);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePackageGoodsList.ListBean item) {

        // A center-crop fit and an 8-unit RoundTransform give the cover rounded corners; the
        // options object is built again on each bind.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new RoundTransform(mContext, 8));
        Glide.with(mContext).load(item.getCoverUrl()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_title, item.getTitle());
        // Only non-empty commission text is shown; otherwise the label is GONE. Both branches set
        // visibility so recycled rows stay correct.
        if (!TextUtils.isEmpty(item.getCommissionInfo())) {
            helper.setText(R.id.tv_commission, item.getCommissionInfo());
            helper.setGone(R.id.tv_commission, true);
        } else {
            helper.setGone(R.id.tv_commission, false);
        }
        // Both prices are appended to the currency sign unformatted, e.g. an original 80 and a
        // current 60 show as ¥80 and ¥60.
        helper.setText(R.id.tv_price, "¥" + item.getOriginalPrice());
        helper.setText(R.id.tv_current_price, "¥" + item.getPrice());
        TextView tv_price = (TextView) helper.getView(R.id.tv_price);
        // Strikes through the original price so it reads apart from the current price.
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen opens from the activity AppManager reports as current.
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getGoodsId());
            }
        });
    }

}
