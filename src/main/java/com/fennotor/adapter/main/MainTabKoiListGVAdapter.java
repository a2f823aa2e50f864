/*
 * Binds each KoiListBean to a grid cell: convert loads the cover with rounded corners, sets the
 * title (with a badge image for sales orders), the price, commission, tag and one type badge, and
 * wires the tap to the detail screen. Unlike the list adapter, it uses the goods id, name and
 * cover fields rather than the activity fields.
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
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.Image.CenterAlignImageSpan;
import com.fennotor.view.widget.textview.CommissionText;

public class MainTabKoiListGVAdapter extends BaseQuickAdapter<KoiListBean, MainTabKoiListGVAdapter.ViewHolder> {

    @Override
    protected void convert(ViewHolder holder, KoiListBean item) {
        // Both arguments of ILoader.Options are the same placeholder image. The 8 dp corner radius
        // is converted to pixels before it is passed in.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getCoverUrl(), holder.iv_pic,
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(8f));
        if (item.getIsSalesOrder() == 1) {
            setTitleLogo(mContext.getResources().getDrawable(R.mipmap.iv_sprint_order_list_item_flag), item.getGoodsName(), (TextView) holder.getView(R.id.tv_title));
        } else {
            holder.setText(R.id.tv_title, item.getGoodsName());
        }

        holder.setText(R.id.tv_price, AppUtils.fillColor(mContext, "¥" + item.getPrice(), item.getPrice(), R.color.color_FB3C4C, 17, 0));
        // The commission view is only filled when commission info is non-empty. It is hidden
        // otherwise.
        holder.setGone(R.id.tv_custom_commission, !TextUtils.isEmpty(item.getCommissionInfo()));
        if (!TextUtils.isEmpty(item.getCommissionInfo())) {
            CommissionText commissionText = holder.getView(R.id.tv_custom_commission);
            commissionText.setTotalId(item.getGoodsId());
            commissionText.setCommissionInfo(item.getCommissionInfo());
        }
        // The tag line shows only for a non-empty goods tag. Its text is set either way.
        holder.setGone(R.id.tv_bouns, !TextUtils.isEmpty(item.getGoodsTag()));
        holder.setText(R.id.tv_bouns, item.getGoodsTag());
        holder.getView(R.id.lt_div).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the goods id, with the same "XZB" and empty extra
                // arguments as the list adapter.
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getGoodsId(), "XZB", "");
            }
        });

        // The badge shows when any of the three flags is 1, and every visible case gets a
        // background below, with flash sale winning over new and new over hot. For example, open
        // sale 0, new 1 and hot 1 gives iv_zxke_hot_new.
        holder.setGone(R.id.iv_type, item.getIsOpenSale() == 1 || item.getIsNewActivity() == 1 || item.getIsHotActivity() == 1);
        if (item.getIsOpenSale() == 1) {
            holder.getView(R.id.iv_type).setBackgroundResource(R.mipmap.iv_zxke_limit_flash);
        } else {
            if (item.getIsNewActivity() == 1) {
                holder.getView(R.id.iv_type).setBackgroundResource(R.mipmap.iv_zxke_hot_new);
            } else if (item.getIsHotActivity() == 1) {
                holder.getView(R.id.iv_type).setBackgroundResource(R.mipmap.iv_zxke_hot_recommend);
            }
        }
    }

    /**
     * The image span covers the first of two leading spaces in the title, and the drawable gets
     * its intrinsic bounds first so the span can measure it.
     */
    private void setTitleLogo(Drawable drawable, String title, TextView textView) {
        SpannableString spannableString = new SpannableString("  " + title);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, ImageSpan.ALIGN_BASELINE);
        textView.setLineSpacing(12, 1.0f);
        textView.setText(spannableString);
    }

    public MainTabKoiListGVAdapter() {
        super(R.layout.main_tab_koi_list_gv_item);
    }

    /**
     * The holder looks up the image view once at creation, so convert can pass it straight to the
     * loader.
     */
    public class ViewHolder extends BaseViewHolder {
        public ImageView iv_pic;
        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
            iv_pic = view.findViewById(R.id.imageview);
        }
    }

}
