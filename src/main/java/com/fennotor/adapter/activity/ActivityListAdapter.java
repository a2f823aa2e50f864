/*
 * Binds activity cards with a title, a start-to-end time range, an address, a state label, a
 * price, optional tag and ad markers, and an image with rounded corners. The public type field
 * switches on extra location details: when it is 1, the distance and an age range are also filled
 * in. Tapping the tag icon opens a web page chosen by a fixed key.
 */
package com.fennotor.adapter.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.activity.ActivityListBean;
import com.fennotor.bean.order.ResembleBean;
import com.fennotor.comm.Res;
import com.fennotor.comm.WebUrl;
import com.fennotor.utils.other.DisplayUtil;

import java.util.List;

public class ActivityListAdapter extends BaseQuickAdapter<ActivityListBean, BaseViewHolder> {

    //根据type来决定是否需要显示定位
    public int type = 0;

    public ActivityListAdapter() {
        super(R.layout.item_activity_list_location);
    }

    /**
     * Lets a caller pass its own layout and initial data; convert still writes to the same view
     * ids.
     */
    public ActivityListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListBean item) {
        helper.setText(R.id.tv_activity_title, item.getActivityName())
                .setText(R.id.tv_activity_time, item.getStartTime() + " - " + item.getEndTime())
                .setText(R.id.tv_activity_address, item.getAddress())
                .setText(R.id.tv_activity_state, item.getStateMsg());
        // A price of zero or less shows as free; otherwise it is formatted through the app_RMB
        // string. An empty state message makes the label INVISIBLE, so it keeps its space.
        helper.setText(R.id.tv_activity_price, item.getMoney() <= 0 ? "免费" :
                        String.format(Res.getRes().getString(R.string.app_RMB), item.getMoney())
                )
                .setVisible(R.id.tv_activity_state, !TextUtils.isEmpty(item.getStateMsg()));

        // isEnd == 1 gives the grey ended style; every other value gives the highlighted ongoing
        // style.
        if (item.getIsEnd() == 1) {
            //活动已结束，灰色背景
            helper.getView(R.id.tv_activity_state).setBackground(mContext.getDrawable(R.drawable.bg_activity_state_gray));
            ((TextView)helper.getView(R.id.tv_activity_state)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            //活动未结束
            helper.getView(R.id.tv_activity_state).setBackground(mContext.getDrawable(R.drawable.bg_activity_state));
            ((TextView)helper.getView(R.id.tv_activity_state)).setTextColor(mContext.getResources().getColor(R.color.color_3DBED9));
        }
        // The tag icon is shown only when businessUnion is 1, and GONE otherwise.
        helper.setGone(R.id.iv_tag, item.getBusinessUnion() == 1);
        // Tapping the tag opens a web page looked up by its key.
        helper.getView(R.id.iv_tag).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               /**
                * tag 标识：CertificatioIicon
                */
                WebUrl.switchToWeb(mContext,"CertificatioIicon");
           }
        });
        // The ad marker shows only when isAdv is 1; tv_bussing goes INVISIBLE, not GONE, when
        // cooperationShow is not 1.
        helper.setGone(R.id.iv_advertisement, item.getIsAdv() == 1);
        helper.setVisible(R.id.tv_bussing, item.getCooperationShow() == 1);
        // The same image is passed for both Options arguments, and the 6dp corner radius is
        // converted to pixels for this screen.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getUrl(), (ImageView) helper.getView(R.id.iv_activity_pic),
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg),
                DisplayUtil.dip2px(mContext, 6));

        // Only type 1 fills the distance and age views; with type 0 they keep whatever the layout
        // sets.
        if (type == 1){
            helper.setText(R.id.tv_location,item.getActivityDistance());
            ResembleBean.AgeListArrayBean ageListArrayBean = item.getAgeListArray();
            // Both ages must be non-empty; for example, 3 and 6 show as "     3-6岁 ", with leading
            // spaces. Otherwise the age view is GONE.
            if (!TextUtils.isEmpty(ageListArrayBean.getStart_age()) && !TextUtils.isEmpty(ageListArrayBean.getEnd_age())){
                helper.setGone(R.id.tv_age,true);
                helper.setText(R.id.tv_age,
                        "     "+ageListArrayBean.getStart_age()+"-"+ageListArrayBean.getEnd_age()+"岁 ");
            }else {
                helper.setGone(R.id.tv_age,false);
            }
        }
    }

    public int getType() {
        return type;
    }

    /**
     * No redraw is triggered here; the new type applies to rows bound after this call.
     */
    public void setType(int type) {
        this.type = type;
    }
}
