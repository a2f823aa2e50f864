/*
 * Binds package goods search results into cards. Beyond the cover, prices and commission that the
 * recommended list also shows, each card has a brand name, an optional discount tag, a sales
 * progress bar and a sold-count label. Each convert call sets again every view it touches, so
 * recycled rows don't keep the previous item's state. A tap opens the goods detail screen for the
 * item's goods id.
 */
package com.fennotor.dlcode.adapter.cakes_ale;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.dlcode.bean.cakes_ale.AleSearchGoodsBeanDl;
import com.fennotor.dlcode.utils.RoundTransform;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;

public class AlePackageGoodsListAdapterDl extends BaseQuickAdapter<AleSearchGoodsBeanDl.ListBean, BaseViewHolder> {

    public AlePackageGoodsListAdapterDl() {
        super(R.layout.layout_ale_item_dl);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AleSearchGoodsBeanDl.ListBean item) {
        RequestOptions options = new RequestOptions().centerCrop();
        options = options.transform(new RoundTransform(mContext, 8));
        Glide.with(mContext).load(item.getCoverUrl()).apply(options).into((ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_brand_name, item.getBrandName());
        // Without a discount, the tag container is hidden and the name is shown unchanged. With
        // one, the tag is made visible and filled before the title is set.
        if (TextUtils.isEmpty(item.getDiscount())) {
            helper.setText(R.id.tv_title, item.getGoodsName());
            helper.setGone(R.id.ll_discount, false);
        } else {
            helper.setGone(R.id.ll_discount, true);
            helper.setText(R.id.tv_discount, item.getDiscount());
            helper.setText(R.id.tv_title, "          " + item.getGoodsName());//添加空格为标签预留占位UI
        }

        // The sold-out overlay is visible only when sold equals total, for example 10 of 10.
        helper.setGone(R.id.rel_sold_out, item.getPackageCountSold() == item.getPackageCount() ? true : false);
        if (!TextUtils.isEmpty(item.getCommissionInfo())) {
            helper.setText(R.id.tv_commission, item.getCommissionInfo());
            helper.setGone(R.id.tv_commission, true);
        } else {
            helper.setGone(R.id.tv_commission, false);
        }
        // Zero sold sets progress to 0 directly. Otherwise the counts are floats, so there is no integer division,
        // which would give 0 for any partial sale: 3 sold of 8 gives 37.5, truncated to 37.
        if (item.getPackageCountSold() == 0) {
            ((ProgressBar) helper.getView(R.id.progressbar)).setProgress(0);
        } else {
            // Any exception while computing or setting the progress is printed and swallowed, so
            // binding goes on with the sold label, prices and click listener.
            try {
                ((ProgressBar) helper.getView(R.id.progressbar))
                        .setProgress((int) (item.getPackageCountSold() / item.getPackageCount() * 100.0F));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The label is rebuilt from the sold count on every bind, so a count of 3 gives 已经抢了3份.
        helper.setText(R.id.tv_saled, "已经抢了" + item.getPackageCountSold() + "份");

        // The struck-through look of this price comes from the paint flag set just below, which
        // takes effect whichever order it and the text are set in.
        helper.setText(R.id.tv_price, "¥" + item.getOriginalPrice());
        helper.setText(R.id.tv_current_price, "¥"+item.getPrice());
        ((TextView) helper.getView(R.id.tv_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Replaced on each bind so that a recycled card always opens the item it currently shows.
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getGoodsId());
            }
        });
    }

}
