/*
 * Binds KoiListBean goods into cards: a cover image with rounded corners, a title that may start
 * with an inline flag image, a price, optional commission and tag views, and one corner badge
 * chosen from three flags. Tapping the card body opens KoiDetailsNewActivity for that goods id,
 * started from the current activity that AppManager reports. The custom ViewHolder looks up the
 * cover ImageView once, so convert does not search for it on each bind.
 */
package com.fennotor.adapter.main;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.Image.CenterAlignImageSpan;
import com.fennotor.view.widget.textview.CommissionText;

public class KoiScreenListZCAdapter extends BaseQuickAdapter<KoiListBean, KoiScreenListZCAdapter.ViewHolder> {

    public KoiScreenListZCAdapter() {
        super(R.layout.koi_screen_list_zc_item);
    }

    public class ViewHolder extends BaseViewHolder {
        public ImageView iv_pic;
        public CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            this.iv_pic = itemView.findViewById(R.id.imageview);
        }
    }

    @Override
    protected void convert(ViewHolder helper, KoiListBean item) {

        // The corner radius is 8dp converted to pixels, and the same resource is passed as both
        // Options arguments.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getCoverUrl(), helper.iv_pic,
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(8.0F));
        if (item.getIsSalesOrder() == 1) {
            setTitleLogo(mContext.getResources().getDrawable(R.mipmap.iv_sprint_order_list_item_flag),
                    item.getGoodsName(),
                    ((TextView) helper.getView(R.id.tv_title)));
        } else {
            helper.setText(R.id.tv_title, item.getGoodsName());
        }
        // The full text and the bare price go to fillColor separately; for a price of 12.5 these
        // are "¥12.5" and "12.5".
        helper.setText(R.id.tv_price, AppUtils.fillColor(mContext, "¥" + item.getPrice(), item.getPrice(), R.color.color_FB3C4C, 17, 0));
        // The commission view is shown and filled only when the commission is non-empty and is
        // hidden otherwise.
        helper.setGone(R.id.tv_custom_commission, !TextUtils.isEmpty(item.getCommissionInfo()));
        // Goods id and commission info are set on the CommissionText only when it is shown, so a
        // hidden view keeps the values of an earlier binding.
        if (!TextUtils.isEmpty(item.getCommissionInfo())) {
            CommissionText tv_custom_commission = ((CommissionText) helper.getView(R.id.tv_custom_commission));
            tv_custom_commission.setTotalId(item.getGoodsId());
            tv_custom_commission.setCommissionInfo(item.getCommissionInfo());
        }
        // The tag view follows the same show-when-non-empty rule, but its text is set either way.
        helper.setGone(R.id.tv_bouns, !TextUtils.isEmpty(item.getGoodsTag()));
        helper.setText(R.id.tv_bouns, item.getGoodsTag());
        // A new listener is set on each bind and captures this item, so a recycled card opens the
        // goods it shows now; "XZB" and the empty string are passed through unchanged.
        helper.getView(R.id.lt_div).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getGoodsId(), "XZB", "");
            }
        });
        // The badge is visible when any of the three flags equals 1, and the chain picks one image
        // with the order open sale, then new, then hot; for example flags 0, 1, 1 show the
        // new-activity image.
        helper.setGone(R.id.iv_type, item.getIsOpenSale() == 1 || item.getIsNewActivity() == 1 || item.getIsHotActivity() == 1);
        if (item.getIsOpenSale() == 1) {
            helper.getView(R.id.iv_type).setBackgroundResource(R.mipmap.iv_zxke_limit_flash);
        } else if (item.getIsNewActivity() == 1) {
            helper.getView(R.id.iv_type).setBackgroundResource(R.mipmap.iv_zxke_hot_new);
        } else if (item.getIsHotActivity() == 1) {
            helper.getView(R.id.iv_type).setBackgroundResource(R.mipmap.iv_zxke_hot_recommend);
        }
    }

    /**
     * Two spaces are put in front of the name and the image span covers only the first, so the
     * drawable takes that place and the second space leaves a gap before the text.
     */
    private void setTitleLogo(Drawable drawable, String goodsName, TextView view) {
        SpannableString span = new SpannableString("  " + goodsName);
        // The drawable gets its intrinsic size as bounds before the span wraps it, and 12px of
        // extra line spacing is then set only on titles built this way.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan centerAlignImageSpan = new CenterAlignImageSpan(drawable);
        span.setSpan(centerAlignImageSpan, 0, 1, 1);
        view.setLineSpacing(12.0F, 1f);
        view.setText(span);
    }

}
