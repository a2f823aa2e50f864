/*
 * Binds CourseCalendarBean rows in one of two modes chosen by the public type field. Type 0 shows
 * a time line and a details link; type 1 shows a hot-sale ranking with medals on the first three
 * rows and the sold count. Every row also gets the title, rounded cover, price, commission, tag
 * and sold-out overlay, and tapping it opens the goods detail screen.
 */
package com.fennotor.adapter.main.newmain;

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
import com.fennotor.bean.main.CourseCalendarBean;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.Image.CenterAlignImageSpan;
import com.fennotor.view.widget.textview.CommissionText;

public class CourseCalendarListAdapter extends BaseQuickAdapter<CourseCalendarBean, BaseViewHolder> {

    /**
     * Both fields are read on every bind, so after they change, rows already on screen keep their
     * old look until they are rebound. A type other than 0 or 1 hides the time, details and
     * ranking views alike, and productType matters only for type 0.
     */
    public int type = 0, productType = 0;

    @Override
    protected void convert(BaseViewHolder holder, CourseCalendarBean item) {
        if (item.getIsSalesOrder() == 1) {
            setTitleLogo(mContext.getResources().getDrawable(R.mipmap.iv_sprint_order_list_item_flag), item.getGoodsName(), (TextView) holder.getView(R.id.tv_title));
        } else {
            holder.setText(R.id.tv_title, item.getGoodsName());
        }
        LoaderManager.getLoader().RoundedCornersTransformation(item.getCoverUrl(), (ImageView) holder.getView(R.id.iv_img),
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(8f));
        holder.setText(R.id.tv_price, AppUtils.fillColor(mContext, "¥" + item.getPrice(), item.getPrice(), R.color.color_FB3C4C, 16, 0));
        holder.setGone(R.id.tv_custom_commission, !TextUtils.isEmpty(item.getCommissionInfo()));
        if (!TextUtils.isEmpty(item.getCommissionInfo())) {
            CommissionText commissionText = holder.getView(R.id.tv_custom_commission);
            commissionText.setTotalId(item.getGoodsId());
            commissionText.setCommissionInfo(item.getCommissionInfo());
        }
        holder.setGone(R.id.tv_bouns, !TextUtils.isEmpty(item.getGoodsTag()));
        holder.setText(R.id.tv_bouns, item.getGoodsTag());
        holder.setGone(R.id.rel_sell_out, item.getIsSoldOut() == 1);
        holder.setGone(R.id.tv_time_info, type == 0);
        holder.setGone(R.id.tv_go_details, type == 0);
        holder.setGone(R.id.lay_ranking, type == 1);
        if (type == 0) {//精品试卡时间
            // productType 0 shows the start time with its label; any other value shows the end
            // time.
            holder.setText(R.id.tv_time_info, productType == 0 ? "上架时间:" + item.getStartTime() : "下架时间:" + item.getEndTime());
        } else if (type == 1) {//热销排行
            // The non-short-circuit | gives the same result as || here. The medal is visible only
            // for adapter positions 0 to 2, which the switch maps to medals 01, 02 and 03; for
            // example, position 1 gets iv_course_hot_ranking_02.
            holder.setGone(R.id.iv_ranking, holder.getAdapterPosition() == 0 | holder.getAdapterPosition() == 1 | holder.getAdapterPosition() == 2);
            switch (holder.getAdapterPosition()) {
                case 0:
                    holder.getView(R.id.iv_ranking).setBackgroundResource(R.mipmap.iv_course_hot_ranking_01);
                    break;
                case 1:
                    holder.getView(R.id.iv_ranking).setBackgroundResource(R.mipmap.iv_course_hot_ranking_02);
                    break;
                case 2:
                    holder.getView(R.id.iv_ranking).setBackgroundResource(R.mipmap.iv_course_hot_ranking_03);
                    break;
            }
            holder.setText(R.id.tv_sold_count, item.getPackageCountSold());
        }
        holder.getView(R.id.rel_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the two-argument newInstance with only the goods id, unlike the koi
                // list adapters.
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getGoodsId());
            }
        });
    }

    /**
     * The image span covers the first of two leading spaces, and the drawable gets its intrinsic
     * bounds so the span can measure it. The view also gets 12 px of extra line spacing with a 1.0
     * multiplier.
     */
    private void setTitleLogo(Drawable drawable, String title, TextView textView) {
        SpannableString spannableString = new SpannableString("  " + title);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, ImageSpan.ALIGN_BASELINE);
        textView.setLineSpacing(12, 1.0f);
        textView.setText(spannableString);
    }

    public CourseCalendarListAdapter() {
        super(R.layout.item_course_calendar_list_layout);
    }
}
