/*
 * Binds each goods-source record to a list row. The row shows the seller, the source name, labeled
 * source-number and lower-partner lines, the status text, a rounded image and two buttons. The
 * partner line is hidden when no lower-level name exists. The product-details button appears only
 * for a nonzero totalId and acts only when totalType is 1. The progress button opens one of two
 * progress screens, chosen by the status code.
 */
package com.fennotor.adapter.source;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.source.SourceListBean;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.source.SourceProgressActivity;
import com.fennotor.ui.activity.source.SourceProgressDetailsActivity;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.DisplayUtil;

public class SourceListAdapter extends BaseQuickAdapter<SourceListBean, BaseViewHolder> {

    public SourceListAdapter() {
        super(R.layout.item_source_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceListBean item) {
        helper.setText(R.id.tv_seller_name, item.getSellerName())
                .setText(R.id.tv_source_name, item.getGoodsSourceName())
                .setText(R.id.tv_source_no, "货源编号：" + item.getGoodsSourceNo())
                .setText(R.id.tv_source_partner, "下级合伙人：" + item.getLowerLevelName())
                .setText(R.id.tv_source_status, item.getGoodsSourceStatusName());
        // 没有下级合伙人时隐藏
        helper.setGone(R.id.tv_source_partner, !TextUtils.isEmpty(item.getLowerLevelName()));

        // The placeholder image is passed to both option slots, and the 5 dp corner radius is
        // converted again on every bind.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getImgPath(),
                (ImageView) helper.getView(R.id.iv_pic), new ILoader.Options(R.mipmap.ic_load_img_bg,
                        R.mipmap.ic_load_img_bg),DisplayUtil.dip2px(mContext, 5));
        // The details button is hidden for records whose totalId is 0, so only records that point
        // at a product can be tapped.
        helper.setVisible(R.id.btn_product_details,item.getTotalId() != 0);
        //产品详情
        helper.getView(R.id.btn_product_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only totalType 1 opens the koi detail screen. It launches from the activity
                // AppManager reports as current rather than from mContext. Any other type ignores
                // the tap.
                if (item.getTotalType()==1){
                    KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getTotalId());
                }
            }
        });

        //开启进度
        helper.getView(R.id.btn_source_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statuses 1 to 5 open the progress screen and statuses 6 and 7 open the progress
                // details screen. For example, status 6 opens SourceProgressDetailsActivity, while
                // any status outside 1 to 7 does nothing.
                switch (item.getGoodsSourceStatus()){
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        SourceProgressActivity.newInstance(mContext,item.getGoodsSourceId());
                        break;
                    case 6:
                    case 7:
                        SourceProgressDetailsActivity.newInstance(mContext,item.getGoodsSourceId());
                        break;
                }
            }
        });
    }
}
