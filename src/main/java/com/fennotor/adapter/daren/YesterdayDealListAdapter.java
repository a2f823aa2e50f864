/*
 * Binds one shared item's daily report row: title, four highlighted statistics, an optional
 * creation time, and a rounded-corner image. It also wires two tap targets. Tapping the row opens
 * item details only for one item type, while the details button opens the per-share report.
 */
package com.fennotor.adapter.daren;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.daily.DailyShareListBean;
import com.fennotor.ui.activity.daren.YesterdayReportDetailsActivity;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;

public class YesterdayDealListAdapter extends BaseQuickAdapter<DailyShareListBean, BaseViewHolder> {

    public YesterdayDealListAdapter() {
        super(R.layout.item_yesterday_deal_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DailyShareListBean item) {

        // Each statistic passes its full label text and its value to AppUtils.fillColor, along
        // with a color resource and the numbers 14 and 0. The creation-time line is set to an
        // empty string when there is no time, so a recycled row never shows a stale time.
        helper.setText(R.id.tv_title,item.getTotalName())
                .setText(R.id.tv_click_count, AppUtils.fillColor(mContext,"点击数："+item.getClickNum(), item.getClickNum(),R.color.color_666666,14,0))
                .setText(R.id.tv_deal_count, AppUtils.fillColor(mContext,"成交单："+item.getSuccessOrderCount(), item.getSuccessOrderCount(),R.color.color_666666,14,0))
                .setText(R.id.tv_deal_rate, AppUtils.fillColor(mContext,"成交率："+item.getSuccessProbability(), item.getSuccessProbability(),R.color.color_666666,14,0))
                .setText(R.id.tv_deal_money, AppUtils.fillColor(mContext,"成交额："+item.getSuccessMoney(), item.getSuccessMoney(),R.color.color_666666,14,0))
                .setText(R.id.tv_deal_creat_time, !TextUtils.isEmpty(item.getCreateTimeString()) ? "创建时间：" + item.getCreateTimeString() : "");
        // Loads the cover with 4dp corners, using the same placeholder image for both loading and
        // error.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getTotalUrl(), (ImageView) helper.getView(R.id.iv_pic), new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg),DisplayUtil.dip2px(mContext,4));
        helper.getView(R.id.rel_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only totalType 4 reacts to a row tap. It launches from AppManager's current
                // activity rather than from the adapter's context.
                if(item.getTotalType() == 4){
                    KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(),item.getTotalId());
                }
            }
        });
        helper.getView(R.id.tv_deal_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details button always opens the report, keyed by both the share link id and
                // the item id.
                YesterdayReportDetailsActivity.newInstance(mContext,item.getShareLinkId(),item.getTotalId());
            }
        });
    }
}
