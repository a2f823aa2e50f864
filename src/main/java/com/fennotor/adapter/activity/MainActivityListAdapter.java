/*
 * Binds home-page activity entries into cards with a cover image, name, age range, state, address,
 * time and price. Tapping a card opens ActivityDetailActivity for its activity id, and the union
 * badge opens the web page WebUrl selects for the key CertificatioIicon. Most fields toggle
 * through setVisible, which uses INVISIBLE, so a card keeps its layout when a field is empty.
 */
package com.fennotor.adapter.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.activity.ActivityListBean;
import com.fennotor.comm.Res;
import com.fennotor.comm.WebUrl;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.utils.other.DisplayUtil;

/**
 * description：首页活动
 */
public class MainActivityListAdapter extends BaseQuickAdapter<ActivityListBean, BaseViewHolder> {

    public MainActivityListAdapter() {
        super(R.layout.item_main_activity_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityListBean item) {

        // Loads the cover with 10dp rounded corners, using ic_load_img_bg as the placeholder and
        // on error.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getUrl(),
                ((ImageView) helper.getView(R.id.iv_pic)),
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg),
                DisplayUtil.dip2px(mContext, 10));
        // The badge shows only when businessUnion is 1; otherwise it is INVISIBLE and its space is
        // kept.
        helper.setVisible(R.id.iv_union, item.getBusinessUnion() == 1);//商联展示
        helper.setVisible(R.id.tv_distance, !TextUtils.isEmpty(item.getActivityDistance()));
        helper.setText(R.id.tv_distance, (item.getActivityDistance()));//距离

        //名称
        helper.setText(R.id.tv_title, item.getActivityName());

        //类型
        helper.setVisible(R.id.tv_type, !TextUtils.isEmpty(item.getAgeListArray().getStart_age()));
        // Joins start and end age with 岁, so 3 and 6 give 3-6岁.
        helper.setText(R.id.tv_type, item.getAgeListArray().getStart_age() + "-" + item.getAgeListArray().getEnd_age() + "岁");

        //状态
        helper.setVisible(R.id.tv_type1, !TextUtils.isEmpty(item.getAgeListArray().getStart_age()));
        helper.setText(R.id.tv_type1, item.getStateMsg());

        //地址
        helper.setVisible(R.id.tv_address, !TextUtils.isEmpty(item.getAddress()));
        helper.setText(R.id.tv_address, item.getAddress());

        //时间
        helper.setVisible(R.id.tv_time, !TextUtils.isEmpty(item.getStartTime()));
        // Shows start and end time joined by a dash.
        helper.setText(R.id.tv_time, item.getStartTime() + "-" + item.getEndTime());
        // An amount at or below 0 shows 免费; otherwise the amount is formatted with the app_RMB
        // string resource.
        helper.setText(R.id.tv_price, item.getMoney() <= 0 ? "免费" : String.format(Res.getRes().getString(R.string.app_RMB), item.getMoney()));
        // Hides the divider only on the last row, so with 5 items position 4 has none.
        helper.setGone(R.id.view_divide_line, helper.getAdapterPosition() != getData().size() - 1);

        helper.getView(R.id.iv_union).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebUrl.switchToWeb(mContext, "CertificatioIicon");
            }
        });
        // Tapping anywhere on lay_item opens the detail page for this activity's id.
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityDetailActivity.newInstance(mContext, item.getActivityId());
            }
        });

    }


}
