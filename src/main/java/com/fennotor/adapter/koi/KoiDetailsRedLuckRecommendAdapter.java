/*
 * Builds the recommendation cards for the goods of a red-packet koi detail page. Each card gets a
 * rounded cover image from the app-wide loader and four texts copied straight from the bean. A tap
 * opens the koi detail screen for that item's activity id, launched from the activity that
 * AppManager reports as current.
 */
package com.fennotor.adapter.koi;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.redLuck.RedLuckKoiDetailsBean;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.DisplayUtil;

public class KoiDetailsRedLuckRecommendAdapter extends BaseQuickAdapter<RedLuckKoiDetailsBean.SubTitleBean.GoodsListBean, KoiDetailsRedLuckRecommendAdapter.ViewHolder> {


    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public KoiDetailsRedLuckRecommendAdapter() {
        super(R.layout.item_koi_details_info_red_luck_recommend_layout);
    }

    @Override
    protected void convert(ViewHolder holder, RedLuckKoiDetailsBean.SubTitleBean.GoodsListBean item) {

        // The same mipmap goes in both loader option slots, and the 8 dp corner radius is turned
        // into pixels for the device density before it is passed on.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getCoverUrl(),(ImageView) holder.getView(R.id.iv_pic)
                , new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg)
                ,DisplayUtil.dip2px(8));

        holder.setText(R.id.tv_red_luck,item.getRedPacketMoney())
                .setText(R.id.tv_title,item.getGoodsName())
                .setText(R.id.tv_price,item.getPresentPrice())
                .setText(R.id.tv_commission,item.getCommissionInfo());

        // Each bind replaces this row's listener, so a tap always uses the item bound most
        // recently to the recycled view.
        holder.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(),item.getActivityId());
            }
        });

    }


    /**
     * This is the holder type named in the adapter's generic signature; its single-View
     * constructor is the one the base adapter calls for each inflated row.
     */
    public class ViewHolder extends BaseViewHolder {

        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
