/*
 * Binds home-page goods into grid cells through its own ViewHolder, which caches the cover
 * ImageView once at creation. Each cell gets a cover with 8dp rounded corners, a title that may be
 * prefixed by a flag image, a coloured current price and a struck-through original price. It also
 * shows commission and bonus views only when they have text. A tap opens KoiDetailsNewActivity
 * from the current activity with the goods id and the fixed "XZB" argument.
 */
package com.fennotor.adapter.main;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.main.HomeGoodsBean;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.Image.CenterAlignImageSpan;
import com.fennotor.view.widget.textview.CommissionText;

public class MainHomeSYTabKoiListGVAdapter extends BaseQuickAdapter<HomeGoodsBean, MainHomeSYTabKoiListGVAdapter.ViewHolder> {
    public MainHomeSYTabKoiListGVAdapter() {
        super(R.layout.main_home_sy_tab_koi_list_gv_item);
    }

    @Override
    protected void convert(ViewHolder helper, final HomeGoodsBean item) {
        // 图片圆角显示
        LoaderManager.getLoader().RoundedCornersTransformation(item.getCoverUrl(),
                helper.iv_pic,
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(8));
        // Only 1 adds the sales-order flag image, and any other value sets the plain title.
        if (item.getIsSalesOrder() == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.iv_sprint_order_list_item_flag);
            setTitleLogo(drawable, item.getGoodsName(), helper.getView(R.id.tv_title));
        } else {
            helper.setText(R.id.tv_title, item.getGoodsName());
        }
        helper.setText(R.id.tv_price, AppUtils.fillColor(mContext, "¥" + item.getPrice(), item.getPrice(), R.color.color_FB3C4C, 16, 0));
        helper.setText(R.id.tv_price_orgin, "¥" + item.getOriginalPrice());
        ((TextView) helper.getView(R.id.tv_price_orgin)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The commission view is populated only when it is shown. A hidden recycled view keeps the
        // previous item's values but is GONE.
        helper.setGone(R.id.tv_custom_commission, !TextUtils.isEmpty(item.getCommissionInfo()));
        if (!TextUtils.isEmpty(item.getCommissionInfo())) {
            CommissionText tv_custom_commission = helper.getView(R.id.tv_custom_commission);
            tv_custom_commission.setTotalId(item.getGoodsId());
            tv_custom_commission.setCommissionInfo(item.getCommissionInfo());
        }
        helper.setGone(R.id.tv_bouns, !TextUtils.isEmpty(item.getBonusRatioInfo()));
        // The text is set even when empty, which clears the previous item's bonus text from a
        // recycled view.
        helper.setText(R.id.tv_bouns, item.getBonusRatioInfo());
        helper.getView(R.id.lt_div).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getGoodsId(), "XZB", "");
            }
        });
    }

    private void setTitleLogo(Drawable drawable, String title, TextView tv_title) {
        // The two leading spaces give the span a character to replace. Index 0 becomes the image
        // and the second space separates it from the title.
        SpannableString spannableString = new SpannableString("  " + title);
        // An ImageSpan needs bounds on its drawable to take any size, so the intrinsic size is
        // used here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, ImageSpan.ALIGN_BASELINE);
        // This adds 12 px of extra line spacing with a multiplier of 1, and it is applied only on
        // the flagged-title path.
        tv_title.setLineSpacing(12f, 1f);
        tv_title.setText(spannableString);
    }
    /**
     * Holds the cover ImageView found once when the holder is built, so binding does not look it
     * up again.
     */
    public class ViewHolder extends BaseViewHolder {
        public ImageView iv_pic;
        public CountDownTimer countDownTimer;

        public ViewHolder(View contentView) {
            super(contentView);
            iv_pic = contentView.findViewById(R.id.imageview);
        }
    }
}
