/*
 * Binds search results for goods into list rows through its own ViewHolder, which caches the cover
 * ImageView. Each row loads the cover with the plain network loader and shows a title that may
 * carry a flag image. It formats the price through the app_RMB string resource and shows the
 * commission and tag views only when they have text. A tap opens KoiDetailsNewActivity from the
 * current activity with the goods id and the fixed "XZB" argument.
 */
package com.fennotor.adapter.main;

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
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.comm.Res;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;
import com.fennotor.view.widget.Image.CenterAlignImageSpan;
import com.fennotor.view.widget.textview.CommissionText;

public class MainSearchTabKoiListAdapter extends BaseQuickAdapter<KoiListBean, MainSearchTabKoiListAdapter.ViewHolder> {
    public MainSearchTabKoiListAdapter() {
        super(R.layout.main_search_tab_koi_list_item);
    }

    @Override
    protected void convert(ViewHolder helper, final KoiListBean item) {
        LoaderManager.getLoader().loadNet(helper.iv_pic,item.getCoverUrl());
        // Only 1 prefixes the title with the sales-order flag.
        if (item.getIsSalesOrder() == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.iv_sprint_order_list_item_flag);
            setTitleLogo(drawable, item.getGoodsName(), helper.getView(R.id.tv_title));
        } else {
            helper.setText(R.id.tv_title, item.getGoodsName());
        }
        // When packCount is above 1, " 起" is appended to the price before it is formatted, so the
        // price reads as a starting price. For example, a price of 99 with packCount 3 becomes "99
        // 起" inside the RMB format.
        helper.setText(R.id.tv_price, item.getPackCount() > 1 ? String.format(Res.getRes().getString(R.string
                .app_RMB), item.getPrice() + " 起") : String.format(Res.getRes().getString(R.string.app_RMB), item
                .getPrice()));

        // Commission setters run only when the view is visible, so a hidden recycled view keeps
        // stale values while GONE.
        helper.setGone(R.id.tv_custom_commission, !TextUtils.isEmpty(item.getCommissionInfo()));
        if (!TextUtils.isEmpty(item.getCommissionInfo())) {
            CommissionText tv_custom_commission = helper.getView(R.id.tv_custom_commission);
            tv_custom_commission.setTotalId(item.getGoodsId());
            tv_custom_commission.setCommissionInfo(item.getCommissionInfo());
        }
        helper.setGone(R.id.tv_bouns, !TextUtils.isEmpty(item.getGoodsTag()));
        // The text is set even when empty, so a recycled row never shows the previous item's tag.
        helper.setText(R.id.tv_bouns, item.getGoodsTag());
        helper.getView(R.id.lt_div).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getGoodsId(), "XZB", "");
            }
        });
    }

    private void setTitleLogo(Drawable drawable, String title, TextView tv_title) {
        // Index 0 is replaced by the image span, and the second space separates the image from the
        // title.
        SpannableString spannableString = new SpannableString("  " + title);
        // Bounds must be set for an ImageSpan drawable to draw at any size, so the intrinsic size
        // is used.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, ImageSpan.ALIGN_BASELINE);
        tv_title.setLineSpacing(12f, 1f);
        tv_title.setText(spannableString);
    }
    public class ViewHolder extends BaseViewHolder {
        public ImageView iv_pic;
        public CountDownTimer countDownTimer;

        public ViewHolder(View contentView) {
            super(contentView);
            iv_pic = (ImageView) contentView.findViewById(R.id.imageview);
        }
    }
}
