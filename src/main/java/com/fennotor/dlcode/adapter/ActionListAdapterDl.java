/*
 * Binds each ListBean from an action landing response into one product card: a rounded cover
 * image, title, struck-through original price, current price and an optional commission label.
 * BaseQuickAdapter inflates the layout passed to the constructor, supplies mContext and calls
 * convert for every row it binds. Because rows are recycled, each view state written here is set
 * on both branches. Tapping the card opens the goods detail screen for the item's goods id,
 * launched from the activity AppManager reports as current.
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
import com.fennotor.dlcode.bean.ActionLandingBean;
import com.fennotor.dlcode.utils.RoundTransform;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;

public class ActionListAdapterDl extends BaseQuickAdapter<ActionLandingBean.ListBean, BaseViewHolder> {

    public ActionListAdapterDl() {
        super(R.layout.layout_cagegory_item_dl);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionLandingBean.ListBean item) {

        // A new options object is built on every bind; it loads the cover with a center-crop fit
        // and an 8-unit RoundTransform for rounded corners.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new RoundTransform(mContext, 8));
        Glide.with(mContext).load(item.getCoverUrl()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tv_price = (TextView) helper.getView(R.id.tv_price);
        // Draws the original price with a strike-through line so it reads apart from the current
        // price below it.
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Null or empty commission text hides the label with GONE; any other text is shown.
        // Setting visibility in both branches keeps a recycled card from showing a previous item's
        // label.
        if (!TextUtils.isEmpty(item.getCommissionInfo())) {
            helper.setText(R.id.tv_commission, item.getCommissionInfo());
            helper.setGone(R.id.tv_commission, true);
        } else {
            helper.setGone(R.id.tv_commission, false);
        }
        // The price value is appended to the currency sign as is, e.g. a value of 99 shows as ¥99.
        helper.setText(R.id.tv_price, "¥" + item.getOriginalPrice());
        helper.setText(R.id.tv_current_price, "¥" + item.getPrice());
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is started from AppManager's current activity rather than from
                // the row's own context.
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getGoodsId());
            }
        });
    }

}
