/*
 * Fills one goods card in a collection shelf's horizontal strip with a rounded cover, title,
 * struck-through original price, optional commission text and current price.
 * CollectionGoodsAdapterDl creates this adapter for each shelf row and gives it the shelf's goods
 * through replaceData. BaseQuickAdapter supplies mContext and calls convert for each card it
 * binds. Tapping a card opens the goods detail screen for its goods id.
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
import com.fennotor.dlcode.bean.CollectionGoodsBeanDl;
import com.fennotor.dlcode.utils.RoundTransform;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;

public class CourseListRecommedAdapterDl
              extends BaseQuickAdapter<CollectionGoodsBeanDl.GoodsListBean, BaseViewHolder> {

    public CourseListRecommedAdapterDl() {
        super(R.layout.layout_course_list_recommend_item_dl);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionGoodsBeanDl.GoodsListBean item) {
        // Rebuilt on each bind: a center-crop fit with an 8-unit RoundTransform for rounded
        // corners.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new RoundTransform(mContext, 8));
        Glide.with(mContext).load(item.getCoverUrl()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tv_price = (TextView) helper.getView(R.id.tv_price);
        // The strike-through sets the original price apart from the current one.
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_price, "¥" + item.getOriginalPrice());
        // Null or empty commission text hides the label with GONE; otherwise it is shown. Both
        // branches run because cards are recycled.
        if (!TextUtils.isEmpty(item.getCommissionInfo())) {
            helper.setText(R.id.tv_commission, item.getCommissionInfo());
            helper.setGone(R.id.tv_commission, true);
        } else {
            helper.setGone(R.id.tv_commission, false);
        }
        // The price is appended to the sign unformatted, e.g. 30 shows as ¥30.
        helper.setText(R.id.tv_current_price, "¥" + item.getPrice());
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch uses AppManager's current activity rather than the card's context.
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getGoodsId());
            }
        });
    }
}
