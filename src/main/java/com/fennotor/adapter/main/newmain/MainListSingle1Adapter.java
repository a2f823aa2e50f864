/*
 * Binds each home goods row in single-column style, with no timers: a title with an optional flag
 * image, the cover with a loading image, the price in colour, the struck-through original price, a
 * commission widget and a bonus text. Holders carry no state of their own, so each bind simply
 * overwrites the views. Tapping the row opens the goods detail screen.
 */
package com.fennotor.adapter.main.newmain;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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
import com.fennotor.bean.main.HomeGoodsBean;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.Image.CenterAlignImageSpan;
import com.fennotor.view.widget.textview.CommissionText;

/**
 * @explain：首页列表单排样式
 * 图片+标题+价格+原价+佣金+奖励
 */
public class MainListSingle1Adapter extends BaseQuickAdapter<HomeGoodsBean, BaseViewHolder> {

    /**
     * Only the row layout is given; this constructor passes no data list.
     */
    public MainListSingle1Adapter() {
        super(R.layout.layout_main_list_single_item_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeGoodsBean item) {
        // Sales-order goods get a flag image before the title; others get plain text, replacing
        // any span a reused holder shows.
        if (item.getIsSalesOrder() == 1) {
            setTitleLogo(mContext.getResources().getDrawable(R.mipmap.iv_sprint_order_list_item_flag), item.getGoodsName(), holder.getView(R.id.tv_title));
        } else {
            holder.setText(R.id.tv_title, item.getGoodsName());
        }

        // The same image resource is passed as both ILoader.Options arguments, and the corners are
        // rounded by 8 dp converted to pixels.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getCoverUrl(), holder.getView(R.id.iv_img),
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg),
                DisplayUtil.dip2px(8));

        // The price is drawn with the colour resource color_FB3C4C by AppUtils.fillColor, with a
        // "¥" prefix.
        holder.setText(R.id.tv_price, AppUtils.fillColor(mContext, "¥" + item.getPrice(), item.getPrice(), R.color.color_FB3C4C, 16, 0));
        holder.setText(R.id.tv_price_orgin, "¥" + item.getOriginalPrice());
        ((TextView) holder.getView(R.id.tv_price_orgin)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The commission widget is shown and filled only when commission info is non-empty. It also
        // receives the goods id.
        holder.setGone(R.id.tv_custom_commission, !TextUtils.isEmpty(item.getCommissionInfo()));
        if (!TextUtils.isEmpty(item.getCommissionInfo())) {
            CommissionText tv_commission = holder.getView(R.id.tv_custom_commission);
            tv_commission.setTotalId(item.getGoodsId());
            tv_commission.setCommissionInfo(item.getCommissionInfo());
        }

        // The bonus text is shown only when non-empty, so reused holders hide it for rows without
        // one.
        holder.setGone(R.id.tv_bouns, !TextUtils.isEmpty(item.getBonusRatioInfo()));
        holder.setText(R.id.tv_bouns, item.getBonusRatioInfo());

        // Each bind sets a new listener that captures this row's goods id.
        holder.getView(R.id.rel_bg).setOnClickListener(new View.OnClickListener() {      // 跳商品详情
            @Override
            public void onClick(View v) {
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getGoodsId());
            }
        });
    }

    // 显示标题最前面Logo的方式 图片和标题 都居中对齐
    private void setTitleLogo(Drawable drawable, String str, TextView textview) {
        // Two leading spaces: the first is replaced by the image span and the second leaves a gap
        // before the title.
        String a = "  " + str;
        SpannableString spannableString = new SpannableString(a);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
        int start = 0;
        int end = 1;
        // The span covers only index 0 to 1, the first space, so the title text itself is
        // untouched.
        spannableString.setSpan(imageSpan, start, end, 1);
        // Adds 12 px extra spacing per line, keeping the multiplier at 1.0.
        textview.setLineSpacing(12.0F, (float) 1.0);
        textview.setText(spannableString);
    }
}
