/*
 * Binds each KoiListBean to a list row: convert loads the picture, builds the title, formats the
 * price, and then fills either the flash-sale panel or a type flag. Tapping the row opens the
 * detail screen for the item's activity id.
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
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.comm.Res;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;
import com.fennotor.view.widget.Image.CenterAlignImageSpan;

public class MainTabKoiListAdapter extends BaseQuickAdapter<KoiListBean, MainTabKoiListAdapter.ViewHolder> {

    @Override
    protected void convert(ViewHolder holder, KoiListBean item) {
        LoaderManager.getLoader().loadNet(holder.iv_pic, item.getUrl());
        if (item.getIsSalesOrder() == 1) {
            setTitleLogo(mContext.getResources().getDrawable(R.mipmap.iv_sprint_order_list_item_flag), item.getActivityName(), (TextView) holder.getView(R.id.tv_title));
        } else {
            holder.setText(R.id.tv_title, item.getActivityName());
        }
        // With more than one pack, " 起" is appended to the price before it goes into the app_RMB
        // format. For example, price 99 with packCount 3 formats "99 起", while packCount 1 formats
        // just "99".
        holder.setText(R.id.tv_price, item.getPackCount() > 1 ? String.format(Res.getRes().getString(R.string.app_RMB), item.getPrice() + " 起") :
                String.format(Res.getRes().getString(R.string.app_RMB), item.getPrice()));
        // setGone shows the view when its flag is true, so the commission line appears only for
        // non-empty info. Its text is set either way.
        holder.setGone(R.id.tv_commissionInfo, !TextUtils.isEmpty(item.getCommissionInfo()));
        holder.setText(R.id.tv_commissionInfo, item.getCommissionInfo());
        ((TextView) holder.getView(R.id.tv_olpprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.getView(R.id.lt_div).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getActivityId(), "XZB", "");
            }
        });
        // Both views are reset on every bind because holders are reused. The flash panel shows
        // only once the sale has started, and the type flag stays hidden unless setTypeFlag shows
        // it below.
        holder.setGone(R.id.rel_flash_sale, item.getIsStartSale() == 1);
        holder.setGone(R.id.tv_type_flag, false);
        if (item.getIsOpenSale() == 1) {//开启闪购
            if (item.getIsStartSale() == 1) {//闪购开始
                holder.setText(R.id.tv_flash_sale_price, item.getMinFlashPrice());
                // INVISIBLE rather than GONE keeps tv_price_end's space in the layout when there
                // is only one pack.
                holder.getView(R.id.tv_price_end).setVisibility(item.getPackCount() > 1 ? View.VISIBLE : View.INVISIBLE);
                if (item.getActivityFlashSaleDto() != null) {
                    TextView tv_flash_sale_status = holder.getView(R.id.tv_flash_sale_status);
                    // The sale times are in seconds and are scaled by 1000L to compare with the
                    // millisecond clock in long arithmetic, so a start of 2000 s becomes 2,000,000
                    // ms. Before the start the status shows the start time, after the end the
                    // panel is hidden, and otherwise the running text shows.
                    if (System.currentTimeMillis() < item.getActivityFlashSaleDto().getFlashSaleTimeStart() * 1000L) {//未开始
                        tv_flash_sale_status.setText(item.getActivityFlashSaleDto().getFlashSaleTimeStartString() + "  准时开秒");
                    } else if (System.currentTimeMillis() > item.getActivityFlashSaleDto().getFlashSaleTimeEnd() * 1000L) {//已结束
                        holder.setGone(R.id.rel_flash_sale, false);
                    } else {//进行中
                        tv_flash_sale_status.setText(mContext.getResources().getString(R.string.koi_list_flash_having));
                    }
                }
            }
        } else {
            // This branch is reached only with flash sale off. The new-activity flag wins when
            // both the new and hot flags are set.
            if (item.getIsNewActivity() == 1) {
                setTypeFlag(holder, "爆款新品", R.mipmap.iv_koi_item_type_hot_new);
            } else if (item.getIsHotActivity() == 1) {
                setTypeFlag(holder, "热门推荐", R.mipmap.iv_koi_item_type_hot_recommend);
            }
        }

    }

    /**
     * setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to its
     * intrinsic size first; otherwise the icon would have no size. The leading space keeps a gap
     * between the icon and the text.
     */
    private void setTypeFlag(ViewHolder holder, String name, int resId) {
        holder.setGone(R.id.tv_type_flag, true);
        Drawable lightLogo = mContext.getResources().getDrawable(resId);
        lightLogo.setBounds(0, 0, lightLogo.getIntrinsicWidth(), lightLogo.getIntrinsicHeight());
        ((TextView) holder.getView(R.id.tv_type_flag)).setCompoundDrawables(lightLogo, null, null, null);
        ((TextView) holder.getView(R.id.tv_type_flag)).setText(" " + name);

    }

    /**
     * The title gets two leading spaces, and the image span covers the first one, so the badge
     * takes that character's place and the second space separates it from the text. The drawable
     * needs bounds before the span can measure it.
     */
    private void setTitleLogo(Drawable drawable, String title, TextView textView) {
        SpannableString spannableString = new SpannableString("  " + title);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, ImageSpan.ALIGN_BASELINE);
        textView.setLineSpacing(12, 1.0f);
        textView.setText(spannableString);
    }

    public MainTabKoiListAdapter() {
        super(R.layout.main_tab_koi_list_item);
    }

    public class ViewHolder extends BaseViewHolder {
        public ImageView iv_pic;
        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
            iv_pic = view.findViewById(R.id.imageview);
        }
    }

}
