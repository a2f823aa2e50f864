/*
 * Binds each activity package to a card with its name, price, struck-through original price, sales
 * count, labels and validity term. convert fills the text, then setTable builds up to three
 * labels, and the buy area is enabled only while getIsEnd() is 0. Buy clicks report the row's
 * adapter position to koiSetMealListener. The caller also sets the public isOpenSale and isFlash
 * fields, which decide whether a flash-price label appears.
 */
package com.fennotor.adapter.activity;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.fennotor.R;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description：套餐列表
 */
public class KoiSetMealListAdapter extends BaseQuickAdapter<KoiDetailsBean.ActvitiyPackageListDtosBean, BaseViewHolder> {

    public KoiSetMealListAdapter() {
        super(R.layout.layout_koi_set_meal_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, KoiDetailsBean.ActvitiyPackageListDtosBean bean) {

        // A price above zero prints as ¥ plus the value, so 12.5 gives ¥12.5. A price of 0 shows
        // 免费, and an original price of 0 shows ¥0.
        helper.setText(R.id.tv_title, bean.getPackageName())
                .setText(R.id.tv_price, Double.valueOf(bean.getPrice()) > 0 ? ("¥" + bean.getPrice()) : "免费")
                .setText(R.id.tv_orgin_price, (Double.valueOf(bean.getOldPrice()) > 0 ? "¥" + bean.getOldPrice() : "¥0"))//原价
                .setText(R.id.tv_go_buy, bean.getIsEnd() == 0 ? mContext.getResources().getString(R.string.koi_set_meal_go_buy) : mContext.getResources().getString(R.string.koi_set_meal_null))//去报名
                .setText(R.id.tv_buy_num, "已售" + bean.getEnterNum());



        // The sales count and its divider show only when packageShow is 1 and are GONE otherwise.
        helper.setGone(R.id.tv_buy_num,bean.getPackageShow()==1);
        helper.setGone(R.id.view_01,bean.getPackageShow()==1);



        setTable(helper, bean);
        //设置价格中间加横线
        TextView tvPrice = (TextView) helper.getView(R.id.tv_orgin_price);
        // Paints the original price with a line through its middle.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        // isEnd 0 gets the red rounded background and an enabled lay_go_buy. Any other value shows
        // the ended image and disables the area, so the click below does not fire.
        helper.getView(R.id.tv_go_buy).setBackground(bean.getIsEnd() == 0 ? mContext.getResources().getDrawable(R.drawable.bg_ff3636_15) : mContext.getResources().getDrawable(R.mipmap.iv_koi_set_meal_end_bg));
        helper.getView(R.id.lay_go_buy).setEnabled(bean.getIsEnd() == 0);
        helper.getView(R.id.lay_go_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (koiSetMealListener != null) {
                    // The position is read at click time, so it stays correct after rows are added
                    // or removed. It can be NO_POSITION (-1) while the row is being removed.
                    koiSetMealListener.onGoBuyClick(helper.getAdapterPosition());
                }
            }
        });

        if (!TextUtils.isEmpty(bean.getEffectiveTerm())) {
            helper.setText(R.id.tv_limit_time, "有效期：" + bean.getEffectiveTerm());
            helper.setGone(R.id.tv_limit_time, true);
        } else {
            helper.setGone(R.id.tv_limit_time, false);
        }
    }

    /**
     * setTable reads these on each bind, so a change only reaches rows bound afterwards, and the
     * caller has to refresh the list.
     */
    public int isOpenSale;
    public boolean isFlash;

    private koiSetMealListener koiSetMealListener;

    public void setKoiSetMealListener(koiSetMealListener koiSetMealListener) {
        this.koiSetMealListener = koiSetMealListener;
    }

    public interface koiSetMealListener {
        void onGoBuyClick(int pos);
    }


    private void setTable(BaseViewHolder helper, KoiDetailsBean.ActvitiyPackageListDtosBean bean) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getUseTimeString())) {
            list.add(bean.getUseTimeString());
        }
        // The flash-price label needs a nonempty flash price, isOpenSale equal to 1 and isFlash
        // false; for example, isFlash true leaves it out.
        if (!TextUtils.isEmpty(bean.getFlashPrice()) && isOpenSale == 1 && isFlash == false) {
            list.add("秒杀价¥" + bean.getFlashPrice());
        }
        if (!TextUtils.isEmpty(bean.getCommissionInfo())) {
            list.add(bean.getCommissionInfo());

        }
        // When none of the three values is set, the label view is GONE and setLabels is skipped.
        helper.setGone(R.id.labels, list.size() > 0);
        if (list.size() > 0) {
            ((LabelsView) helper.getView(R.id.labels)).setLabels(list, new LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {

                    //控制行数
                    int maxLength = (AppUtils.getLineMaxNumber(data, label.getPaint(), AppUtils.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 46)));
                    if (data.length() > maxLength) {
                        // A label that is too long keeps maxLength - 2 characters plus ..., so
                        // with maxLength 20 a 25-character label becomes 18 characters plus ...,
                        // 21 in all.
                        data = data.substring(0, maxLength - 2) + "...";
                    }
                    return data;
                }
            });
        }
    }


}
