/*
 * Fills one product cell in a promotion pack's three-column grid with a rounded cover, title,
 * struck-through original price, optional commission text and current price.
 * BannerPromotionGridOneAdapterDl creates this adapter for each pack row and hands it that pack's
 * goods through replaceData. BaseQuickAdapter supplies mContext and calls convert once per cell it
 * binds. A tap on the cell opens the goods detail screen for that cell's goods id.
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
import com.fennotor.dlcode.bean.HomeBannerShelfBean;
import com.fennotor.dlcode.utils.RoundTransform;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;

public class BannerPromotionGridTwoAdapterDl extends BaseQuickAdapter<HomeBannerShelfBean.HomeGoodsPackListBean.GoodsListBean, BaseViewHolder> {


    public BannerPromotionGridTwoAdapterDl() {
        super(R.layout.layout_course_list_recommend_item_dl);
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeBannerShelfBean.HomeGoodsPackListBean.GoodsListBean item) {
        // Options are rebuilt on each bind: a center-crop fit plus an 8-unit RoundTransform for
        // rounded corners.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new RoundTransform(mContext, 8));
        Glide.with(mContext).load(item.getCoverUrl()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tv_price = (TextView) helper.getView(R.id.tv_price);
        // The strike-through marks the original price so it reads apart from the current price.
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_price, "¥" + item.getOriginalPrice());
        // Null or empty commission text hides the label with GONE; otherwise the text is set and
        // shown. Both branches set visibility because cells are recycled.
        if (!TextUtils.isEmpty(item.getCommissionInfo())) {
            helper.setText(R.id.tv_commission, item.getCommissionInfo());
            helper.setGone(R.id.tv_commission, true);
        } else {
            helper.setGone(R.id.tv_commission, false);
        }
        // The value is appended to the currency sign as is, e.g. 45 becomes ¥45.
        helper.setText(R.id.tv_current_price, "¥" + item.getPrice());
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch goes through AppManager's current activity rather than the cell's
                // context.
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getGoodsId());
            }
        });
    }
}
