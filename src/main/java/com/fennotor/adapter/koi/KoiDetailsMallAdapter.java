/*
 * Lists other activities as rows with a cover image, name and price; tapping a row opens the
 * details screen for that activity id.
 */
package com.fennotor.adapter.koi;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;

public class KoiDetailsMallAdapter extends BaseQuickAdapter<KoiDetailsBean.ActivityBrandDto.ActivityDtoListBean, BaseViewHolder> {

    public KoiDetailsMallAdapter() {
        super(R.layout.item_koi_details_new_mall);
    }

    @Override
    protected void convert(BaseViewHolder helper, final KoiDetailsBean.ActivityBrandDto.ActivityDtoListBean item) {
        helper.setText(R.id.tv_title, item.getActivityName());
        LoaderManager.getLoader().RoundedCornersTransformation(item.getActivityCoverUrl(), ((ImageView) helper.getView(R.id.iv_pic)), DisplayUtil.dip2px(8));
        // The price gets a ¥ prefix, so 99 becomes ¥99. fillColor is given the ¥ as the part to
        // style, together with color_fb3c4c and the values 12 and 0.
        helper.setText(R.id.tv_price, AppUtils.fillColor(mContext, "¥" + item.getPrice(), "¥", R.color.color_fb3c4c, 12, 0));
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is started from the current activity as tracked by AppManager, not
                // from the adapter's own context.
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getActivityId());
            }
        });
    }
}
