/*
 * Binds recommended goods into cards showing a cover image, a title, a struck-through original
 * price, the current price, optional commission text and a sold-out overlay. Tapping a card opens
 * the goods detail screen. The base adapter calls convert for each row, and every view touched
 * here is set again on each call because rows are recycled across items.
 */
package com.fennotor.dlcode.adapter.cakes_ale;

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
import com.fennotor.dlcode.bean.cakes_ale.RecommendBannerBeanDl;
import com.fennotor.dlcode.utils.RoundTransform;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;

public class AleListRecommedAdapterDl extends BaseQuickAdapter<RecommendBannerBeanDl.GoodsListBean, BaseViewHolder> {

    public AleListRecommedAdapterDl() {
        super(R.layout.layout_ale_list_recommend_item_dl);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecommendBannerBeanDl.GoodsListBean item) {
        RequestOptions options = new RequestOptions().centerCrop();
        // The image is centre-cropped first and then passed through RoundTransform, and Glide
        // applies them in that order.
        options = options.transform(new RoundTransform(mContext, 8));
        Glide.with(mContext).load(item.getCoverUrl()).apply(options).into((ImageView) helper.getView(R.id.iv_pic));
        // setGone shows the overlay only when the sold count equals the package count: 8 of 8
        // shows it, while 7 of 8 hides it.
        helper.setGone(R.id.rel_sold_out, item.getPackageCountSold() == item.getPackageCount()?true:false);
        helper.setText(R.id.tv_title, item.getGoodsName());
        ((TextView) helper.getView(R.id.tv_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_price, "¥" + item.getOriginalPrice());
        // Empty or null commission text hides the view instead of leaving a blank label.
        if (!TextUtils.isEmpty(item.getCommissionInfo())) {
            helper.setText(R.id.tv_commission, item.getCommissionInfo());
            helper.setGone(R.id.tv_commission, true);
        } else {
            helper.setGone(R.id.tv_commission, false);
        }
        helper.setText(R.id.tv_current_price, "¥" + item.getPrice());
        // The listener is replaced on every bind, so a recycled card opens the goods id of the
        // item it now shows. The screen is launched from whichever activity AppManager reports as
        // current.
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getGoodsId());
            }
        });
    }
}
