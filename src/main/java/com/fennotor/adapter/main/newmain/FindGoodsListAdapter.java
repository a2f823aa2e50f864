/*
 * Binds FindGoodsListBean rows with a title, rounded cover, current and struck-through original
 * price, commission, bonus text and a like control. Like taps are handed to an optional
 * onLikeClickListener set by the owner, while taps on the rest of the row open the goods detail
 * screen directly. The adapter never changes the like state itself.
 */
package com.fennotor.adapter.main.newmain;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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
import com.fennotor.bean.main.FindGoodsListBean;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.Image.CenterAlignImageSpan;

public class FindGoodsListAdapter extends BaseQuickAdapter<FindGoodsListBean, BaseViewHolder> {
    /**
     * The listener stays null until setLikeClickListener is called. The click handler checks for
     * null, so like taps do nothing without it.
     */
    private onLikeClickListener likeClickListener;

    @Override
    protected void convert(BaseViewHolder helper, FindGoodsListBean item) {
        if (item.getIsSalesOrder() == 1) {
            setTitleLogo(mContext.getResources().getDrawable(R.mipmap.iv_sprint_order_list_item_flag), item.getGoodsName(), (TextView) helper.getView(R.id.tv_title));
        } else {
            helper.setText(R.id.tv_title, item.getGoodsName());
        }
        LoaderManager.getLoader().RoundedCornersTransformation(item.getCoverUrl(), (ImageView) helper.getView(R.id.iv_img),
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(8f));
        helper.setText(R.id.tv_price, AppUtils.fillColor(mContext, "¥" + item.getPrice(), item.getPrice(), R.color.color_FB3C4C, 16, 0));
        helper.setText(R.id.tv_price_orgin, "¥" + item.getOriginalPrice());
        ((TextView) helper.getView(R.id.tv_price_orgin)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setGone(R.id.tv_commissionInfo, !TextUtils.isEmpty(item.getCommissionInfo()));
        helper.setText(R.id.tv_commissionInfo, item.getCommissionInfo());

        helper.setGone(R.id.tv_bouns, !TextUtils.isEmpty(item.getBonusRatioInfo()));
        helper.setText(R.id.tv_bouns, item.getBonusRatioInfo());

        ((ImageView) helper.getView(R.id.iv_like)).setImageResource(item.getIsLike() == 0 ? R.mipmap.iv_find_goods_list_item_like : R.mipmap.iv_find_goods_list_item_like_red);

        // The count must be numeric when non-empty, since Integer.valueOf throws
        // NumberFormatException otherwise; the && skips the parse for an empty string. For
        // example, "0" hides the line and "5" shows "5人喜欢". The text is set even while the line is
        // hidden.
        helper.setGone(R.id.tv_like_num, !TextUtils.isEmpty(item.getLikeCount()) && Integer.valueOf(item.getLikeCount()) > 0);
        helper.setText(R.id.tv_like_num, item.getLikeCount() + "人喜欢");

        helper.getView(R.id.lay_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeClickListener != null) {
                    // The position is read at tap time, not bind time, so the listener gets the
                    // row's current position even if rows above it were inserted or removed after
                    // binding.
                    likeClickListener.onClick(item, helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.rel_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getGoodsId());
            }
        });
    }

    /**
     * The image span covers the first of two leading spaces, leaving the second as a gap before
     * the title. The drawable gets its intrinsic bounds first so the span can measure it.
     */
    private void setTitleLogo(Drawable drawable, String title, TextView textView) {
        SpannableString spannableString = new SpannableString("  " + title);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, ImageSpan.ALIGN_BASELINE);
        textView.setLineSpacing(12, 1.0f);
        textView.setText(spannableString);
    }

    public FindGoodsListAdapter() {
        super(R.layout.layout_find_goods_list_item);
    }

    /**
     * Replaces any earlier listener; passing null turns like taps off.
     */
    public void setLikeClickListener(onLikeClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    /**
     * Callback for the like area, given the row's bean and its adapter position at the moment of
     * the tap.
     */
    public interface onLikeClickListener {
        void onClick(FindGoodsListBean bean, int position);
    }
}
